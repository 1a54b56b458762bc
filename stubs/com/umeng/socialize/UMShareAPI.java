/*
 * Stand-in for Umeng social's com.umeng.socialize.UMShareAPI (not served on Maven Central). A
 * plain stand-in for the platforms' OAuth sign-in (the app uses Sina Weibo): doOauthVerify asks
 * for the account's uid in a dialog, then reports onComplete with "uid", "access_token" and
 * "expires_in", onCancel when cancelled, or onError for an empty uid. Nothing runs in another
 * activity, so onActivityResult has nothing to finish.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    /** The "action" of an authorization, as the listener is told. */
    static final int ACTION_AUTHORIZE = 0;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final EditText uid = new EditText(activity);
        uid.setInputType(InputType.TYPE_CLASS_NUMBER);
        uid.setHint("uid");
        new AlertDialog.Builder(activity)
                .setTitle(PlatformNames.of(platform) + " 授权")
                .setView(uid)
                .setCancelable(false)
                .setPositiveButton("授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String id = uid.getText().toString().trim();
                        if (id.isEmpty()) {
                            listener.onError(platform, ACTION_AUTHORIZE, new IllegalArgumentException("uid is empty"));
                            return;
                        }
                        Map<String, String> data = new HashMap<>();
                        data.put("uid", id);
                        data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
                        data.put("expires_in", "2592000");
                        listener.onComplete(platform, ACTION_AUTHORIZE, data);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel(platform, ACTION_AUTHORIZE);
                    }
                })
                .show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
