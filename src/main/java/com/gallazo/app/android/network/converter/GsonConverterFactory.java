package com.gallazo.app.android.network.converter;

import c.au;
import c.ba;

import com.b.a.am;
import com.b.a.k;
import com.gallazo.app.android.network.converter.JsonRequestBodyConverter.JsonPostProcessor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@link Converter.Factory} which uses Gson for JSON.
 */
public class GsonConverterFactory extends Converter.Factory {

    /**
     * Each call builds a new instance with default settings and no post-processor.
     */
    public static GsonConverterFactory createDefault() {
        return createWithGson(new k());
    }

    public static GsonConverterFactory createWithPostProcessor(JsonPostProcessor jsonPostProcessor) {
        return createWithGsonAndPostProcessor(new k(), jsonPostProcessor);
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON uses UTF-8.
     */
    public static GsonConverterFactory createWithGson(k gson) {
        return new GsonConverterFactory(gson);
    }

    public static GsonConverterFactory createWithGsonAndPostProcessor(k gson,
                                                                      JsonPostProcessor jsonPostProcessor) {
        return new GsonConverterFactory(gson, jsonPostProcessor);
    }


    private final k gson;
    /**
     * This field is not final and stays null when the factory is built without a post-processor;
     * request bodies are then sent as serialized.
     */
    private JsonPostProcessor jsonPostProcessor;

    /**
     * A null gson is rejected here, so the failure shows up when the factory is built rather than
     * on the first request.
     */
    private GsonConverterFactory(k gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    private GsonConverterFactory(k gson, JsonPostProcessor jsonPostProcessor) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
        this.jsonPostProcessor = jsonPostProcessor;
    }

    /**
     * The post-processor is not applied to responses; it only affects request bodies.
     */
    @Override
    public Converter<ba, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                  Retrofit retrofit) {
        // The adapter is looked up once per declared type, when Retrofit asks for the converter,
        // not on every call.
        am<?> adapter = gson.a(com.b.a.c.a_2.b(type));
        return new JsonResponseBodyConverter<>(adapter);
    }

    @Override
    public Converter<?, au> requestBodyConverter(Type type,
                                                 Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        am<?> adapter = gson.a(com.b.a.c.a_2.b(type));
        return new JsonRequestBodyConverter<>(gson, jsonPostProcessor, adapter);
    }
}
