/*
 * Keeps one session cookie string in shared preferences under a single key. saveSessionCookie
 * copies the Set-Cookie header from a Retrofit response. hasSession reports whether a value is
 * stored, and clearSession removes it. Every instance built on the same preferences sees the same
 * cookie, because the value lives only in those preferences.
 */
package tv.talnetra.b2c.purchase;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class SessionCookieStore {
    private SharedPreferences preferences;

    public SessionCookieStore(SharedPreferences mSharedPreferences) {
        Intrinsics.checkParameterIsNotNull(mSharedPreferences, "mSharedPreferences");
        this.preferences = mSharedPreferences;
    }

    public final void clearSession() {
        // apply updates memory at once and writes to disk in the background, so hasSession returns
        // false right after this call.
        this.preferences.edit().remove("SESSION_COOKIE_KEY").apply();
    }

    /**
     * Returns false when the header is missing or empty, leaving any cookie stored earlier in
     * place. Returns true after storing the new value, which replaces the old one.
     */
    public final boolean saveSessionCookie(Response<?> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Cookie string is - ");
        // Only one Set-Cookie value is read; the whole header string is stored, attributes
        // included, with no parsing.
        String cookie = response.headers().get("Set-Cookie");
        // The cookie value is a session secret, so only its presence is logged
        stringBuilder.append(cookie == null ? "null" : "<hidden>");
        Logger.d(stringBuilder.toString(), new Object[0]);
        if (TextUtils.isEmpty((CharSequence) cookie)) {
            return false;
        }
        StringBuilder savingMessage = new StringBuilder();
        savingMessage.append("Setting cookie - ");
        savingMessage.append("<hidden>");
        Logger.d(savingMessage.toString(), new Object[0]);
        SharedPreferences edit = this.preferences;
        // apply makes the value visible to hasSession at once, while the disk write happens later.
        edit.edit().putString("SESSION_COOKIE_KEY", cookie).apply();
        return true;
    }

    public final boolean hasSession() {
        // Any stored string counts as a session; the value is not parsed, and no expiry is
        // checked.
        return this.preferences.getString("SESSION_COOKIE_KEY", null) != null;
    }
}
