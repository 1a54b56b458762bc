package com.gallazo.app.android.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.ui.main.view.FirstInfo;
import com.gallazo.app.android.ui.topic.data.History;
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

import android.os.Looper;

import backend.BackendServer;
import io.realm.Realm;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the main part's tests: a clean backend and local store, and a seeded user signed in. */
public final class MainTestSupport {
    private MainTestSupport() {
    }

    /** Fresh backend state and an empty local store (it lives as long as the test JVM). */
    public static void reset() {
        BackendServer.ensureStarted().reset();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(FirstInfo.class).findAll().deleteAllFromRealm();
        realm.where(History.class).findAll().deleteAllFromRealm();
        realm.where(UrlBean.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /** Seeded user A (advisee) signed in, stored the way the sign-in screen stores a session. */
    public static void signInA() {
        UserSession session = UserSession.getInstance();
        session.setPhone("13800000001");
        session.setToken("token-a");
        session.setUserId("u1");
        session.setImPassword("im-a");
    }

    /** The first RecyclerView under a view. */
    public static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static int count(View root) {
        RecyclerView list = list(root);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A plain call to the backend replacement; its JSON answer. */
    public static JsonObject call(String method, String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:18080/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("X-Auth-Token", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (c.getResponseCode() >= 300) throw new AssertionError(method + " " + path + " -> " + c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }
}
