/*
 * Dagger factory that builds a SessionCookieStore from a SharedPreferences provider. Each get call
 * creates a new store. Stores built on the same preferences still share one stored cookie.
 */
package tv.talnetra.b2c.purchase;

import android.content.SharedPreferences;

public final class SessionCookieStoreFactory implements dagger.internal.Factory<SessionCookieStore> {
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    public SessionCookieStoreFactory(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    // Factory entry point, delegates to provide()
    @Override
    public SessionCookieStore get() {
        return provide();
    }

    public SessionCookieStore provide() {
        return newInstance(this.preferencesProvider);
    }

    /**
     * The preferences provider is resolved once for each store built.
     */
    public static SessionCookieStore newInstance(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        return new SessionCookieStore(preferencesProvider.get());
    }

    public static SessionCookieStoreFactory create(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        return new SessionCookieStoreFactory(preferencesProvider);
    }
}
