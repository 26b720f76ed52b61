/*
 * Assembles a TalneTraAuthStandaloneApi for injection: get() forwards the module and both
 * providers to proxyProvideTalneTraAuthStandaloneApi, which resolves a Gson and an OkHttpClient,
 * after which provideTalneTraAuthStandaloneApi passes them to the module's factory method and
 * null-checks what comes back. The factory holds no built API, so every get() triggers a fresh
 * module call.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import tv.talnetra.b2c.api.TalneTraAuthStandaloneApi;

/**
 * Supplies TalneTraAuthStandaloneApi through NetworkModule. Gson and the client come from
 * providers that are resolved again on every get().
 */
public final class TalneTraAuthStandaloneApiFactory implements Factory<TalneTraAuthStandaloneApi> {
  private final NetworkModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public TalneTraAuthStandaloneApiFactory(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TalneTraAuthStandaloneApi get() {
    return proxyProvideTalneTraAuthStandaloneApi(module, gsonProvider, okHttpClientProvider);
  }

  public static TalneTraAuthStandaloneApiFactory create(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new TalneTraAuthStandaloneApiFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static TalneTraAuthStandaloneApi provideTalneTraAuthStandaloneApi(NetworkModule instance, Gson gson, OkHttpClient okHttpClient) {
    // Usable directly with already-resolved Gson and OkHttpClient values; a null return from the
    // module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideTalneTraAuthStandaloneApi(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TalneTraAuthStandaloneApi proxyProvideTalneTraAuthStandaloneApi(NetworkModule instance, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Gson is resolved first because Java evaluates arguments left to right; a failure in either
    // provider aborts before the module runs.
    return provideTalneTraAuthStandaloneApi(instance, gsonProvider.get(), okHttpClientProvider.get());
  }
}
