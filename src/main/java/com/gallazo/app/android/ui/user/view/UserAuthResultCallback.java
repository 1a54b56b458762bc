package com.gallazo.app.android.ui.user.view;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.prefs.LauncherPrefs;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.user.login.ImLoginManager;
import com.gallazo.app.android.util.Logger;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Ends the login flow on both outcomes. Success stores session data and login state. Either way
 * the progress is hidden and the auth screen closes.
 */
class UserAuthResultCallback extends ImLoginManager.DefaultLoginCallback {
    final AbstractActivity authActivity;
    final String token;
    final String userId;
    final String mobile;
    final String nickname;

    UserAuthResultCallback(AbstractActivity authActivity, RxAppCompatActivity activity, String token, String userId, String mobile, String nickname) {
        super(activity);
        this.authActivity = authActivity;
        this.token = token;
        this.userId = userId;
        this.mobile = mobile;
        this.nickname = nickname;
    }

    @Override
    public void onLoginSuccess() {
        // getCallingActivity is null unless the screen was started for a result, so a result is
        // set only then.
        if (authActivity.getCallingActivity() != null) {
            authActivity.setResult(Activity.RESULT_OK);
        }

        // The logged-in flag is written before the session fields are filled.
        LauncherPrefs.setLoggedIn(authActivity, true);

        UserSession.getInstance().setPhone(token);
        UserSession.getInstance().setToken(userId);
        UserSession.getInstance().setUserId(mobile);
        UserSession.getInstance().setImPassword(nickname);

        super.onLoginSuccess();
        authActivity.hideProgress();
        ActivityCompat.finishAfterTransition(authActivity);
    }

    @Override
    public void onLoginError(int errorCode, String desc) {
        super.onLoginError(errorCode, desc);
        Logger.forClass(UserAuthActivity.class).debug(desc);
        Log.i("UserAuthActivity", "desc:" + desc);
        Log.i("UserAuthActivity", "code:" + errorCode);
        // Shown as description, colon, code, e.g. "failed:5".
        authActivity.toast(desc + ":" + errorCode, true);
        authActivity.hideProgress();
        // The screen closes on error as well, once the toast is shown.
        ActivityCompat.finishAfterTransition(authActivity);
    }
}
