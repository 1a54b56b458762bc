/*
 * Reads and writes the signed-in user's sign-in values and profile in a private SharedPreferences
 * file, reached through one shared instance tied to the current AppApplication. Plain values go
 * straight to and from the preferences, so each getter sees the latest setter at once. The profile
 * is stored as JSON and also cached in memory after its first read. clearSession empties both the
 * cache and the file.
 */
package com.gallazo.app.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gallazo.app.android.binding.ObservableBoolean2;
import com.gallazo.app.android.binding.ObservableString;
import com.gallazo.app.android.network.converter.GsonTypeAdapters;
import com.gallazo.app.android.network.response.UserResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.threeten.bp.OffsetDateTime;

/**
 * The signed-in user: token, user id, phone and IM password from sign-in, plus the last fetched
 * profile. Kept in the preferences file "UserSession", so a session survives a restart; signed in
 * means a token and a user id are stored.
 */
public class UserSession {

    private static final String PREFS_NAME = "UserSession";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_IM_PASSWORD = "imPassword";
    private static final String KEY_USER_INFO = "userInfo";

    private static UserSession instance;

    private final Context context;
    private final SharedPreferences prefs;
    /**
     * Uses the same three type adapters as the API's Gson in ApiManager, so a stored profile is
     * written and read in the same JSON form the server responses are parsed in.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(OffsetDateTime.class, new GsonTypeAdapters.DateTimeTypeAdapter())
            .registerTypeAdapter(ObservableString.class, new GsonTypeAdapters.WrapperTypeAdapter())
            .registerTypeAdapter(ObservableBoolean2.class, new GsonTypeAdapters.BooleanTypeAdapter())
            .create();
    private UserResponse userInfo;

    private UserSession(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new session when none exists or when the application object it holds is no longer
     * the current one, so it never keeps an older Context.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null || instance.context != AppApplication.getInstance()) {
            instance = new UserSession(AppApplication.getInstance());
        }
        return instance;
    }

    public static boolean isLoggedIn() {
        UserSession session = getInstance();
        // A null or empty token, or a null or empty user id, counts as signed out.
        return !TextUtils.isEmpty(session.getToken()) && !TextUtils.isEmpty(session.getUserId());
    }

    public String getToken() {
        return prefs.getString(KEY_TOKEN, null);
    }

    public void setToken(String token) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        // Passing null removes the key, so getToken returns null again.
        prefs.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getUserId() {
        return prefs.getString(KEY_USER_ID, null);
    }

    public void setUserId(String userId) {
        prefs.edit().putString(KEY_USER_ID, userId).apply();
    }

    public String getPhone() {
        return prefs.getString(KEY_PHONE, null);
    }

    public void setPhone(String phone) {
        prefs.edit().putString(KEY_PHONE, phone).apply();
    }

    public String getImPassword() {
        return prefs.getString(KEY_IM_PASSWORD, null);
    }

    public void setImPassword(String imPassword) {
        prefs.edit().putString(KEY_IM_PASSWORD, imPassword).apply();
    }

    /**
     * Synchronized with setUserInfo and clearSession so the cache is not read while they change
     * it. Returns null when no profile was ever stored or it was cleared.
     */
    public synchronized UserResponse getUserInfo() {
        if (userInfo == null) {
            String json = prefs.getString(KEY_USER_INFO, null);
            if (json != null) {
                userInfo = gson.fromJson(json, UserResponse.class);
            }
        }
        return userInfo;
    }

    public synchronized void setUserInfo(UserResponse userInfo) {
        this.userInfo = userInfo;
        // A null profile removes the stored JSON, so a later getUserInfo, even on a new instance,
        // returns null too.
        prefs.edit().putString(KEY_USER_INFO, userInfo == null ? null : gson.toJson(userInfo)).apply();
    }

    /** Signs out: forgets every stored value. */
    public synchronized void clearSession() {
        userInfo = null;
        // clear() also drops the token and user id, so isLoggedIn turns false right away.
        prefs.edit().clear().apply();
    }
}
