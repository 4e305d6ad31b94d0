/*
 * Retrofit converter factory that wraps the next converter registered for each response type, so
 * that a missing or zero-length body becomes null instead of being handed to that converter.
 */
package com.calretor.ehscheck.network.factory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // nextResponseBodyConverter skips this factory, so the delegate is whichever converter is
        // registered after it for this type.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        // Each type gets its own NullConverter, so it keeps the delegate for that type.
        return new NullConverter(delegate);
    }

    class NullConverter implements Converter<ResponseBody, Object> {
        private Converter<ResponseBody, ?> delagate;

        public NullConverter(Converter<ResponseBody, ?> delagate) {
            this.delagate = delagate;
        }

        public Converter<ResponseBody, ?> getDelagate() {
            return delagate;
        }

        public void setDelagate(Converter<ResponseBody, ?> delagate) {
            this.delagate = delagate;
        }

        @Override
        public Object convert(ResponseBody value) throws IOException {
            // OkHttp reports -1 when the length is unknown, so only a declared length of zero
            // counts as empty; a body of unknown length still goes to the delegate.
            if (null == value || value.contentLength() == 0) {
                return null;
            } else {
                if (null != delagate)
                    return delagate.convert(value);
                return null;
            }
        }
    }
}
