/*
 * Receives the result of an XG push registration. On success it logs the token and then calls
 * registerDevice on the activity, and on failure it only logs the error code and message.
 */
package com.gallazo.app.android.ui.main;

import com.gallazo.app.android.util.Logger;
import com.tencent.android.tpush.XGIOperateCallback;

class XgRegisterCallback implements XGIOperateCallback {
    final MainTabActivity activity;

    XgRegisterCallback(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, int flag) {
        Logger.forClass(MainTabActivity.class).info("注册信鸽推送成功,Token:%s", data);
        activity.registerDevice();
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        Logger.forClass(MainTabActivity.class).info("注册信鸽推送失败,ErrCode:%d,ErrMsg:%s", errCode, msg);
    }
}
