/*
 * Receives the outcome of every message send: a success is pushed through
 * ChatPresenter.onNewMessages so the sender sees the message, and each error is logged, with two
 * codes also producing user feedback.
 */
package com.gallazo.app.android.ui.chat.adapter;

import android.content.Intent;

import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.Collections;

class SendMessageCallback implements TIMValueCallBack<TIMMessage> {

    final ChatPresenter presenter;

    SendMessageCallback(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }

    @Override
    public void onError(int i, String s) {
        // Code 6011 shows a toast that the user does not exist and the message cannot be sent.
        if (i == 6011) {
            presenter.showToast("用户不存在,无法发送消息");
        }
        // 6014: IM is signed out. The chat screen's logout receiver then offers to reconnect.
        if (i == 6014) {
            presenter.activity.sendBroadcast(new Intent("com.gallazo.app.android.ACTION_IM_LOGOUT"));
        }
        presenter.logger.warn("send message failed. code: " + i + " errmsg: " + s);
    }

    @Override
    public void onSuccess(TIMMessage message) {
        onMessageSent(message);
    }

    public void onMessageSent(TIMMessage message) {
        // Wrapping the single message in a list reuses the incoming-message path, including the
        // orderId filter.
        presenter.onNewMessages(Collections.singletonList(message));
    }

}
