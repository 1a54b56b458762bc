/*
 * Drives a verification-code screen: it requests SMS or voice codes for the bound phone number,
 * runs a 30-second resend countdown, and decides whether submit and a hint are shown. A successful
 * send records the send time in SharedPrefs, increments attempts and starts a countdown whose
 * ticks reach countdown and updateHintVisibility through CountdownTickAction. The stored send time
 * lets a new presenter resume what is left of the 30 seconds. CaptchaStateCallback watches code
 * and hasSent to toggle submitEnabled, and release must be called to stop a running timer.
 */
package com.gallazo.app.android.ui.user.profile;

import android.text.TextUtils;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.AppApplication;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.ObservableBoolean2;
import com.gallazo.app.android.binding.ObservableInt;
import com.gallazo.app.android.binding.ObservableString;
import com.gallazo.app.android.network.api.AuthApi;
import com.gallazo.app.android.network.api.MiscApi;
import com.gallazo.app.android.network.exception.ResponseException;
import com.gallazo.app.android.network.request.CatpcheRequest;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.user.view.UserRegCaptcheActivity;
import com.gallazo.app.android.util.AccountValidator;
import com.gallazo.app.android.util.SharedPrefs;
import com.trello.rxlifecycle.RxLifecycle;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * SMS presenter
 */
public class CaptchaPresenter extends ErrorHandlingPresenter {

    /**
     * Key for the millisecond timestamp string of the last successful send, read back in the
     * constructor to resume the countdown.
     */
    private static final String KEY_TIME_COUNT = "timecount";
    private static final int COUNTDOWN_SECONDS = 30;

    public final ObservableString code = new ObservableString();
    public final ObservableString phone = new ObservableString();
    public final ObservableBoolean2 submitEnabled = new ObservableBoolean2(false);
    public final ObservableBoolean2 hasSent = new ObservableBoolean2(false);
    public final ObservableInt countdown = new ObservableInt();
    /**
     * Starts at 1 and goes up by one after each successful send, so the first send makes it 2, the
     * first value updateHintVisibility reacts to.
     */
    public final ObservableInt attempts = new ObservableInt(1);
    /**
     * Holds a View visibility constant, GONE or VISIBLE.
     */
    public final ObservableInt hintVisibility = new ObservableInt(View.GONE);

    final AuthApi api;
    final UserRegCaptcheActivity captchaActivity;

    /**
     * One tick handler is reused for every countdown.
     */
    private final Action1<Integer> tickAction;
    /**
     * Current countdown subscription; startCountdown cancels it before replacing it, and release
     * cancels it.
     */
    private Subscription timer;
    private final SharedPrefs preferences;

    public CaptchaPresenter(UserRegCaptcheActivity activity, String phone) {
        super(activity);
        captchaActivity = activity;
        this.phone.setValue(phone);
        api = ApiManager.createService(AuthApi.class);
        // One callback instance serves both fields, so typing a code or a change in sent state
        // both re-evaluate submit and hint.
        CaptchaStateCallback codeChangeCallback = new CaptchaStateCallback(this);
        code.addOnPropertyChangedCallback(codeChangeCallback);
        hasSent.addOnPropertyChangedCallback(codeChangeCallback);
        tickAction = new CountdownTickAction(this);
        preferences = SharedPrefs.getInstance(AppApplication.getInstance());
        // Example: a send stored 12 s ago gives 30 - 12 = 18, so countdown resumes at 18; 30 s or
        // more ago gives zero or less and no timer starts. A non-numeric stored value makes
        // Long.parseLong throw.
        String lastTimeStr = preferences.getString(KEY_TIME_COUNT);
        if (!TextUtils.isEmpty(lastTimeStr)) {
            long seconds = (System.currentTimeMillis() - Long.parseLong(lastTimeStr)) / 1000;
            seconds = COUNTDOWN_SECONDS - seconds;
            if (seconds > 0) {
                countdown.setValue((int) seconds);
                timer = startCountdown(countdown.getValue()).subscribe(tickAction);
            }
        }
    }

    /**
     * The hint shows only while no code is typed: with attempts 2 it appears once countdown drops
     * below 16 (20 hides it, 15 shows it), with attempts above 2 it always shows, and otherwise it
     * is hidden.
     */
    final void updateHintVisibility() {
        if (code.getValue().length() <= 0) {
            if (attempts.getValue() == 2) {
                if (countdown.getValue() < 16) {
                    hintVisibility.setValue(View.VISIBLE);
                } else {
                    hintVisibility.setValue(View.GONE);
                }
            } else if (attempts.getValue() > 2) {
                hintVisibility.setValue(View.VISIBLE);
            } else {
                hintVisibility.setValue(View.GONE);
            }
        } else {
            hintVisibility.setValue(View.GONE);
        }
    }

    @Override
    public void release() {
        if (timer != null) {
            timer.unsubscribe();
        }
    }

    public void clearCode(View view) {
        code.setValue("");
    }

    /**
     * Formats label_timeout with the current countdown value.
     */
    public String getTimeoutLabel() {
        return captchaActivity.getResources().getString(R.string.label_timeout, countdown.getValue());
    }

    /**
     * Checks only that the phone is non-empty, unlike sendSmsCode, which also runs
     * AccountValidator.
     */
    public void sendVoiceCode(final View view) {
        if (TextUtils.isEmpty(phone.getValue())) {
            this.showToast(R.string.error_input_phone);
        } else {
            // The request is bound to the activity lifecycle; success goes through
            // CountdownStartAction to onVoiceSent, failure through ErrorDisplayAction to
            // showError.
            ApiManager.createService(MiscApi.class)
                    .sendCaptcha(new CatpcheRequest("VOICE", phone.getValue()))
                    .compose(RxLifecycle.bindActivity(captchaActivity.lifecycle()))
                    .subscribe(CountdownStartAction.create(this), ErrorDisplayAction.create(this));
        }
    }

    /**
     * Saves the send time for restart recovery, counts the attempt and starts a full 30-second
     * countdown, which first cancels any running one.
     */
    void onVoiceSent(Void response) {
        preferences.putString(KEY_TIME_COUNT, "" + System.currentTimeMillis(), COUNTDOWN_SECONDS);
        attempts.setValue(attempts.getValue() + 1);
        timer = startCountdown(COUNTDOWN_SECONDS).subscribe(tickAction); // start timer
    }

    /**
     * Prefers the server's error text carried by ResponseException, otherwise the exception's own
     * message.
     */
    void showError(Throwable error) {
        if (error instanceof ResponseException) {
            this.showToast(((ResponseException) error).getErrInfo());
        } else {
            this.showToast(error.getMessage());
        }
    }

    /**
     * Success reaches onSmsSent through SmsCountdownAction; failure reaches onSendError through
     * RequestErrorAction.
     */
    public void sendSmsCode(View view) {
        if (TextUtils.isEmpty(phone.getValue())) {
            this.showToast(R.string.error_input_phone);
        } else if (!AccountValidator.isValid(phone.getValue())) {
            this.showToast(R.string.error_input_phone_reg);
        } else {
            ApiManager.createService(MiscApi.class)
                    .sendCaptcha(new CatpcheRequest("SMS", phone.getValue()))
                    .compose(RxLifecycle.bindActivity(captchaActivity.lifecycle()))
                    .subscribe(SmsCountdownAction.create(this), RequestErrorAction.create(this));
        }
    }

    void onSmsSent(Void response) {
        preferences.putString(KEY_TIME_COUNT, "" + System.currentTimeMillis(), COUNTDOWN_SECONDS);
        attempts.setValue(attempts.getValue() + 1);
        timer = startCountdown(COUNTDOWN_SECONDS).subscribe(tickAction); // start timer
    }

    /**
     * Same message choice as showError, with the stack trace printed first.
     */
    void onSendError(Throwable error) {
        error.printStackTrace();
        if (error instanceof ResponseException) {
            CaptchaPresenter.this.showToast(((ResponseException) error).getErrInfo());
        } else {
            CaptchaPresenter.this.showToast(error.getMessage());
        }
    }

    /**
     * The old timer is cancelled first so two countdowns never write countdown at once.
     */
    private Observable<Integer> startCountdown(int seconds) {
        if (timer != null) {
            timer.unsubscribe();
        }
        // A negative start is clamped so take receives at least 1.
        if (seconds < 0) {
            seconds = 0;
        }
        // interval emits 0, 1, 2… starting at once; mapping gives start minus tick, and
        // take(seconds + 1) stops after 0 is emitted, e.g. 3 yields 3, 2, 1, 0 and completes.
        return Observable
                .interval(
                        0L, 1L,
                        TimeUnit.SECONDS).compose(
                RxLifecycle.bindActivity(captchaActivity.lifecycle()))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(CountdownTickMapper.create(seconds))
                .take(seconds + 1);
    }

    /**
     * Example: start 30 and tick 4 give 26.
     */
    static Integer remainingSeconds(int start, Long t) {
        return (int) (start - t);
    }

    /**
     * An empty code stops here with a toast; otherwise the phone number is checked asynchronously
     * and PhoneRegCallback handles the reply.
     */
    public void submitCode(View view) {
        if (TextUtils.isEmpty(code.getValue())) {
            this.showToast(R.string.error_captche_input);
            return;
        }
        Call<Void> call = api.checkMobile(phone.getValue());
        call.enqueue(new PhoneRegCallback(this));
    }
}
