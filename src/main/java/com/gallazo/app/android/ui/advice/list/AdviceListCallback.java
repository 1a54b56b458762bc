/*
 * Receives the first page of advice for the presenter and replaces the shared list with it.
 */
package com.gallazo.app.android.ui.advice.list;

import com.gallazo.app.android.network.response.AdviceListResponse;

import rx.Subscriber;

class AdviceListCallback extends Subscriber<AdviceListResponse> {

    final AdviceListPresenter presenter;

    AdviceListCallback(AdviceListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The pull-refresh indicator is stopped on both the error and the success path, so a
        // failed load does not leave it spinning.
        presenter.binding.refreshLayout.finishPullRefresh();
        presenter.handleError(e);
    }

    @Override
    public void onNext(AdviceListResponse response) {
        presenter.binding.refreshLayout.finishPullRefresh();

        if (response != null) {
            // Clearing first makes a pull-down refresh replace the rows already shown instead of
            // appending to them.
            presenter.advices.clear();
            presenter.advices.addAll(response.getAdvices());

            presenter.adapter.notifyDataSetChanged();
        }
    }
}
