/*
 * Provides a CookieAuthenticator built by NetworkModule from a SessionCookieStore and a Context.
 * get() runs createInstance, which forwards the two stored providers to the provider-taking
 * overload; it resolves them and calls the value overload, which invokes the module and rejects a
 * null result. Nothing is cached here, so each get() asks both providers and the module again.
 */
package tv.talnetra.b2c.di.module;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.talnetra.b2c.api.authenticator.CookieAuthenticator;
import tv.talnetra.b2c.purchase.SessionCookieStore;

public final class CookieAuthenticatorFactory implements Factory<CookieAuthenticator> {
  private final NetworkModule networkModule;

  private final Provider<SessionCookieStore> sessionCookieStore;

  private final Provider<Context> context;

  public CookieAuthenticatorFactory(NetworkModule networkModule,
      Provider<SessionCookieStore> sessionCookieStore, Provider<Context> context) {
    this.networkModule = networkModule;
    this.sessionCookieStore = sessionCookieStore;
    this.context = context;
  }

  @Override
  public CookieAuthenticator get() {
    return createInstance();
  }

  public static CookieAuthenticator provideCookieAuthenticator(NetworkModule instance,
      Provider<SessionCookieStore> sessionCookieStore, Provider<Context> context) {
    // Java evaluates arguments left to right, so the cookie store provider is resolved before the
    // Context provider; if the first throws, the second is never queried.
    return provideCookieAuthenticator(instance, sessionCookieStore.get(), context.get());
  }

  public static CookieAuthenticator provideCookieAuthenticator(NetworkModule instance,
      SessionCookieStore sessionCookieStore, Context context) {
    // A null authenticator from the module turns into a NullPointerException with this message
    // rather than reaching the caller.
    return Preconditions.checkNotNull(instance.provideCookieAuthenticator(sessionCookieStore, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public CookieAuthenticator createInstance() {
    return provideCookieAuthenticator(networkModule, sessionCookieStore, context);
  }

  public static CookieAuthenticatorFactory create(NetworkModule networkModule,
      Provider<SessionCookieStore> sessionCookieStore, Provider<Context> context) {
    // create only stores its arguments; a null provider shows up as a NullPointerException at
    // get(), not at construction.
    return new CookieAuthenticatorFactory(networkModule, sessionCookieStore, context);
  }
}
