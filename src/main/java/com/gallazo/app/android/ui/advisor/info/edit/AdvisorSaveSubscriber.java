/*
 * Receives the advisor returned after the Weibo fields are saved. A non-null result is rebound
 * into the presenter's texts and icon, and any error goes to the presenter's inherited
 * handleError.
 */
package com.gallazo.app.android.ui.advisor.info.edit;

import com.gallazo.app.android.network.response.AdvisorResponse;

import rx.Subscriber;

/*package*/
class AdvisorSaveSubscriber extends Subscriber<AdvisorResponse> {
        private final AdvisorIntroduceModel presenter;

        AdvisorSaveSubscriber(AdvisorIntroduceModel presenter) {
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
        public void onNext(AdvisorResponse advisor) {
            if (advisor != null) {
                presenter.bindAdvisor(advisor);
            }
        }
    }
