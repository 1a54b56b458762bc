/*
 * Completes the login flow once the IM login reports back. The constructor captures the phone,
 * token, user id and IM password, and they are written to UserSession only when onLoginSuccess
 * runs. Both outcomes hide the progress indicator and close the auth screen.
 */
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

class UserAuthResultCallback extends ImLoginManager.DefaultLoginCallback {
    final AbstractActivity authActivity;
    final String phone;
    final String token;
    final String userId;
    final String imPassword;

    UserAuthResultCallback(AbstractActivity authActivity, RxAppCompatActivity activity, String phone, String token, String userId, String imPassword) {
        super(activity);
        this.authActivity = authActivity;
        this.phone = phone;
        this.token = token;
        this.userId = userId;
        this.imPassword = imPassword;
    }

    @Override
    public void onLoginSuccess() {
        // getCallingActivity is non-null only when the screen was started for a result, so
        // RESULT_OK is set only when a caller is waiting for it.
        if (authActivity.getCallingActivity() != null) {
            authActivity.setResult(Activity.RESULT_OK);
        }

        // The logged-in flag and the session fields are stored before super.onLoginSuccess runs,
        // so the base callback already sees the new credentials.
        LauncherPrefs.setLoggedIn(authActivity, true);

        UserSession.getInstance().setPhone(phone);
        UserSession.getInstance().setToken(token);
        UserSession.getInstance().setUserId(userId);
        UserSession.getInstance().setImPassword(imPassword);

        super.onLoginSuccess();
        authActivity.hideProgress();
        ActivityCompat.finishAfterTransition(authActivity);
    }

    @Override
    public void onLoginError(int errorCode, String desc) {
        // The error path also closes the screen; the toast shows the message and code joined by a
        // colon, for example "timeout:408".
        super.onLoginError(errorCode, desc);
        Logger.forClass(UserAuthActivity.class).debug(desc);
        Log.i("UserAuthActivity", "desc:" + desc);
        Log.i("UserAuthActivity", "code:" + errorCode);
        authActivity.toast(desc + ":" + errorCode, true);
        authActivity.hideProgress();
        ActivityCompat.finishAfterTransition(authActivity);
    }
}
