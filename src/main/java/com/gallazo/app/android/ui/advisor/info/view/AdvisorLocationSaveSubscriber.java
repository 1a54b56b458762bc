/*
 * Completes the location save. On success the updated advisor goes back Parcels-wrapped under
 * "advisor" with RESULT_OK and the picker finishes. An error is handed to the activity's inherited
 * call(Throwable) and leaves the picker open.
 */
package com.gallazo.app.android.ui.advisor.info.view;

import android.app.Activity;
import android.content.Intent;

import com.gallazo.app.android.network.response.AdvisorResponse;

import org.parceler.Parcels;

import rx.Subscriber;

class AdvisorLocationSaveSubscriber extends Subscriber<AdvisorResponse> {
        final AdvisorLocationModifyActivity activity;

        AdvisorLocationSaveSubscriber(AdvisorLocationModifyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
             activity.call(e);
        }

        @Override
        public void onNext(AdvisorResponse advisor) {
            Intent intent = new Intent();
            intent.putExtra("advisor", Parcels.wrap(advisor));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
