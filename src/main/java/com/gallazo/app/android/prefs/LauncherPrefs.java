/*
 * Static helpers that read and write launch flags, the logged-in flag, first-run flags and a
 * device id, in one SharedPreferences file. Each call opens the file by name and writes with
 * apply, so values are visible in memory at once and saved to disk in the background. First-run
 * state exists both globally and per installed version name.
 */
package com.gallazo.app.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class LauncherPrefs {

    private static final String PREFS_NAME = "LauncherCheck";
    private static final String KEY_LOGGED_IN = "_haveLogin";
    private static final String KEY_FIRST_RUN = "_fristRun";
    private static final String KEY_DEVICE_ID = "_deviceId";

    public static boolean isLoggedIn(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
        return sp.getBoolean(KEY_LOGGED_IN, false);
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
        sp.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    /**
     * An unset flag reads as true, so a fresh install counts as a first run until
     * setFirstRun(false) is called.
     */
    public static boolean isFirstRun(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
        return sp.getBoolean(KEY_FIRST_RUN, true);
    }

    /**
     * Returns an empty string, not null, when no id has been stored.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
        return sp.getString(KEY_DEVICE_ID, "");
    }

    public static void setDeviceId(Context context, String deviceId) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
        sp.edit().putString(KEY_DEVICE_ID, deviceId).apply();
    }

    public static void setFirstRun(Context context, boolean firstRun) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
        sp.edit().putBoolean(KEY_FIRST_RUN, firstRun).apply();
    }

    /**
     * The key is the first-run key plus the installed versionName, so each new version name starts
     * unset and reads as true; if the package lookup fails the result also stays true.
     */
    public static boolean isFirstRunForVersion(Context context) {
        boolean firstRun = true;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
            firstRun = sp.getBoolean(KEY_FIRST_RUN + info.versionName, true);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return firstRun;
    }

    /**
     * Writes under the same version-specific key; if the package lookup fails, only the stack
     * trace is printed and nothing is stored.
     */
    public static void setFirstRunForVersion(Context context, boolean firstRun) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
            sp.edit().putBoolean(KEY_FIRST_RUN + info.versionName, firstRun).apply();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
}
