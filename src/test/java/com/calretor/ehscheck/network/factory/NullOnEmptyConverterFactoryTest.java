/*
 * Checks that a Retrofit built with NullOnEmptyConverterFactory ahead of Gson keeps a converter
 * for each type. Asking for an AttachFile converter after the Integer one must not change how the
 * Integer converter reads a body.
 */
package com.calretor.ehscheck.network.factory;

import static org.junit.Assert.assertEquals;

import com.calretor.ehscheck.model.AttachFile;

import org.junit.Test;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NullOnEmptyConverterFactoryTest {

    @Test
    public void eachTypeKeepsItsOwnConverter() throws IOException {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/")
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Converter<ResponseBody, ?> number = retrofit.responseBodyConverter(Integer.class, new Annotation[0]);
        // The result is dropped. This second request is made only to show that it leaves the
        // converter fetched above untouched.
        retrofit.responseBodyConverter(AttachFile.class, new Annotation[0]);
        assertEquals(5, number.convert(ResponseBody.create(MediaType.parse("application/json"), "5")));
    }
}
