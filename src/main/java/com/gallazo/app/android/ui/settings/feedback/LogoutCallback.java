/*
 * Callback passed to the TIMManager logout; it ignores both success and error, and the logout
 * handler does not wait for it.
 */
package com.gallazo.app.android.ui.settings.feedback;

import com.tencent.TIMCallBack;

class LogoutCallback implements TIMCallBack {
    final LogoutClickListener logout;

    LogoutCallback(LogoutClickListener logout) {
        this.logout = logout;
    }

    @Override
    public void onError(int i, String s) {}

    @Override
    public void onSuccess() {}
}
