package tv.talnetra.b2c.purchase;

import android.content.SharedPreferences;

/**
 * Builds a new SessionCookieStore on every provide() call and takes the preferences from the
 * provider each time. No store is cached here, so sharing one instance depends on how the factory
 * is held.
 */
public final class SessionCookieStoreFactory implements b.a.b_2<SessionCookieStore> {
    private final javax.a.a_2<SharedPreferences> preferencesProvider;

    public SessionCookieStoreFactory(javax.a.a_2<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    // Factory entry point, delegates to provide()
    @Override
    public Object a() {
        return provide();
    }

    public SessionCookieStore provide() {
        return newInstance(this.preferencesProvider);
    }

    public static SessionCookieStore newInstance(javax.a.a_2<SharedPreferences> preferencesProvider) {
        return new SessionCookieStore(preferencesProvider.a());
    }

    public static SessionCookieStoreFactory create(javax.a.a_2<SharedPreferences> preferencesProvider) {
        return new SessionCookieStoreFactory(preferencesProvider);
    }
}
