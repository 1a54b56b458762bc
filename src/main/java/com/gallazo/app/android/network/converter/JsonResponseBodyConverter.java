package com.gallazo.app.android.network.converter;

import c.ba;

import com.b.a.am;

import java.io.IOException;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ba, T> {
    private final am<T> adapter;

    JsonResponseBodyConverter(am<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * The body is closed in finally so the connection is released even when parsing throws.
     */
    @Override public T convert(ba value) throws IOException {
        try {
            return adapter.a(value.charStream());
        } finally {
            value.close();
        }
    }
}
