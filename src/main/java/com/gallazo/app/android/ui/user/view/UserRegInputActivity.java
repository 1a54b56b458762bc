/*
 * Collects the phone number for sign-up through a RegisterInputViewModel that also gets this
 * activity as its navigator. The close and login buttons both just finish. When the code screen
 * reports success the result is passed up and this screen closes too; any other return restores
 * the view model's countdown.
 */
package com.gallazo.app.android.ui.user.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.InputRegBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.user.profile.RegisterInputViewModel;

/**
 * Registration, step one: the phone number; sending the SMS code opens UserRegCaptcheActivity.
 */
public class UserRegInputActivity extends AbstractActivity implements ErrorHandlingPresenter.ActivityNavigator {
    /**
     * Compared in onActivityResult with the code the finished screen was started under; the value
     * equals UserAuthActivity's REQUEST_REGISTER.
     */
    private static final int REQUEST_CAPTCHA = 4097;

    private RegisterInputViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InputRegBinding binding = bindView(R.layout.user_activity_reg_input);
        setTitle(R.string.label_register);
        // The activity is passed twice: as the screen context and as the
        // ErrorHandlingPresenter.ActivityNavigator it implements.
        viewModel = new RegisterInputViewModel(this, this);
        binding.setPresenter(viewModel);
    }

    @Override
    protected ButtonOption onCreateLeftButton() {
        return new ButtonOption(getString(R.string.label_close), UserRegInputNavClickListener.of(this));
    }

    @Override
    protected ButtonOption onCreateRightButton() {
        return new ButtonOption(getString(R.string.label_login), UserRegInputActionClickListener.of(this));
    }

    /**
     * Back to the sign-in screen.
     */
    void handleActionClick(View view) {
        // No setResult is called here, so the screen that started this one gets RESULT_CANCELED.
        finish();
    }

    void handleNavClick(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the code screen means sign-up finished, so it is handed up to the caller,
        // e.g. UserAuthActivity, which then closes as well.
        if (requestCode == REQUEST_CAPTCHA && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // Any other result, including another request code or a cancelled code screen,
            // restores the countdown instead of closing.
            viewModel.restoreCountdown();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the view model's work is stopped while the activity
        // still exists.
        viewModel.release();
        super.onDestroy();
    }
}
