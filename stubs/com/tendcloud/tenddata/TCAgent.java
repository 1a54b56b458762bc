/*
 * Stand-in for TalkingData analytics' com.tendcloud.tenddata.TCAgent (not served on Maven
 * Central). A plain stand-in: nothing is sent anywhere; page and session events are only written
 * to the log when LOG_ON is set.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TCAgent {
    public static boolean LOG_ON = true;
    private static final String TAG = "TCAgent";

    private TCAgent() {
    }

    public static void init(Context context) {
        log("init " + context.getPackageName());
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
        log("report uncaught exceptions: " + enabled);
    }

    public static void onResume(Activity activity) {
        log("resume " + activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
        log("pause " + activity.getClass().getName());
    }

    public static void onPageStart(Context context, String pageName) {
        log("page start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        log("page end " + pageName);
    }

    private static void log(String event) {
        if (LOG_ON) {
            Log.d(TAG, event);
        }
    }
}
