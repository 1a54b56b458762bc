package com.gallazo.app.android.network.converter;

import c.al;
import c.au;

import com.b.a.am;
import com.b.a.k;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Serializes a value to UTF-8 JSON. When a post-processor is set, the body is rewritten by it.
 */
public class JsonRequestBodyConverter<T> implements Converter<T, au> {
    private static final al MEDIA_TYPE = al.a("application/json; charset=UTF-8");
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final k gson;
    private final am<T> adapter;
    private JsonPostProcessor postProcessor;

    JsonRequestBodyConverter(k gson, JsonPostProcessor postProcessor,
                             am<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
        this.postProcessor = postProcessor;
    }

    @Override public au convert(T value) throws IOException {
        au body = null;
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
        com.b.a.d.e jsonWriter = gson.a(writer);
        adapter.a(jsonWriter, value);
        // This must happen before the buffer is read, since OutputStreamWriter holds encoded bytes
        // until it is flushed; reading earlier can give truncated JSON.
        jsonWriter.close();
        if (postProcessor != null) {
            try {
                // Read a copy so the raw bytes are still there if the body is not a JSON object
                String jsonString = buffer.clone().readUtf8();
                // This only succeeds for a top-level JSON object; arrays, primitives and null
                // throw and go to the fallback below.
                JSONObject jsonObject = new JSONObject(jsonString);
                body = au.create(MEDIA_TYPE, postProcessor.process(jsonObject).toString());
            } catch (JSONException e) {
                e.printStackTrace();
                // The original bytes are sent unprocessed; the exception is only printed.
                return au.create(MEDIA_TYPE, buffer.readByteString());
            }
        } else {
            body = au.create(MEDIA_TYPE, buffer.readByteString());
        }

        return body;
    }

    /**
     * The returned object's toString() becomes the body. It must not be null.
     */
    public interface JsonPostProcessor {
        public JSONObject process(JSONObject jsonObject);
    }
}
