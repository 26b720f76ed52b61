/*
 * Wraps whatever body converter is registered after this factory, so an empty body yields null
 * rather than a parse attempt.
 */
package tv.talnetra.b2c.api.converter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Returns null for an empty response body instead of handing it to the next converter
 */
public class NullOnEmptyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // nextResponseBodyConverter looks only at factories added after this one, so this factory
        // must be registered ahead of the real parser.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                // contentLength is -1 when the length is unknown, as with chunked bodies, so only
                // a declared length of zero is turned into null.
                if (body.contentLength() == 0) return null;
                return delegate.convert(body);
            }
        };
    }

}
