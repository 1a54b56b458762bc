/*
 * Subscriber for the recommendation submission: any emitted response makes the presenter show its
 * success dialog, errors go to the presenter's handleError, and completion does nothing.
 */
package com.gallazo.app.android.ui.advisorrecommend.presenter;

import com.gallazo.app.android.network.request.AdvisorRecommandRequest;

import rx.Subscriber;

class RecommendSubscriber extends Subscriber<AdvisorRecommandRequest> {

    final RecommendPresenter presenter;

    RecommendSubscriber(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.handleError(e);
    }

    @Override
    public void onNext(AdvisorRecommandRequest advisorRecommandRequest) {
        presenter.showSuccessDialog();
    }
}
