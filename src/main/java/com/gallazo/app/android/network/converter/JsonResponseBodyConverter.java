/*
 * Response body converter that decodes the body's character stream with a Gson TypeAdapter. It
 * closes the body in finally, whether parsing succeeds or throws.
 */
package com.gallazo.app.android.network.converter;

import okhttp3.ResponseBody;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    JsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        try {
            return adapter.fromJson(value.charStream());
        } finally {
            value.close();
        }
    }
}
