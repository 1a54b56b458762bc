/*
 * Receives a following page of advice and appends it to the presenter's list. The pull-up loading
 * indicator is stopped whether the request succeeds or fails.
 */
package com.gallazo.app.android.ui.advice.list;

import com.gallazo.app.android.network.response.AdviceListResponse;

import rx.Subscriber;

class AdviceMoreCallback extends Subscriber<AdviceListResponse> {

    final AdviceListPresenter presenter;

    AdviceMoreCallback(AdviceListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.handleError(e);
        presenter.binding.refreshLayout.finishPullLoad();
    }

    @Override
    public void onNext(AdviceListResponse response) {
        presenter.binding.refreshLayout.finishPullLoad();

        if (response != null) {
            // Appending without clearing keeps the earlier pages, and the next offset grows by the
            // number of items added.
            presenter.advices.addAll(response.getAdvices());
            presenter.adapter.notifyDataSetChanged();
        }
    }
}
