/*
 * Runs a two-stage login: a password login through TLSLoginHelper, whose success yields a user
 * signature used to log into TIMManager under this object's identifier. The object is the listener
 * for both stages, so every outcome lands in its callback methods. These post UI work and
 * LoginCallback calls to the activity's UI thread through small Runnable tasks. A captcha request
 * shows a dialog whose button resubmits the code to the same helper. After IM login succeeds, the
 * session user's nickname and avatar are pushed to the friendship manager.
 */
package com.gallazo.app.android.ui.user.login;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.response.UserResponse;
import com.gallazo.app.android.util.Logger;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMUser;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import tencent.tls.platform.TLSErrInfo;
import tencent.tls.platform.TLSLoginHelper;
import tencent.tls.platform.TLSPwdLoginListener;
import tencent.tls.platform.TLSUserInfo;

public class ImLoginManager implements TIMCallBack, TLSPwdLoginListener {
    /**
     * Shared with the callback and task classes in this package, which log through it.
     */
    static final Logger logger = Logger.forClass(ImLoginManager.class);

    /**
     * Public mutable static callback whose implementation only logs both outcomes.
     */
    public static LoginCallback defaultCallback = new LogOnlyLoginCallback();

    /**
     * Package-private so CaptchaConfirmListener can resubmit the captcha on it. It is taken from
     * the helper's singleton in the constructor.
     */
    TLSLoginHelper loginHelper;
    private final String identifier;
    private final String password;
    /**
     * Stays null until login2 stores it. While it is null, the guarded callbacks below post
     * nothing.
     */
    private LoginCallback callback;
    private final RxAppCompatActivity activity;

    /**
     * Both methods are reached only through tasks posted with runOnUiThread, so they run on the UI
     * thread.
     */
    public interface LoginCallback {
        void onLoginSuccess();

        /**
         * code is a TLS ErrCode for password-stage failures and timeouts, or the IM error code
         * when the second stage fails.
         */
        void onLoginError(int code, String message);
    }

    @Override
    public void OnPwdLoginSuccess(final TLSUserInfo tlsUserInfo) {
        // The signature from the finished password login is passed with the TIM user into
        // TIMManager.login, which chains the second stage.
        String sign = loginHelper.getUserSig(tlsUserInfo.identifier);
        TIMUser user = new TIMUser();
        user.setAppIdAt3rd("YOUR_SDK_APP_ID");
        user.setAccountType("3");
        user.setIdentifier(identifier);
        // This object is the result listener, so the IM outcome comes back through onError or
        // onSuccess.
        TIMManager.getInstance().login(0, user, sign, this);
    }

    @Override
    public void OnPwdLoginReaskImgcodeSuccess(byte[] bytes) {

    }

    @Override
    public void OnPwdLoginNeedImgcode(byte[] bytes, TLSErrInfo tlsErrInfo) {
        // With no activity or no callback, the captcha request is ignored and no dialog appears.
        if (activity != null && callback != null) {
            // Posting keeps view and dialog creation on the UI thread, whatever thread delivered
            // this callback.
            activity.runOnUiThread(ShowCaptchaTask.create(this, bytes));
        }
    }

    /**
     * Reached on the UI thread through ShowCaptchaTask. It needs a non-null activity, which the
     * guard above checked.
     */
    void showCaptchaDialog(byte[] bytes) {
        final View layout = activity.getLayoutInflater().inflate(R.layout.dialog_input_validate_code, null, false);
        final ImageView imageView = (ImageView) layout.findViewById(R.id.img);
        final EditText input = (EditText) layout.findViewById(R.id.code);
        // decodeByteArray returns null for bytes it cannot decode, which leaves the image view
        // empty.
        final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        imageView.setImageBitmap(bitmap);
        // Not cancelable, so the only way out is the button. It always resubmits the typed text,
        // even when empty, and then dismisses the dialog.
        new AlertDialog.Builder(activity).setView(layout).setTitle("需要输入验证码")
                .setCancelable(false).setNegativeButton(android.R.string.ok, new CaptchaConfirmListener(this, input))
                .show();
    }

    @Override
    public void OnPwdLoginFail(TLSErrInfo tlsErrInfo) {
        // Same guard as the captcha path. Without a callback the failure is silently dropped.
        if (activity != null && callback != null) {
            activity.runOnUiThread(LoginErrorTask.create(this, tlsErrInfo));
        }
    }

    /**
     * Runs on the UI thread through LoginErrorTask, after OnPwdLoginFail checked that callback was
     * non-null before posting.
     */
    final void reportError(TLSErrInfo tlsErrInfo) {
        callback.onLoginError(tlsErrInfo.ErrCode, tlsErrInfo.Msg);
    }

    @Override
    public void OnPwdLoginTimeout(TLSErrInfo tlsErrInfo) {
        // A timeout is reported exactly like a failure, so callers tell them apart only by code
        // and message.
        if (activity != null && callback != null) {
            activity.runOnUiThread(LoginFailTask.create(this, tlsErrInfo));
        }
    }

    /**
     * Runs on the UI thread through LoginFailTask.
     */
    void notifyFailure(TLSErrInfo tlsErrInfo) {
        callback.onLoginError(tlsErrInfo.ErrCode, tlsErrInfo.Msg);
    }

    @Override
    public void onError(int i, String s) {
        // An IM-stage error is posted with its raw code and message, unlike the TLS paths, which
        // carry a TLSErrInfo.
        if (activity != null && callback != null) {
            activity.runOnUiThread(LoginImErrorTask.create(this, i, s));
        }
    }

    /**
     * Runs on the UI thread through LoginImErrorTask.
     */
    final void notifyError(int i, String s) {
        callback.onLoginError(i, s);
    }

    @Override
    public void onSuccess() {
        // Success is posted first. The profile updates below run on the calling thread whether or
        // not a callback is set.
        if (this.activity != null && callback != null) {
            activity.runOnUiThread(LoginSuccessTask.create(callback));
        }
        // Profile values come from the current session. With no session user, both updates are
        // skipped.
        UserResponse response = UserSession.getInstance().getUserInfo();
        // Each update is independent: an empty name or avatar skips only that one, and the
        // callbacks only log the results.
        if (response != null && !TextUtils.isEmpty(response.getUserName()))
            TIMFriendshipManager.getInstance().setNickName(response.getUserName(), new NickNameCallback(this));
        if (response != null && !TextUtils.isEmpty(response.getAvatar()))
            TIMFriendshipManager.getInstance().setFaceUrl(response.getAvatar(), new AvatarCallback(this));
    }

    public ImLoginManager(RxAppCompatActivity activity, String id, String password) {
        this.identifier = id;
        this.password = password;
        this.activity = activity;
        loginHelper = TLSLoginHelper.getInstance();
    }

    /**
     * Stores the callback, then starts the password login with the password's bytes in the
     * platform default charset. Every outcome arrives asynchronously in the listener methods
     * above.
     */
    public void login2(LoginCallback callback) {
        this.callback = callback;
        loginHelper.TLSPwdLogin(identifier, password.getBytes(), this);
    }

    /**
     * Behaves identically to login2.
     */
    public void login(LoginCallback callback) {
        login2(callback);
    }

    /**
     * Logs both outcomes at info level, the same as LogOnlyLoginCallback.
     */
    public static class DefaultLoginCallback implements LoginCallback {

        private final RxAppCompatActivity activity;

        public DefaultLoginCallback(RxAppCompatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLoginSuccess() {
            logger.info("Login Im Server Success");
        }

        @Override
        public void onLoginError(int i, String s) {
            logger.info("Login Im Server onError.%s", s);
        }
    }
}
