/*
 * Request body converter that writes a value as UTF-8 JSON into an okio buffer with a Gson
 * TypeAdapter and sends it as application/json. When a JsonPostProcessor is set, the written text
 * is parsed into a JSONObject and passed to the processor. The text of the object it returns
 * becomes the body; otherwise the buffered bytes are sent as they are.
 */
package com.gallazo.app.android.network.converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private JsonPostProcessor postProcessor;

    JsonRequestBodyConverter(Gson gson, JsonPostProcessor postProcessor,
                             TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
        this.postProcessor = postProcessor;
    }

    @Override public RequestBody convert(T value) throws IOException {
        RequestBody body = null;
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
        com.google.gson.stream.JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter, which holds bytes until flushed.
        // Reading the buffer before this point could miss the end of the JSON.
        jsonWriter.close();
        if (postProcessor != null) {
            try {
                // Read a copy so the raw bytes are still there if the body is not a JSON object
                String jsonString = buffer.clone().readUtf8();
                JSONObject jsonObject = new JSONObject(jsonString);
                body = RequestBody.create(MEDIA_TYPE, postProcessor.process(jsonObject).toString());
            } catch (JSONException e) {
                e.printStackTrace();
                // Only a top-level JSON object can be post-processed. A list serializes to [...],
                // which makes the JSONObject constructor throw, and then the untouched bytes are
                // sent instead.
                return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
            }
        } else {
            body = RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }

        return body;
    }

    public interface JsonPostProcessor {
        public JSONObject process(JSONObject jsonObject);
    }
}
