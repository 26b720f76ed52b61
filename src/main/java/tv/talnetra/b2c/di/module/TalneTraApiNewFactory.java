/*
 * Creates a TalneTraApiNew for Dagger: get() passes the module and both providers to
 * proxyProvideTalneTraApiNew, which resolves a Gson and an OkHttpClient, then
 * provideTalneTraApiNew gives those to the module's factory method and rejects a null result. No
 * API instance is stored here, so each get() runs the module method again.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import tv.talnetra.b2c.api.TalneTraApiNew;

/**
 * Supplies TalneTraApiNew through NetworkModule. Gson and the client come from providers that
 * are resolved again on every get().
 */
public final class TalneTraApiNewFactory implements Factory<TalneTraApiNew> {
  private final NetworkModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public TalneTraApiNewFactory(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TalneTraApiNew get() {
    return proxyProvideTalneTraApiNew(module, gsonProvider, okHttpClientProvider);
  }

  public static TalneTraApiNewFactory create(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new TalneTraApiNewFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static TalneTraApiNew provideTalneTraApiNew(NetworkModule instance, Gson gson, OkHttpClient okHttpClient) {
    // A null from the module is converted into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTalneTraApiNew(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TalneTraApiNew proxyProvideTalneTraApiNew(NetworkModule instance, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Arguments are evaluated left to right, so Gson is fetched first; an exception from either
    // provider stops the call before the module is reached.
    return provideTalneTraApiNew(instance, gsonProvider.get(), okHttpClientProvider.get());
  }
}
