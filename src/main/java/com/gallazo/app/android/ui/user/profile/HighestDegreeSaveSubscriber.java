package com.gallazo.app.android.ui.user.profile;

import android.content.Intent;

import com.gallazo.app.android.network.response.UserResponse;

import rx.ek;

/**
 * After a save, returns the updated user to the caller and closes the screen.
 */
class HighestDegreeSaveSubscriber extends ek<UserResponse> {
    final HighestDegreeViewModel viewModel;

    HighestDegreeSaveSubscriber(HighestDegreeViewModel model) {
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
        // The caller reads the user back from the "_user" extra.
        data.putExtra("_user", org.parceler.al.a(user));
        // -1 is Activity.RESULT_OK.
        viewModel.activity.setResult(-1, data);
        viewModel.activity.finish();
    }
}
