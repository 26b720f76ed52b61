/*
 * Builds the networking objects: a Gson, a disk cache, the interceptors and the cookie
 * authenticator, two OkHttp clients that stack them in a fixed order, and five Retrofit services.
 * The two clients differ only in that the authenticated one adds the cookie interceptor and the
 * cookie authenticator. Every service is set up the same way on whichever client it is given, and
 * reads its base URL from the talnetra.backend system property before falling back to its own
 * default. Every method checks its reference arguments for null first and returns a new object.
 */
package tv.talnetra.b2c.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import tv.talnetra.b2c.TalneTraApp;
import tv.talnetra.b2c.api.TalneTraApi;
import tv.talnetra.b2c.api.TalneTraApiNew;
import tv.talnetra.b2c.api.TalneTraAuthApi;
import tv.talnetra.b2c.api.TalneTraAuthStandaloneApi;
import tv.talnetra.b2c.api.TalneTraSputnikApi;
import tv.talnetra.b2c.api.authenticator.CookieAuthenticator;
import tv.talnetra.b2c.api.interceptor.CacheHeaderInterceptor;
import tv.talnetra.b2c.api.interceptor.CookieInterceptor;
import tv.talnetra.b2c.api.interceptor.DeviceTypeHeaderInterceptor;
import tv.talnetra.b2c.api.interceptor.LanguageHeaderInterceptor;
import tv.talnetra.b2c.purchase.SessionCookieStore;

/**
 * Has no fields, so nothing is cached between calls.
 */
public final class NetworkModule {

    /**
     * Uses the default configuration, the same as new Gson(). Fields keep their Java names, and
     * null fields are left out when serialising.
     */
    public final Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        Gson gson = gsonBuilder.create();

        return gson;
    }

    public final Cache provideCache(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB) of responses, stored in the app's cache
        // directory. OkHttp evicts older entries once this size is passed.
        return new Cache(context.getCacheDir(), 10 * 1024 * 1024);
    }

    public final OkHttpClient provideAuthenticatedOkHttpClient(Cache cache, HttpLoggingInterceptor httpLoggingInterceptor,
                                 LanguageHeaderInterceptor languageHeaderInterceptor,
                                 DeviceTypeHeaderInterceptor deviceTypeHeaderInterceptor,
                                 CacheHeaderInterceptor cacheInterceptor,
                                 CookieAuthenticator cookieAuthenticator,
                                 CookieInterceptor cookieInterceptor) {
        // Each check throws at once, naming the parameter, when it is null. A missing dependency
        // therefore fails here rather than during a request.
        Intrinsics.checkParameterIsNotNull(cache, "cache");
        Intrinsics.checkParameterIsNotNull(httpLoggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkParameterIsNotNull(languageHeaderInterceptor, "languageHeaderInterceptor");
        Intrinsics.checkParameterIsNotNull(deviceTypeHeaderInterceptor, "deviceTypeHeaderInterceptor");
        Intrinsics.checkParameterIsNotNull(cacheInterceptor, "cacheInterceptor");
        Intrinsics.checkParameterIsNotNull(cookieAuthenticator, "cookieAuthenticator");
        Intrinsics.checkParameterIsNotNull(cookieInterceptor, "cookieInterceptor");

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // OkHttp runs application interceptors in the order they are added, each wrapping the
        // next: cache header, cookie, logging (debug only), language, device type. The logger
        // therefore sees a request before the language and device-type interceptors change it, and
        // sees the response after they have.
        clientBuilder.cache(cache);
        clientBuilder.addInterceptor(cacheInterceptor);
        clientBuilder.addInterceptor(cookieInterceptor);
        // OkHttp calls the authenticator when a response comes back 401. It may return a request
        // to retry, or null to hand the 401 to the caller.
        clientBuilder.authenticator(cookieAuthenticator);
        // Request and response bodies are logged only in debug builds
        if (TalneTraApp.Companion.isDebugMode()) {
            clientBuilder.addInterceptor(httpLoggingInterceptor);
        }
        clientBuilder.addInterceptor(languageHeaderInterceptor);
        clientBuilder.addInterceptor(deviceTypeHeaderInterceptor);
        OkHttpClient okHttpClient = clientBuilder.build();

        // Throws IllegalStateException if build() returned null. The message is only a label.
        Intrinsics.checkExpressionValueIsNotNull(okHttpClient, "clientBuilder.build()");
        return okHttpClient;
    }

    /**
     * Same chain as the authenticated client without the cookie interceptor and the authenticator.
     * A 401 therefore reaches the caller unchanged.
     */
    public final OkHttpClient provideOkHttpClient(Cache cache, HttpLoggingInterceptor httpLoggingInterceptor,
                                 LanguageHeaderInterceptor languageHeaderInterceptor,
                                 DeviceTypeHeaderInterceptor deviceTypeHeaderInterceptor,
                                 CacheHeaderInterceptor cacheInterceptor) {
        Intrinsics.checkParameterIsNotNull(cache, "cache");
        Intrinsics.checkParameterIsNotNull(httpLoggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkParameterIsNotNull(languageHeaderInterceptor, "languageHeaderInterceptor");
        Intrinsics.checkParameterIsNotNull(deviceTypeHeaderInterceptor, "deviceTypeHeaderInterceptor");
        Intrinsics.checkParameterIsNotNull(cacheInterceptor, "cacheInterceptor");

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        clientBuilder.cache(cache);
        clientBuilder.addInterceptor(cacheInterceptor);
        // Request and response bodies are logged only in debug builds
        if (TalneTraApp.Companion.isDebugMode()) {
            clientBuilder.addInterceptor(httpLoggingInterceptor);
        }
        clientBuilder.addInterceptor(languageHeaderInterceptor);
        clientBuilder.addInterceptor(deviceTypeHeaderInterceptor);
        OkHttpClient okHttpClient = clientBuilder.build();

        Intrinsics.checkExpressionValueIsNotNull(okHttpClient, "clientBuilder.build()");
        return okHttpClient;
    }

    public final TalneTraApi provideTalneTraApi(Gson gson, OkHttpClient okHttpClient) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");

        // All five service methods read the same talnetra.backend key, so one value, such as the
        // one BackendRule sets in tests, sends every service to the same server. Retrofit requires
        // the base URL to end in "/" or build() throws. Gson converts bodies both ways, and the
        // RxJava 2 adapter lets service methods return Observable, Single and similar types.
        Retrofit retrofit = (new Retrofit.Builder())
                .baseUrl(System.getProperty("talnetra.backend", "https://video-lessons.example/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();

        // Retrofit returns a proxy whose interface methods become HTTP calls against the base URL.
        Object service = retrofit.create(TalneTraApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "Retrofit.Builder()\n     \u2026glishClubApi::class.java)");
        return (TalneTraApi)service;
    }

    public final CookieAuthenticator provideCookieAuthenticator(SessionCookieStore authManager, Context context) {
        Intrinsics.checkParameterIsNotNull(authManager, "authManager");
        Intrinsics.checkParameterIsNotNull(context, "context");

        // The constructor takes the context first, the reverse of this method's parameter order.
        return new CookieAuthenticator(context, authManager);
    }

    public final CookieInterceptor provideCookieInterceptor(SharedPreferences sharedPreferences) {
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        return new CookieInterceptor(sharedPreferences);
    }

    /**
     * BODY logs request and response lines, headers and whole bodies. Both clients add this
     * interceptor only in debug mode, so release builds do not log through it.
     */
    public final HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    /**
     * Same setup as provideTalneTraApi, with its own base URL.
     */
    public final TalneTraApiNew provideTalneTraApiNew(Gson gson, OkHttpClient okHttpClient) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");

        Retrofit retrofit = (new Retrofit.Builder())
                .baseUrl(System.getProperty("talnetra.backend", "https://api.video-lessons.example/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();

        Object service = retrofit.create(TalneTraApiNew.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "Retrofit.Builder()\n     \u2026shClubApiNew::class.java)");
        return (TalneTraApiNew)service;
    }

    public final LanguageHeaderInterceptor provideLanguageHeaderInterceptor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new LanguageHeaderInterceptor(context);
    }

    /**
     * Same setup as provideTalneTraApi, with its own base URL.
     */
    public final TalneTraSputnikApi provideTalneTraSputnikApi(Gson gson, OkHttpClient okHttpClient) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");

        Retrofit retrofit = (new Retrofit.Builder())
                .baseUrl(System.getProperty("talnetra.backend", "https://push.video-lessons.example/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();

        Object service = retrofit.create(TalneTraSputnikApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "Retrofit.Builder()\n     \u2026ubSputnikApi::class.java)");
        return (TalneTraSputnikApi)service;
    }

    public final CacheHeaderInterceptor provideCacheHeaderInterceptor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new CacheHeaderInterceptor(context);
    }

    /**
     * The only interceptor here built without inputs.
     */
    public final DeviceTypeHeaderInterceptor provideDeviceTypeHeaderInterceptor() {
        return new DeviceTypeHeaderInterceptor();
    }

    /**
     * Same setup as provideTalneTraApi, with its own base URL.
     */
    public final TalneTraAuthApi provideTalneTraAuthApi(Gson gson, OkHttpClient okHttpClient) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");

        Retrofit retrofit = (new Retrofit.Builder())
                .baseUrl(System.getProperty("talnetra.backend", "https://lab.video-lessons.example/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();

        Object service = retrofit.create(TalneTraAuthApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "Retrofit.Builder()\n     \u2026hClubAuthApi::class.java)");
        return (TalneTraAuthApi)service;
    }

    /**
     * Same setup as provideTalneTraApi, with its own base URL.
     */
    public final TalneTraAuthStandaloneApi provideTalneTraAuthStandaloneApi(Gson gson, OkHttpClient okHttpClient) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");

        Retrofit retrofit = (new Retrofit.Builder())
                .baseUrl(System.getProperty("talnetra.backend", "https://partner-portal.example/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();

        Object service = retrofit.create(TalneTraAuthStandaloneApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "Retrofit.Builder()\n     \u2026tandaloneApi::class.java)");
        return (TalneTraAuthStandaloneApi)service;
    }

}
