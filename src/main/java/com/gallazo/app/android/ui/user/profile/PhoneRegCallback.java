/*
 * Handles the Retrofit reply to a phone lookup for a CaptchaPresenter. A successful reply means
 * the number exists; a 404 starts an Rx sign-up call whose result passes the phone, token, user id
 * and IM password to the captcha activity; any other reply shows its message. Network failures go
 * to handleError.
 */
package com.gallazo.app.android.ui.user.profile;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.request.AuthRequest;
import com.gallazo.app.android.network.response.AuthResponse;
import com.trello.rxlifecycle.RxLifecycle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration's phone check: a 404 (not registered) signs the number up with the typed code; a
 * registered number or any other answer is shown to the user.
 */
class PhoneRegCallback implements Callback<Void> {
    final CaptchaPresenter presenter;

    PhoneRegCallback(CaptchaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            presenter.showToast(presenter.activity.getString(R.string.toast_phone_exists));
        } else if (response.code() == 404) {
            // Reads phone and code as they are now, not as they were when the lookup began; the
            // sign-up is bound to the captcha activity's lifecycle, so that activity's lifecycle
            // events end it.
            presenter.api.signUp(new AuthRequest(presenter.phone.getValue(), presenter.code.getValue()))
                    .compose(RxLifecycle.<AuthResponse>bindActivity(presenter.captchaActivity.lifecycle()))
                    .subscribe(this::onSignedUp, ErrorConsumer.of(this));
        } else {
            // The HTTP reason phrase is shown as it is and may be empty.
            presenter.showToast(response.message());
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        handleError(t);
    }

    void onSignedUp(AuthResponse response) {
        // The phone comes from the presenter; token, user id and IM password come from the sign-up
        // response.
        presenter.captchaActivity.setTokenAndId(presenter.phone.getValue(), response.getToken(),
                response.getUserId(), response.getImPassword());
    }

    void handleError(Throwable t) {
        presenter.showError(t);
    }
}
