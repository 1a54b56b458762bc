/*
 * Retrofit converter factory that encodes request bodies and decodes response bodies with one Gson
 * instance. For each declared type it looks up Gson's TypeAdapter and wraps it in a
 * JsonResponseBodyConverter or a JsonRequestBodyConverter. An optional JsonPostProcessor goes only
 * to request converters, so it can rewrite outgoing JSON objects but never affects responses.
 */
package com.gallazo.app.android.network.converter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;
import com.gallazo.app.android.network.converter.JsonRequestBodyConverter.JsonPostProcessor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@link Converter.Factory} which uses Gson for JSON.
 */
public class GsonConverterFactory extends Converter.Factory {

    public static GsonConverterFactory createDefault() {
        // A plain new Gson registers no custom type adapters, and no post-processor is set, so
        // request bodies are sent exactly as serialized.
        return createWithGson(new Gson());
    }

    public static GsonConverterFactory createWithPostProcessor(JsonPostProcessor jsonPostProcessor) {
        return createWithGsonAndPostProcessor(new Gson(), jsonPostProcessor);
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON uses UTF-8.
     */
    public static GsonConverterFactory createWithGson(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    public static GsonConverterFactory createWithGsonAndPostProcessor(Gson gson,
                                                                      JsonPostProcessor jsonPostProcessor) {
        return new GsonConverterFactory(gson, jsonPostProcessor);
    }


    private final Gson gson;
    /**
     * Stays null unless the two-argument constructor set it. When it is null, request converters
     * send the serialized bytes unchanged.
     */
    private JsonPostProcessor jsonPostProcessor;

    private GsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    private GsonConverterFactory(Gson gson, JsonPostProcessor jsonPostProcessor) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
        this.jsonPostProcessor = jsonPostProcessor;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                  Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new JsonResponseBodyConverter<>(adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                 Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        // The Gson itself is passed as well, so the request's JsonWriter is created with that
        // instance's writer settings.
        return new JsonRequestBodyConverter<>(gson, jsonPostProcessor, adapter);
    }
}
