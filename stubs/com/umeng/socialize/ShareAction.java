/*
 * Stand-in for Umeng social's com.umeng.socialize.ShareAction (not served on Maven Central). A
 * plain stand-in for the share board: open() lists the platforms in a dialog; picking one shares
 * that platform's content (no platform app exists here, so the share completes at once) and
 * reports the outcome to that platform's listener: onResult, or onError when the platform has no
 * content. Dismissing the board reports nothing, like Umeng's board.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private ShareContent[] contents = new ShareContent[0];
    private UMShareListener[] listeners = new UMShareListener[0];

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setContentList(ShareContent... contents) {
        this.contents = contents;
        return this;
    }

    public ShareAction setListenerList(UMShareListener... listeners) {
        this.listeners = listeners;
        return this;
    }

    public void open() {
        String[] labels = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            labels[i] = PlatformNames.of(platforms[i]);
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        share(which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(int index) {
        SHARE_MEDIA platform = platforms[index];
        ShareContent content = index < contents.length ? contents[index] : null;
        UMShareListener listener = index < listeners.length ? listeners[index] : null;
        boolean shared = content != null && (content.mText != null || content.mMedia != null || content.mTargetUrl != null);
        if (Log.LOG) {
            android.util.Log.d("umengsocial", "share to " + platform + (shared ? ": " + content.mTargetUrl : ": no content"));
        }
        if (Config.IsToastTip) {
            Toast.makeText(activity, shared ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
        }
        if (listener == null) {
            return;
        }
        if (shared) {
            listener.onResult(platform);
        } else {
            listener.onError(platform, new IllegalArgumentException("nothing to share to " + platform));
        }
    }
}
