package com.gallazo.app.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store in the preferences file "SharedPrefs" whose values can expire: a value put
 * with a lifetime in seconds reads as null once that time has passed (and is then removed). Used
 * to remember when a captcha was last sent across screens and restarts.
 */
public class SharedPrefs {

    private static final String PREFS_NAME = "SharedPrefs";
    private static final String EXPIRY_SUFFIX = "_expiresAt";

    private final SharedPreferences prefs;

    private SharedPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance(Context context) {
        return new SharedPrefs(context.getApplicationContext());
    }

    /** Same as getInstance. */
    public static SharedPrefs get(Context context) {
        return getInstance(context);
    }

    /** Stores value for the given number of seconds. */
    public void put(String key, String value, int seconds) {
        prefs.edit()
                .putString(key, value)
                .putLong(key + EXPIRY_SUFFIX, System.currentTimeMillis() + seconds * 1000L)
                .apply();
    }

    /** Same as put. */
    public void putString(String key, String value, int seconds) {
        put(key, value, seconds);
    }

    /** The stored value, or null when there is none or it has expired. */
    public String getAsString(String key) {
        long expiresAt = prefs.getLong(key + EXPIRY_SUFFIX, Long.MAX_VALUE);
        if (System.currentTimeMillis() >= expiresAt) {
            prefs.edit().remove(key).remove(key + EXPIRY_SUFFIX).apply();
            return null;
        }
        return prefs.getString(key, null);
    }

    /** Same as getAsString. */
    public String getString(String key) {
        return getAsString(key);
    }
}
