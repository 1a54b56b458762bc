package com.gallazo.app.android.ui.user.profile;

import android.content.Intent;

import com.gallazo.app.android.network.response.UserResponse;

import rx.ek;

/**
 * When the gender save succeeds, returns the updated user to the caller and closes the screen.
 */
class GenderSaveSubscriber extends ek<UserResponse> {
    final GenderViewModel viewModel;

    GenderSaveSubscriber(GenderViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void m_() {
    }

    @Override
    public void a(Throwable throwable) {
        viewModel.handleError(throwable);
    }

    @Override
    public void a(UserResponse user) {
        Intent data = new Intent();
        // Uses the same "_user" extra key and RESULT_OK (-1) as HighestDegreeSaveSubscriber.
        data.putExtra("_user", org.parceler.al.a(user));
        viewModel.activity.setResult(-1, data);
        viewModel.activity.finish();
    }
}
