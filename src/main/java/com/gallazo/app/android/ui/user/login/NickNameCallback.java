/*
 * Completion handler for the nickname update after IM login. It logs success, or the failure
 * message without its code, at debug level.
 */
package com.gallazo.app.android.ui.user.login;

import com.tencent.TIMCallBack;

class NickNameCallback implements TIMCallBack {
    final ImLoginManager owner;

    NickNameCallback(ImLoginManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int i, String s) {
        ImLoginManager.logger.debug("设置昵称失败:%s", s);
    }

    @Override
    public void onSuccess() {
        ImLoginManager.logger.debug("设置昵称成功");
    }
}
