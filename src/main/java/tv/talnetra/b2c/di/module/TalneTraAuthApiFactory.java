/*
 * Produces a TalneTraAuthApi on demand: get() gives the module and both providers to
 * proxyProvideTalneTraAuthApi, which fetches a Gson and an OkHttpClient, and
 * provideTalneTraAuthApi then calls the module's factory method with them and checks the result
 * for null. Since the factory caches nothing, the module method runs for every get().
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import tv.talnetra.b2c.api.TalneTraAuthApi;

/**
 * Supplies TalneTraAuthApi through NetworkModule. Gson and the client come from providers that
 * are resolved again on every get().
 */
public final class TalneTraAuthApiFactory implements Factory<TalneTraAuthApi> {
  private final NetworkModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public TalneTraAuthApiFactory(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TalneTraAuthApi get() {
    return proxyProvideTalneTraAuthApi(module, gsonProvider, okHttpClientProvider);
  }

  public static TalneTraAuthApiFactory create(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new TalneTraAuthApiFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static TalneTraAuthApi provideTalneTraAuthApi(NetworkModule instance, Gson gson, OkHttpClient okHttpClient) {
    // Throws NullPointerException with this message rather than returning a null API.
    return Preconditions.checkNotNull(instance.provideTalneTraAuthApi(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TalneTraAuthApi proxyProvideTalneTraAuthApi(NetworkModule instance, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Java's left-to-right argument order fetches Gson before OkHttpClient; if either provider
    // fails, the module is not invoked.
    return provideTalneTraAuthApi(instance, gsonProvider.get(), okHttpClientProvider.get());
  }
}
