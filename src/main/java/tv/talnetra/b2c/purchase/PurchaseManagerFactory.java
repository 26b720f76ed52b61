/*
 * Dagger factory that builds a SubscriptionManager from providers for the Application, the auth
 * API and the session cookie store. The factory keeps no instance, so each get call builds a new
 * manager, resolving all three providers again.
 */
package tv.talnetra.b2c.purchase;

import android.app.Application;

import tv.talnetra.b2c.api.TalneTraAuthApi;

public final class PurchaseManagerFactory implements dagger.internal.Factory<SubscriptionManager> {
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<TalneTraAuthApi> authApiProvider;
    private final javax.inject.Provider<SessionCookieStore> sessionCookieStoreProvider;

    /**
     * The providers are only stored here; none is resolved until a manager is built.
     */
    public PurchaseManagerFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<TalneTraAuthApi> authApiProvider, javax.inject.Provider<SessionCookieStore> sessionCookieStoreProvider) {
        this.applicationProvider = applicationProvider;
        this.authApiProvider = authApiProvider;
        this.sessionCookieStoreProvider = sessionCookieStoreProvider;
    }

    // Factory entry point, delegates to provide()
    @Override
    public SubscriptionManager get() {
        return provide();
    }

    public SubscriptionManager provide() {
        return newInstance(this.applicationProvider, this.authApiProvider, this.sessionCookieStoreProvider);
    }

    /**
     * Each provider's get is called once per call, in argument order: application, auth API,
     * cookie store. Whether those calls return shared or fresh objects depends on the providers
     * passed in.
     */
    public static SubscriptionManager newInstance(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<TalneTraAuthApi> authApiProvider, javax.inject.Provider<SessionCookieStore> sessionCookieStoreProvider) {
        return new SubscriptionManager(applicationProvider.get(), authApiProvider.get(), sessionCookieStoreProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; it builds no manager by itself.
     */
    public static PurchaseManagerFactory create(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<TalneTraAuthApi> authApiProvider, javax.inject.Provider<SessionCookieStore> sessionCookieStoreProvider) {
        return new PurchaseManagerFactory(applicationProvider, authApiProvider, sessionCookieStoreProvider);
    }
}
