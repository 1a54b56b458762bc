/*
 * Part of the Tencent IM replacement (com.tencent, the IM SDK is not served on Maven Central):
 * carries messages over HTTP to the backend replacement
 * (POST im/send, GET im/history, GET im/poll; base URL from the app's "api_base_url" string
 * resource, looked up by name). Network work runs on background threads; results are posted to
 * the main thread. Not part of the SDK's API.
 */
package com.tencent;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

final class ImBackend {
    static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String DEFAULT_BASE_URL = "http://localhost:18080/";

    private static String baseUrl;
    private static Context appContext;
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(daemon("tim-request"));

    private ImBackend() {
    }

    /** An answer of the backend other than 2xx. */
    static final class HttpError extends IOException {
        final int status;

        HttpError(int status, String body) {
            super("HTTP " + status + ": " + body);
            this.status = status;
        }
    }

    static ThreadFactory daemon(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }

    static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    static synchronized void setContext(Context context) {
        appContext = context;
        baseUrl = null;
    }

    static synchronized String baseUrl() {
        if (baseUrl == null) {
            String url = null;
            try {
                Context app = appContext != null ? appContext : (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                int id = app.getResources().getIdentifier("api_base_url", "string", app.getPackageName());
                if (id != 0) {
                    url = app.getString(id);
                }
            } catch (Exception e) {
                url = null;
            }
            if (url == null || url.isEmpty()) {
                return DEFAULT_BASE_URL;
            }
            baseUrl = url.endsWith("/") ? url : url + "/";
        }
        return baseUrl;
    }

    static String query(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonElement get(String path) throws IOException {
        return call("GET", path, null);
    }

    static JsonElement post(String path, JsonObject body) throws IOException {
        return call("POST", path, body.toString());
    }

    private static JsonElement call(String method, String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Accept", "application/json");
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes(UTF8));
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            if (status < 200 || status >= 300) {
                throw new HttpError(status, text);
            }
            return text.isEmpty() ? null : new JsonParser().parse(text);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return new String(buffer.toByteArray(), UTF8);
    }

    /** The im/send body: {"from":U,"to":P,"elems":[...]}. */
    static JsonObject toJson(String from, String to, TIMMessage message) {
        JsonArray elems = new JsonArray();
        for (TIMElem elem : message.elems()) {
            JsonObject json = new JsonObject();
            if (elem instanceof TIMTextElem) {
                json.addProperty("type", "TEXT");
                json.addProperty("text", ((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem) {
                TIMCustomElem custom = (TIMCustomElem) elem;
                json.addProperty("type", "CUSTOM");
                json.addProperty("data", text(custom.getData()));
                json.addProperty("desc", custom.getDesc());
                json.addProperty("ext", text(custom.getExt()));
            } else {
                continue;
            }
            elems.add(json);
        }
        JsonObject json = new JsonObject();
        json.addProperty("from", from);
        json.addProperty("to", to);
        json.add("elems", elems);
        return json;
    }

    /** Fills a message from the backend's JSON; user is the signed-in user. */
    static TIMMessage fill(TIMMessage message, JsonObject json, String user) {
        message.seq = json.get("seq").getAsLong();
        message.time = json.has("time") ? json.get("time").getAsLong() : message.time;
        message.sender = string(json, "from");
        message.receiver = string(json, "to");
        message.self = message.sender.equals(user);
        message.read = message.self;
        if (message.getElementCount() == 0 && json.has("elems")) {
            for (JsonElement item : json.getAsJsonArray("elems")) {
                JsonObject elem = item.getAsJsonObject();
                String type = string(elem, "type");
                if ("TEXT".equals(type)) {
                    TIMTextElem text = new TIMTextElem();
                    text.setText(string(elem, "text"));
                    message.addElement(text);
                } else if ("CUSTOM".equals(type)) {
                    TIMCustomElem custom = new TIMCustomElem();
                    custom.setData(string(elem, "data").getBytes(UTF8));
                    custom.setDesc(string(elem, "desc"));
                    custom.setExt(string(elem, "ext").getBytes(UTF8));
                    message.addElement(custom);
                }
            }
        }
        return message;
    }

    static List<TIMMessage> messages(JsonElement array, String user) {
        List<TIMMessage> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement item : array.getAsJsonArray()) {
                list.add(fill(new TIMMessage(), item.getAsJsonObject(), user));
            }
        }
        return list;
    }

    private static String text(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, UTF8);
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
