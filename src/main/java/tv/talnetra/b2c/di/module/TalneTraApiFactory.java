/*
 * Builds a TalneTraApi for injection: get() hands the module and both providers to
 * proxyProvideTalneTraApi, which pulls a Gson and an OkHttpClient, and provideTalneTraApi then
 * passes them to the module's factory method and null-checks the result. The factory caches
 * nothing, so the module's method runs on each get().
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import tv.talnetra.b2c.api.TalneTraApi;

/**
 * Supplies TalneTraApi through NetworkModule. Gson and the client come from providers that are
 * resolved again on every get().
 */
public final class TalneTraApiFactory implements Factory<TalneTraApi> {
  private final NetworkModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public TalneTraApiFactory(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TalneTraApi get() {
    return proxyProvideTalneTraApi(module, gsonProvider, okHttpClientProvider);
  }

  public static TalneTraApiFactory create(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new TalneTraApiFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static TalneTraApi provideTalneTraApi(NetworkModule instance, Gson gson, OkHttpClient okHttpClient) {
    // Fails with NullPointerException and this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideTalneTraApi(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TalneTraApi proxyProvideTalneTraApi(NetworkModule instance, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Gson is obtained before OkHttpClient since Java evaluates arguments left to right; if either
    // provider throws, the module is never called.
    return provideTalneTraApi(instance, gsonProvider.get(), okHttpClientProvider.get());
  }
}
