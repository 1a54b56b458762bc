/*
 * Backs the registration phone-entry screen: it sends an SMS code for the entered number, runs a
 * 30-second resend countdown and opens the code-entry activity. PhoneChangedCallback keeps
 * sendEnabled in step with the phone length, and CountdownChangedCallback keeps it in step with
 * the seconds left, while CountdownAction writes each timer value into countdown. The send time is
 * stored under the "timecount" preference so that restoreCountdown can resume the remaining
 * seconds when the screen is rebuilt. release cancels the timer.
 */
package com.gallazo.app.android.ui.user.profile;

import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.AppApplication;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.ObservableBoolean2;
import com.gallazo.app.android.binding.ObservableInt;
import com.gallazo.app.android.binding.ObservableString;
import com.gallazo.app.android.network.api.MiscApi;
import com.gallazo.app.android.network.exception.ResponseException;
import com.gallazo.app.android.network.request.CatpcheRequest;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.user.view.UserRegCaptcheActivity;
import com.gallazo.app.android.ui.user.view.UserRegInputActivity;
import com.gallazo.app.android.util.AccountValidator;
import com.gallazo.app.android.util.SharedPrefs;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class RegisterInputViewModel extends ErrorHandlingPresenter  {

    public final ObservableString phone = new ObservableString();
    /**
     * Starts false, so sending stays off until one of the property callbacks turns it on.
     */
    public final ObservableBoolean2 sendEnabled = new ObservableBoolean2(false);
    public final ObservableInt countdown = new ObservableInt();
    private final rx.functions.Action1<Integer> countdownAction;

    /**
     * The current timer. It is replaced on each start and cancelled by restoreCountdown,
     * startCountdown and release.
     */
    private Subscription countdownSubscription;

    private final UserRegInputActivity regInputActivity;
    private final SharedPrefs preferences;

    /**
     * The same key string that PhoneAuthViewModel uses, holding the last send time in
     * milliseconds.
     */
    private static final String TIME_COUNT_KEY = "timecount";

    private static final int COUNTDOWN_SECONDS = 30;

    /**
     * Both callbacks are registered before restoreCountdown runs, so setting countdown during a
     * restore already reaches CountdownChangedCallback.
     */
    public RegisterInputViewModel(ActivityNavigator navigator, UserRegInputActivity activity) {
        super(activity, navigator);
        this.regInputActivity = activity;
        this.phone.addOnPropertyChangedCallback(new PhoneChangedCallback(this));
        countdownAction = new CountdownAction(this);
        countdown.addOnPropertyChangedCallback(new CountdownChangedCallback(this));
        preferences = SharedPrefs.get(AppApplication.getInstance());
        restoreCountdown();
    }

    /**
     * Public so that it can run again after construction. It first cancels a live timer, then
     * restarts from the saved time. For example, a send 12,400 ms ago gives 30 - 12 = 18 seconds.
     * At 30 or more whole seconds it leaves the timer off and sendEnabled unchanged.
     */
    public void restoreCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        String lastTimeStr = preferences.getAsString(TIME_COUNT_KEY);
        if (!TextUtils.isEmpty(lastTimeStr)) {
            long lastTime = Long.parseLong(lastTimeStr);
            long remain = COUNTDOWN_SECONDS - (System.currentTimeMillis() - lastTime) / 1000;
            if (remain > 0) {
                sendEnabled.setValue(false);
                countdown.setValue((int) remain);
                countdownSubscription = startCountdown(countdown.getValue()).subscribe(countdownAction);
            }
        }
    }

    /**
     * Cancels the previous timer. The interval emits tick 0 at once and then one tick per second.
     * CountdownFunc turns tick n into seconds - n, and take(seconds + 1) stops after 0, so 3
     * yields 3, 2, 1, 0. A negative start is clamped, giving a single 0. The stream is bound to
     * the activity lifecycle and delivered on the main thread.
     */
    private Observable<Integer> startCountdown(int seconds) {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        if (seconds < 0) {
            seconds = 0;
        }
        return Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(regInputActivity.lifecycle()))
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(CountdownFunc.of(seconds))
                .take(seconds + 1);
    }

    /**
     * Called by CountdownFunc with each tick index.
     */
    static Integer countdownRemaining(int seconds, Long incr) {
        return seconds - incr.intValue();
    }

    public void clearPhone(View view) {
        phone.setValue("");
    }

    /**
     * Failed checks only show a toast. The request is bound to the activity lifecycle and answered
     * through SmsSentAction and SmsErrorAction.
     */
    public void sendSmsCode(final View view) {
        if (TextUtils.isEmpty(phone.getValue())) {
            showToast(R.string.error_input_phone);
        } else if (!AccountValidator.isMobile(phone.getValue())) {
            showToast(R.string.error_input_phone_reg);
        } else {
            ApiManager.createService(MiscApi.class)
                    .sendCaptcha(new CatpcheRequest("SMS", phone.getValue()))
                    .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(regInputActivity.lifecycle()))
                    .subscribe(SmsSentAction.of(this), SmsErrorAction.of(this));
        }
    }

    /**
     * Saves the send time before starting the 30-second timer so that a rebuilt screen resumes it.
     * It then opens UserRegCaptcheActivity with the number as the "mobile" extra, request code
     * 4097 and a scene transition.
     */
    void onSmsSent(Void ignored) {
        preferences.put(TIME_COUNT_KEY, "" + System.currentTimeMillis(), COUNTDOWN_SECONDS);
        countdownSubscription = startCountdown(COUNTDOWN_SECONDS).subscribe(countdownAction);
        startActivityForResult(new Intent(regInputActivity, UserRegCaptcheActivity.class)
                        .putExtra("mobile", phone.getValue()),
                4097,
                ActivityOptionsCompat.makeSceneTransitionAnimation(regInputActivity).toBundle());
    }

    /**
     * Server errors show the ResponseException error text, and anything else shows its message.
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
     * Only cancels a running countdown.
     */
    @Override
    public void release() {
       if (countdownSubscription != null) {
           countdownSubscription.unsubscribe();
       }
    }
}
