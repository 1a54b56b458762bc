package com.gallazo.app.android.ui.user.view;

import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.CaptchaRegBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.user.login.ImLoginManager;
import com.gallazo.app.android.ui.user.profile.CaptchaPresenter;

/**
 * Registration, step two: the code sent to the "mobile" extra, the terms box, then sign-up.
 */
public class UserRegCaptcheActivity extends AbstractActivity {
    private CaptchaPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CaptchaRegBinding binding = bindView(R.layout.user_activity_reg_captche);
        setTitle(R.string.label_register);
        presenter = new CaptchaPresenter(this, getIntent().getStringExtra("mobile"));
        binding.setPresenter(presenter);
    }

    /**
     * Called with the sign-up result; logs in to IM, and the callback stores the session and
     * returns RESULT_OK to the input screen.
     */
    public void setTokenAndId(String phone, String token, String userId, String imPassword) {
        showProgress();
        new ImLoginManager(this, userId, imPassword)
                .login(new UserAuthResultCallback(this, this, phone, token, userId, imPassword));
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }
}
