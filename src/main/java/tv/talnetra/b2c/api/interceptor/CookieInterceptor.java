/*
 * Attaches the saved session cookie to every outgoing request. The preference is read on each
 * call, so a cookie that is saved or removed applies from the next request on.
 */
package tv.talnetra.b2c.api.interceptor;

import android.content.SharedPreferences;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Intercepts every call and adds cookie to the header
 */

public final class CookieInterceptor implements Interceptor {

    public CookieInterceptor(SharedPreferences mSharedPreferences) {
        this.mSharedPreferences = mSharedPreferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Logger.d("Intercepting cookie", new Object[0]);
        // getString returns null when nothing is stored under the key, and the request is then
        // sent without a Cookie header.
        String baseCookie = mSharedPreferences.getString("SESSION_COOKIE_KEY", null);
        Request.Builder builder = chain.request().newBuilder();
        if (baseCookie != null) {
            // addHeader appends, so if the request already has a Cookie header, both are sent.
            builder.addHeader("Cookie", baseCookie);
        }
        return chain.proceed(builder.build());
    }

    /**
     * Replacing the preferences here changes where later calls read the cookie from.
     */
    public final SharedPreferences getMSharedPreferences$app_authRelease() {
        return this.mSharedPreferences;
    }

    public final void setMSharedPreferences$app_authRelease(SharedPreferences mSharedPreferences) {
        this.mSharedPreferences = mSharedPreferences;
    }

    private SharedPreferences mSharedPreferences;
}
