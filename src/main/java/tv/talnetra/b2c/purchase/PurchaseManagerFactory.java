package tv.talnetra.b2c.purchase;

import android.app.Application;

import tv.talnetra.b2c.api.TalneTraAuthApi;

/**
 * Builds a new SubscriptionManager on each provide() call from the application, the auth API and
 * the session cookie store. No manager is kept here, so any reuse must come from whoever holds the
 * factory. The static newInstance builds one without a factory object.
 */
public final class PurchaseManagerFactory implements b.a.b_2<SubscriptionManager> {
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<TalneTraAuthApi> authApiProvider;
    private final javax.a.a_2<SessionCookieStore> sessionCookieStoreProvider;

    public PurchaseManagerFactory(javax.a.a_2<Application> applicationProvider, javax.a.a_2<TalneTraAuthApi> authApiProvider, javax.a.a_2<SessionCookieStore> sessionCookieStoreProvider) {
        this.applicationProvider = applicationProvider;
        this.authApiProvider = authApiProvider;
        this.sessionCookieStoreProvider = sessionCookieStoreProvider;
    }

    // Factory entry point, delegates to provide()
    @Override
    public Object a() {
        return provide();
    }

    public SubscriptionManager provide() {
        return newInstance(this.applicationProvider, this.authApiProvider, this.sessionCookieStoreProvider);
    }

    public static SubscriptionManager newInstance(javax.a.a_2<Application> applicationProvider, javax.a.a_2<TalneTraAuthApi> authApiProvider, javax.a.a_2<SessionCookieStore> sessionCookieStoreProvider) {
        return new SubscriptionManager(applicationProvider.a(), authApiProvider.a(), sessionCookieStoreProvider.a());
    }

    public static PurchaseManagerFactory create(javax.a.a_2<Application> applicationProvider, javax.a.a_2<TalneTraAuthApi> authApiProvider, javax.a.a_2<SessionCookieStore> sessionCookieStoreProvider) {
        return new PurchaseManagerFactory(applicationProvider, authApiProvider, sessionCookieStoreProvider);
    }
}
