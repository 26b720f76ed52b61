package tv.talnetra.b2c.di.module;

import android.content.Context;

/**
 * The value comes from module.provideCache(context) and is typed okhttp3.c_2. No client is built
 * in this class.
 */
public final class OkHttpClientFactory3 implements b.a.b_2<okhttp3.c_2> {
  private final NetworkModule2 module;
  private final javax.a.a_2<Context> contextProvider;

  public OkHttpClientFactory3(final NetworkModule2 module, final javax.a.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static okhttp3.c_2 provideOkHttpClient(final NetworkModule2 module,
                                                final Context context) {
    return b.a.d_2.a(module.provideCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static okhttp3.c_2 provideOkHttpClient(final NetworkModule2 module,
                                                final javax.a.a_2<Context> contextProvider) {
    // Each call takes the context from contextProvider and asks the module again.
    return provideOkHttpClient(module, contextProvider.a());
  }

  public static OkHttpClientFactory3 create(final NetworkModule2 module,
                                            final javax.a.a_2<Context> contextProvider) {
    return new OkHttpClientFactory3(module, contextProvider);
  }

  @Override
  public Object a() {
    return getOkHttpClient();
  }

  public okhttp3.c_2 getOkHttpClient() {
    return provideOkHttpClient(module, contextProvider);
  }
}
