package tv.talnetra.b2c.api.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Intercepts every call and adds the device OS header
 */

public final class DeviceTypeHeaderInterceptor implements Interceptor {
    /**
     * Every request gets the fixed header Deviceos: AndroidOS, and the value never varies.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Append consts with device info
        Request.Builder builder = request.newBuilder()
                .addHeader("Deviceos", "AndroidOS");

        return chain.proceed(builder.build());
    }
}
