/*
 * Receives the server reply to a highest-degree update made by HighestDegreeViewModel. On success
 * it puts the updated user into a RESULT_OK intent, wrapped with Parceler under the "_user" key,
 * and finishes the activity. On error it defers to the view model's error handler.
 */
package com.gallazo.app.android.ui.user.profile;

import android.app.Activity;
import android.content.Intent;

import com.gallazo.app.android.network.response.UserResponse;

import rx.Subscriber;

class HighestDegreeSaveSubscriber extends Subscriber<UserResponse> {
    final HighestDegreeViewModel viewModel;

    HighestDegreeSaveSubscriber(HighestDegreeViewModel model) {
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
        data.putExtra("_user", org.parceler.Parcels.wrap(user));
        viewModel.activity.setResult(Activity.RESULT_OK, data);
        viewModel.activity.finish();
    }
}
