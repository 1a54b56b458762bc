/*
 * Rx subscriber for the unread-message query that toggles the tab-bar alert through the presenter.
 * The alert is shown when the response holds at least one message and hidden for a null or empty
 * list or on error. A null response leaves the alert unchanged, and each decision is logged as
 * "show" or "hide".
 */
package com.gallazo.app.android.ui.main.me;

import com.gallazo.app.android.network.response.MessageResponse;

import java.util.List;

import rx.Subscriber;

class MessageCountSubscriber extends Subscriber<MessageResponse> {
    final MainTabPresenter presenter;

    MessageCountSubscriber(MainTabPresenter mainTabPresenter) {
        presenter = mainTabPresenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.handleError(throwable);
        presenter.hideMessageAlert();
    }

    @Override
    public void onNext(MessageResponse messageResponse) {
        if (messageResponse != null) {
            List<MessageResponse.Message> messages = messageResponse.getMessages();
            if (messages == null || messages.size() == 0) {
                presenter.logger.info("hide");
                presenter.hideMessageAlert();
            } else {
                presenter.logger.info("show");
                presenter.showMessageAlert2();
            }
        }
    }
}
