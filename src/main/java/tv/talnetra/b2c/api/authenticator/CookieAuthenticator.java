/*
 * An OkHttp authenticator whose reply to an authentication challenge is to drop the stored session
 * and give up. The stored context is never read by authenticate; the accessors only let the two
 * fields be swapped out.
 */
package tv.talnetra.b2c.api.authenticator;

import android.content.Context;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import tv.talnetra.b2c.purchase.SessionCookieStore;

/**
 * Called on an authentication challenge: clears the stored session and does not retry the request.
 */

public final class CookieAuthenticator implements Authenticator {

    public CookieAuthenticator (Context context, SessionCookieStore authManager) {
        this.context = context;
        this.authManager = authManager;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // The session is cleared before null is returned, so it is already gone when the failed
        // response reaches the caller.
        authManager.clearSession();
        Logger.d("Authenticating", new Object[0]);
        // Returning null tells OkHttp not to retry; the challenge response goes back to the caller
        // unchanged, so Retrofit emits a Response with that status code.
        return null;
    }

    public final Context getContext$app_authRelease() {
        return this.context;
    }

    public final void setContext$app_authRelease(Context context) {
        this.context = context;
    }

    public final SessionCookieStore getAuthManager$app_authRelease() {
        return this.authManager;
    }

    public final void setAuthManager$app_authRelease(SessionCookieStore authManager) {
        this.authManager = authManager;
    }

    private Context context;

    private SessionCookieStore authManager;
}
