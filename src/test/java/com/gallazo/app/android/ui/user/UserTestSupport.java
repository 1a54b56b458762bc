package com.gallazo.app.android.ui.user;

import android.os.Looper;

import com.gallazo.app.android.UserSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the user part's tests: the backend replacement, signing in the way
 * UserAuthResultCallback stores a session, plain calls to the backend, and waiting for answers.
 */
public final class UserTestSupport {
    private static final String BASE = "http://localhost:18080/";

    private UserTestSupport() {
    }

    public static BackendServer backend() {
        BackendServer server = BackendServer.ensureStarted();
        return server;
    }

    /** Signs the seeded user in at the backend and stores the session as the app does. */
    public static String signIn(String mobile) throws Exception {
        call("POST", "misc/captcha/send", "{\"captchaType\":\"SMS\",\"mobile\":\"" + mobile + "\"}", null);
        String code = backend().lastCaptcha(mobile);
        JsonObject auth = call("POST", "users/signin", "{\"mobile\":\"" + mobile + "\",\"captcha\":\"" + code + "\"}", null);
        UserSession session = UserSession.getInstance();
        session.setPhone(mobile);
        session.setToken(auth.get("token").getAsString());
        session.setUserId(auth.get("userId").getAsString());
        session.setImPassword(auth.get("imPassword").getAsString());
        return auth.get("userId").getAsString();
    }

    /** Signs a new number up at the backend and stores the session as the app does. */
    public static String signUpNew(String prefix) throws Exception {
        String mobile = prefix + String.format("%08d", System.nanoTime() % 100000000L);
        call("POST", "misc/captcha/send", "{\"captchaType\":\"SMS\",\"mobile\":\"" + mobile + "\"}", null);
        String code = backend().lastCaptcha(mobile);
        JsonObject auth = call("POST", "users/signup", "{\"mobile\":\"" + mobile + "\",\"captcha\":\"" + code + "\"}", null);
        UserSession session = UserSession.getInstance();
        session.setPhone(mobile);
        session.setToken(auth.get("token").getAsString());
        session.setUserId(auth.get("userId").getAsString());
        session.setImPassword(auth.get("imPassword").getAsString());
        return auth.get("userId").getAsString();
    }

    /** The signed-in user as the backend holds it. */
    public static JsonObject me() throws Exception {
        UserSession session = UserSession.getInstance();
        return call("GET", "user/" + session.getUserId(), null, session.getToken());
    }

    /** A plain call to the backend replacement; the answer's JSON object (or null). */
    public static JsonObject call(String method, String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("X-Auth-Token", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        if (status >= 300) throw new AssertionError(method + " " + path + " -> " + status);
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** The HTTP status of a plain call to the backend replacement. */
    public static int status(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c.getResponseCode();
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Lets pending answers arrive without waiting for a condition. */
    public static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }
}
