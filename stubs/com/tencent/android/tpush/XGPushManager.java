/*
 * Stand-in for Tencent XG push's com.tencent.android.tpush.XGPushManager (not served on Maven
 * Central). A plain stand-in: registration answers a device token (made once per installation
 * and kept) through the callback on the main thread. No pushes arrive.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {
    private XGPushManager() {
    }

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (token.isEmpty()) {
            token = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").substring(0, 40);
            XGPushConfig.prefs(context).edit().putString(XGPushConfig.KEY_TOKEN, token).apply();
        }
        if (XGPushConfig.isDebug()) {
            Log.d("XGPushManager", "registered, token " + token);
        }
        final String answer = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(answer, 0);
                }
            }
        });
    }
}
