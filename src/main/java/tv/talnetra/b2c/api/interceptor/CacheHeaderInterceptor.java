/*
 * Rewrites each request's Cache-Control header according to connectivity, before sending it down
 * the chain. These headers matter only when the client has a cache. header replaces any
 * Cache-Control already set by the call, so per-call caching settings are overridden.
 */
package tv.talnetra.b2c.api.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tv.talnetra.b2c.util.NetworkUtil;

/**
 * Intercepts every call and sets cache headers
 */
public final class CacheHeaderInterceptor implements Interceptor {

    public CacheHeaderInterceptor(Context context) {
        super();
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Connectivity is checked again on every request, so switching networks takes effect on
        // the next call.
        if (NetworkUtil.INSTANCE.isNetworkConnected(this.context)) {
            // 15 seconds
            request = request.newBuilder().header("Cache-Control", "public, max-age=" + 15).build();
        } else {
            // offline: cached responses up to 7 days stale
            request = request.newBuilder().header("Cache-Control",
                    "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7).build();
        }

        // The response is returned unchanged, so any caching the server's own headers allow is
        // left as is.
        Response originalResponse = chain.proceed(request);

        return originalResponse;
    }

    private Context context;
}
