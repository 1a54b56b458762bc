/*
 * Receives the zipped message list on the main thread: each result or error ends the
 * pull-to-refresh animation, and a non-null list replaces the adapter's contents.
 */
package com.gallazo.app.android.ui.message.viewmodel;

import com.gallazo.app.android.network.response.MessageResponse;

import java.util.List;

import rx.Subscriber;

class RefreshSubscriber extends Subscriber<List<MessageResponse.Message>> {
    final MessagePresenter presenter;

    RefreshSubscriber(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // An error only ends the refresh; the adapter keeps its previous rows.
        if (presenter.binding != null) {
            presenter.binding.refreshLayout.finishPullRefresh();
        }
    }

    @Override
    public void onNext(List<MessageResponse.Message> list) {
        if (presenter.binding != null) {
            presenter.binding.refreshLayout.finishPullRefresh();
        }
        if (list != null) {
            // Requires presenter.adapter to exist, which getAdapter ensures.
            presenter.adapter.setMessages(list);
        }
    }
}
