package com.gallazo.app.android.ui.user.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.UserActivityAuthBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.user.login.ImLoginManager;
import com.gallazo.app.android.ui.user.profile.PhoneAuthViewModel;

/**
 * Sign in or sign up by phone and SMS/voice code. After the REST sign-in the IM login runs, and
 * UserAuthResultCallback stores the session and closes the screen.
 */
public class UserAuthActivity extends AbstractActivity {
    private static final int REQUEST_REGISTER = 4097;

    private UserActivityAuthBinding binding;
    private PhoneAuthViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindView(R.layout.user_activity_auth);
        setTitle(R.string.title_user_auth);
        viewModel = new PhoneAuthViewModel(this, binding);
        binding.setPresenter(viewModel);
        binding.codeInput.setOnEditorActionListener(UserAuthEditorActionListener.of(this));
    }

    @Override
    protected ButtonOption onCreateRightButton() {
        return new ButtonOption(getString(R.string.label_register), new UserAuthRegisterClickListener(this));
    }

    @Override
    protected ButtonOption onCreateLeftButton() {
        return new ButtonOption(getString(R.string.label_close), new UserAuthFinishClickListener(this));
    }

    boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
            viewModel.onSubmitClick(v);
            return true;
        }
        return false;
    }

    /**
     * Called with the REST sign-in or sign-up result; logs in to IM, and the callback stores the
     * session.
     */
    public void setTokenAndId(String phone, String token, String userId, String imPassword) {
        showProgress();
        new ImLoginManager(this, userId, imPassword)
                .login(new UserAuthResultCallback(this, this, phone, token, userId, imPassword));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The registration screens signed the user up: this screen is done as well.
        if (requestCode == REQUEST_REGISTER && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        viewModel.release();
        super.onDestroy();
    }
}
