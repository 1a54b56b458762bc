/*
 * Stand-in for the Tencent IM SDK's com.tencent.TIMFriendshipManager (not served on Maven
 * Central): the signed-in user's IM profile. The replacement keeps nickname and face URL in the
 * process (nothing else reads them) and reports success on the main thread, or an error when
 * nobody is signed in.
 */
package com.tencent;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private String nickName = "";
    private String faceUrl = "";

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void setNickName(String nickName, TIMCallBack callback) {
        if (report(callback)) {
            this.nickName = nickName;
        }
    }

    public void setFaceUrl(String faceUrl, TIMCallBack callback) {
        if (report(callback)) {
            this.faceUrl = faceUrl;
        }
    }

    private boolean report(final TIMCallBack callback) {
        final boolean signedIn = !TIMManager.getInstance().getLoginUser().isEmpty();
        ImBackend.onMain(new Runnable() {
            @Override
            public void run() {
                if (signedIn) {
                    callback.onSuccess();
                } else {
                    callback.onError(TIMConversation.ERR_NOT_LOGGED_IN, "not logged in");
                }
            }
        });
        return signedIn;
    }
}
