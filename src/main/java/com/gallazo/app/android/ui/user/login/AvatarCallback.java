/*
 * Completion handler for setting the face URL after IM login. It logs success, or the failure
 * message without its code, at debug level.
 */
package com.gallazo.app.android.ui.user.login;

import com.tencent.TIMCallBack;

class AvatarCallback implements TIMCallBack {
    final ImLoginManager owner;

    AvatarCallback(ImLoginManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int i, String s) {
        ImLoginManager.logger.debug("设置头像失败:%s", s);
    }

    @Override
    public void onSuccess() {
        ImLoginManager.logger.debug("设置头像成功");
    }
}
