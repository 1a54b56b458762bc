/*
 * Stand-in for Tencent XG push's com.tencent.android.tpush.XGPushConfig (not served on Maven
 * Central): the device token that XGPushManager.registerPush handed out, kept in the app's
 * preferences; "" before registration.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public class XGPushConfig {
    static final String PREFS = "stub_xg_push";
    static final String KEY_TOKEN = "token";
    private static boolean debug;

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean enabled) {
        debug = enabled;
    }

    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }

    static boolean isDebug() {
        return debug;
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
