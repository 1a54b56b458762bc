/*
 * Completes a save from AdvisorPropertyModifyActivity. The returned advisor is logged,
 * Parcels-wrapped under "advisor" and set as a RESULT_OK result, and then the editor finishes,
 * which also hides its keyboard. An error is logged and passed to the activity's inherited
 * call(Throwable), leaving the editor open.
 */
package com.gallazo.app.android.ui.advisor.info.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.gallazo.app.android.network.response.AdvisorResponse;

import org.parceler.Parcels;

import rx.Subscriber;

class AdvisorPropertySaveSubscriber extends Subscriber<AdvisorResponse> {
        final AdvisorPropertyModifyActivity activity;

        AdvisorPropertySaveSubscriber(AdvisorPropertyModifyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Log.i("AdvisorPropertyModify", String.valueOf(e.getMessage()));
            activity.call(e);
        }

        @Override
        public void onNext(AdvisorResponse advisor) {

            Log.i("AdvisorPropertyModify", "onNext" + advisor.toString());
            Intent intent = new Intent();
            intent.putExtra("advisor", Parcels.wrap(advisor));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
