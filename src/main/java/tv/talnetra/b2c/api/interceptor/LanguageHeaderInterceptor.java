/*
 * Adds an Accept-Language header with the language returned by LocaleHelper for the stored
 * context. The language is read on every request, so a change applies to the next call.
 */
package tv.talnetra.b2c.api.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tv.talnetra.b2c.purchase.LocaleHelper;

/**
 * Intercepts every call and sets language headers
 */
public final class LanguageHeaderInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Add Accept-Language header
        String locale = LocaleHelper.INSTANCE.getLanguage(this.context);
        // OkHttp rejects a null header value, so getLanguage must return a non-null string or the
        // call fails with an exception; addHeader appends rather than replacing an existing
        // Accept-Language.
        Request.Builder builder = request.newBuilder().addHeader("Accept-Language", locale);

        return chain.proceed(builder.build());
    }

    public LanguageHeaderInterceptor(Context context) {
        super();
        this.context = context;
    }
    private Context context;
}
