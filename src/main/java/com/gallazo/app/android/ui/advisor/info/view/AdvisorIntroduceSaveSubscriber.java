/*
 * Completes a save from AdvisorIntroduceModifyActiity. The updated advisor is Parcels-wrapped
 * under the "advisor" extra that AdvisorIntroduceModel.handleActivityResult unwraps, returned with
 * RESULT_OK, and the editor finishes.
 */
package com.gallazo.app.android.ui.advisor.info.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.gallazo.app.android.network.response.AdvisorResponse;

import org.parceler.Parcels;

import rx.Subscriber;

class AdvisorIntroduceSaveSubscriber extends Subscriber<AdvisorResponse> {
        final AdvisorIntroduceModifyActiity activity;

        AdvisorIntroduceSaveSubscriber(AdvisorIntroduceModifyActiity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {

        }

        /**
         * A failure is only logged, with "null" when the message is missing; the editor stays open
         * with its text.
         */
        @Override
        public void onError(Throwable e) {
            Log.i("AdvisorIntroduceModif", String.valueOf(e.getMessage()));
        }

        @Override
        public void onNext(AdvisorResponse advisor) {
            Intent intent = new Intent();
            intent.putExtra("advisor", Parcels.wrap(advisor));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
