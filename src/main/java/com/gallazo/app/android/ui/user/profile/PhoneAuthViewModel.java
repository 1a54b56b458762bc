/*
 * Backs a phone sign-in screen that requests a verification code by SMS or by voice, runs a resend
 * countdown and then signs the user up or in. After a send, onSmsSent and onVoiceSent save the
 * time under the "timecount" preference and start a 20-second countdown. The constructor reads
 * that time back so that a recreated screen resumes the remaining seconds. Submitting validates
 * the phone and the code, shows progress and calls checkMobile. onPhoneRegistered and
 * onPhoneNotRegistered then hand the token, user id and IM password to UserAuthActivity, and
 * release cancels the countdown.
 */
package com.gallazo.app.android.ui.user.profile;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.AppApplication;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.ObservableInt;
import com.gallazo.app.android.binding.ObservableString;
import com.gallazo.app.android.binding2.UserActivityAuthBinding;
import com.gallazo.app.android.network.api.AuthApi;
import com.gallazo.app.android.network.api.MiscApi;
import com.gallazo.app.android.network.exception.ResponseException;
import com.gallazo.app.android.network.request.AuthRequest;
import com.gallazo.app.android.network.request.CatpcheRequest;
import com.gallazo.app.android.network.response.AuthResponse;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.user.view.UserAuthActivity;
import com.gallazo.app.android.util.AccountValidator;
import com.gallazo.app.android.util.SharedPrefs;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class PhoneAuthViewModel extends ErrorHandlingPresenter {

    /**
     * These observables are bound to the layout. sendCount counts the sends made by this instance
     * and, together with countdown, decides when captchaHintVisibility shows the hint.
     */
    public final ObservableString phone = new ObservableString();
    public final ObservableString captcha = new ObservableString();
    public final ObservableInt countdown = new ObservableInt();
    public final ObservableInt sendCount = new ObservableInt(0);
    public final ObservableInt captchaHintVisibility = new ObservableInt(View.GONE);

    /**
     * Holds the running countdown so that a new start or release can cancel it.
     */
    private Subscription countdownSubscription;
    private boolean counting;

    private final UserActivityAuthBinding binding;
    private final rx.functions.Action1<Integer> countdownAction;

    private final UserAuthActivity authActivity;
    private final SharedPrefs preferences;

    /**
     * Created once with the view model and reused by checkMobile, signUp and signIn.
     */
    AuthApi userService = ApiManager.createService(AuthApi.class);

    private static final String TIME_COUNT_KEY = "timecount";

    /**
     * Length of the resend countdown in seconds. It is also the window for resuming from the saved
     * send time.
     */
    private static final int COUNTDOWN_SECONDS = 20;

    public PhoneAuthViewModel(UserAuthActivity activity, UserActivityAuthBinding binding) {
        super(activity);
        this.authActivity = activity;
        this.binding = binding;
        countdownAction = PhoneAuthCountdownTickAction.create(this);
        preferences = SharedPrefs.get(AppApplication.getInstance());
        captcha.addOnPropertyChangedCallback(new FieldChangedCallback(this));
        // Resume a countdown started by an earlier send
        String lastTimeStr = preferences.getAsString(TIME_COUNT_KEY);
        if (!TextUtils.isEmpty(lastTimeStr)) {
            long lastTime = Long.parseLong(lastTimeStr);
            long remain = COUNTDOWN_SECONDS - (System.currentTimeMillis() - lastTime) / 1000;
            if (remain > 0) {
                countdown.setValue((int) remain);
                countdownSubscription = startCountdown(countdown.getValue()).subscribe(countdownAction);
            }
        }
    }

    /**
     * Runs for each countdown value and refreshes the hint afterwards, because the hint rule
     * depends on the seconds left.
     */
    void onCountdownTick(Integer seconds) {
        countdown.setValue(seconds);
        updateCaptchaVisibility();
    }

    /**
     * An entered code always hides the hint. Otherwise the hint shows from the third send on, or
     * on the second send once fewer than 16 seconds remain. With sendCount 2, countdown 15 shows
     * it and 16 hides it; sendCount 0 or 1 hides it.
     */
    void updateCaptchaVisibility() {
        if (captcha.getValue().length() > 0) {
            captchaHintVisibility.setValue(View.GONE);
        } else {
            if (sendCount.getValue() == 2) {
                if (countdown.getValue() < 16) {
                    captchaHintVisibility.setValue(View.VISIBLE);
                } else {
                    captchaHintVisibility.setValue(View.GONE);
                }
            } else if (sendCount.getValue() > 2) {
                captchaHintVisibility.setValue(View.VISIBLE);
            } else {
                captchaHintVisibility.setValue(View.GONE);
            }
        }
    }

    public void clearPhone(View view) {
        phone.setValue("");
    }

    /**
     * Formats the label_timeout string resource with the seconds currently left.
     */
    public String getCountdownLabel() {
        return authActivity.getResources().getString(R.string.label_timeout, countdown.getValue());
    }

    /**
     * Cancels any previous timer first, so only one countdown runs. The interval emits tick 0 at
     * once and then one tick per second, and take(seconds + 1) lets through ticks 0 to seconds
     * after CountdownMapper. A negative start is clamped to 0, so one tick passes. The stream is
     * bound to the activity lifecycle and delivered on the main thread.
     */
    private Observable<Integer> startCountdown(int seconds) {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        if (seconds < 0) {
            seconds = 0;
        }
        return Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(authActivity.lifecycle()))
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(CountdownMapper.create(seconds))
                .take(seconds + 1);
    }

    /**
     * Seconds left after incr ticks. For example, 20 and tick 5 give 15.
     */
    static Integer countdownRemaining(int seconds, Long incr) {
        return seconds - incr.intValue();
    }

    /**
     * Uses the same validation as sendSmsCode, but the request asks for the "VOICE" channel.
     */
    public void sendVoiceCode(final View view) {
        if (TextUtils.isEmpty(phone.getValue())) {
            binding.phoneInput.setError(activity.getString(R.string.error_input_phone));
            binding.phoneInput.requestFocus();
        } else if (!AccountValidator.isMobile(phone.getValue()) && !isPhoneAvailable()) {
            binding.phoneInput.setError(activity.getString(R.string.error_input_phone_reg));
            binding.phoneInput.requestFocus();
        } else {
            ApiManager.createService(MiscApi.class)
                    .sendCaptcha(new CatpcheRequest("VOICE", phone.getValue()))
                    .subscribe(VoiceSentAction.create(this), VoiceErrorAction.create(this));
        }
    }

    /**
     * Saves the send time so that a recreated screen can resume, counts the send for the hint
     * rule, restarts the countdown at 20 and moves focus to the code field.
     */
    void onSmsSent(Void ignored) {
        preferences.put(TIME_COUNT_KEY, "" + System.currentTimeMillis(), COUNTDOWN_SECONDS);
        sendCount.setValue(sendCount.getValue() + 1);
        countdownSubscription = startCountdown(COUNTDOWN_SECONDS).subscribe(countdownAction);
        binding.codeInput.requestFocus();
    }

    /**
     * Hides the progress that onSubmitClick showed. Server errors show their ResponseException
     * error text, and others show their message.
     */
    void handleAuthError(Throwable throwable) {
        activity.hideProgress();
        if (throwable instanceof ResponseException) {
            ResponseException e = (ResponseException) throwable;
            showToast(e.getErrInfo());
        } else {
            showToast(throwable.getMessage());
        }
    }

    /**
     * Errors are shown on the phone field. The request is bound to the activity lifecycle, so it
     * is dropped with the activity.
     */
    public void sendSmsCode(final View view) {
        if (TextUtils.isEmpty(phone.getValue())) {
            binding.phoneInput.setError(activity.getString(R.string.error_input_phone));
            binding.phoneInput.requestFocus();
        } else if (!AccountValidator.isMobile(phone.getValue()) && !isPhoneAvailable()) {
            binding.phoneInput.setError(activity.getString(R.string.error_input_phone_reg));
            binding.phoneInput.requestFocus();
        } else {
            ApiManager.createService(MiscApi.class)
                    .sendCaptcha(new CatpcheRequest("SMS", phone.getValue()))
                    .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(authActivity.lifecycle()))
                    .subscribe(PhoneAuthSmsSentAction.create(this), PhoneAuthSmsErrorAction.create(this));
        }
    }

    void onVoiceSent(Void ignored) {
        preferences.put(TIME_COUNT_KEY, "" + System.currentTimeMillis(), COUNTDOWN_SECONDS);
        sendCount.setValue(sendCount.getValue() + 1);
        countdownSubscription = startCountdown(COUNTDOWN_SECONDS).subscribe(countdownAction);
        binding.codeInput.requestFocus();
    }

    /**
     * Always returns false in this class, which leaves the isMobile check alone deciding the phone
     * format checks.
     */
    public boolean isPhoneAvailable() {
        return false;
    }

    /**
     * Unlike handleAuthError, this leaves the progress indicator alone, since sending a code shows
     * none.
     */
    void handleSmsError(Throwable throwable) {
        if (throwable instanceof ResponseException) {
            ResponseException e = (ResponseException) throwable;
            showToast(e.getErrInfo());
        } else {
            showToast(throwable.getMessage());
        }
    }

    /**
     * The checks run in order: phone empty, phone format, code empty. Each stops at its first
     * failure, and only when all pass is progress shown and checkMobile queued with
     * RequestCallback.
     */
    public void onSubmitClick(View v) {
        if (TextUtils.isEmpty(phone.getValue())) {
            showToast(R.string.error_input_phone);
            binding.phoneInput.setError(activity.getString(R.string.error_input_phone));
            binding.phoneInput.requestFocus();
        } else if (!AccountValidator.isMobile(phone.getValue()) && !isPhoneAvailable()) {
            showToast(R.string.error_input_phone_reg);
            binding.phoneInput.setError(activity.getString(R.string.error_input_phone_reg));
            binding.phoneInput.requestFocus();
        } else if (TextUtils.isEmpty(captcha.getValue())) {
            binding.codeInput.setError(activity.getString(R.string.error_captche_input));
            binding.codeInput.requestFocus();
        } else {
            activity.showProgress();
            userService.checkMobile(phone.getValue()).enqueue(new RequestCallback(this));
        }
    }

    /**
     * Signs up with the phone and code values as they are at call time. The call is bound to the
     * activity lifecycle, with AuthErrorAction for failures.
     */
    final void verifyUnregistered() {
        userService.signUp(new AuthRequest(phone.getValue(), captcha.getValue()))
                .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(authActivity.lifecycle()))
                .subscribe(PhoneNotRegisteredAction.create(this), AuthErrorAction.create(this));
    }

    /**
     * Ends the progress begun in onSubmitClick and passes the phone with the returned token, user
     * id and IM password to the activity.
     */
    void onPhoneNotRegistered(AuthResponse authResponse) {
        activity.hideProgress();
        showToast(R.string.toast_phone_no_reg, Toast.LENGTH_LONG);
        authActivity.setTokenAndId(phone.getValue(), authResponse.getToken(), authResponse.getUserId(), authResponse.getImPassword());
    }

    /**
     * Same as verifyUnregistered, but calls signIn.
     */
    final void verifyRegistered() {
        userService.signIn(new AuthRequest(phone.getValue(), captcha.getValue()))
                .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(authActivity.lifecycle()))
                .subscribe(PhoneRegisteredAction.create(this), AuthErrorAction.create(this));
    }

    void onPhoneRegistered(AuthResponse response) {
        activity.hideProgress();
        showToast(R.string.toast_phone_reged, Toast.LENGTH_LONG);
        authActivity.setTokenAndId(phone.getValue(), response.getToken(), response.getUserId(), response.getImPassword());
    }

    /**
     * Logs the stack trace before delegating to the shared handler.
     */
    void handleVoiceError(Throwable throwable) {
        throwable.printStackTrace();
        handleError(throwable);
    }

    /**
     * Only cancels a running countdown.
     */
    @Override
    public void release() {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
    }
}
