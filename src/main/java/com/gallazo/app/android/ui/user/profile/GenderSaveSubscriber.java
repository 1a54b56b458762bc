/*
 * Handles the reply to the gender update sent by GenderViewModel. On success it wraps the updated
 * user with Parceler, sets it as the calling activity's result and finishes the activity; on
 * failure it hands the error to the view model's error handler.
 */
package com.gallazo.app.android.ui.user.profile;

import android.app.Activity;
import android.content.Intent;

import com.gallazo.app.android.network.response.UserResponse;

import rx.Subscriber;

class GenderSaveSubscriber extends Subscriber<UserResponse> {
    final GenderViewModel viewModel;

    GenderSaveSubscriber(GenderViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        viewModel.handleError(throwable);
    }

    @Override
    public void onNext(UserResponse user) {
        Intent data = new Intent();
        // Uses the same "_user" extra key and RESULT_OK as HighestDegreeSaveSubscriber.
        data.putExtra("_user", org.parceler.Parcels.wrap(user));
        viewModel.activity.setResult(Activity.RESULT_OK, data);
        viewModel.activity.finish();
    }
}
