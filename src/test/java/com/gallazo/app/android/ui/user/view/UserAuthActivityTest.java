/*
 * Drives UserAuthActivity under Robolectric against the local backend that UserTestSupport starts.
 * The tests type a number, click the code button, read the code the backend stored for that number
 * through lastCaptcha, type it and submit. They then run the main looper until the screen
 * finishes. setUp clears the stored session first, so every test starts signed out and the session
 * checks see only what the screen stored. The cases cover a known number, an unknown number that
 * ends in sign-up, an empty number, a wrong code, and a second screen taking over a running
 * countdown.
 */
package com.gallazo.app.android.ui.user.view;

import android.widget.EditText;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.ui.user.UserTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Sign in / sign up by phone and code, from the screen Me and the other starters open.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAuthActivityTest {

    @Before
    public void setUp() {
        UserTestSupport.backend();
        UserSession.getInstance().clearSession();
    }

    private static UserAuthActivity open() throws Exception {
        UserAuthActivity activity = Robolectric.buildActivity(UserAuthActivity.class).setup().get();
        // settle runs the main looper ten times for 100 ms, so requests the screen makes on
        // creation have answered before the test types.
        UserTestSupport.settle();
        return activity;
    }

    private static void requestCode(UserAuthActivity activity, String mobile) throws Exception {
        ((EditText) activity.findViewById(R.id.phone_input)).setText(mobile);
        activity.findViewById(R.id.captcha_button).performClick();
        // The countdown starts once the backend has sent the code.
        UserTestSupport.waitFor(() -> !activity.findViewById(R.id.captcha_button).isEnabled());
    }

    @Test
    public void signsInWithSmsCodeAndStoresSession() throws Exception {
        UserAuthActivity activity = open();
        requestCode(activity, "13800000001");
        // Read the code only after requestCode's wait and before submitting: the backend stores it
        // when the send request is handled and drops it once a sign-in accepts it.
        String code = UserTestSupport.backend().lastCaptcha("13800000001");
        ((EditText) activity.findViewById(R.id.code_input)).setText(code);
        activity.findViewById(R.id.next_button).performClick();

        UserTestSupport.waitFor(activity::isFinishing);
        assertTrue(UserSession.isLoggedIn());
        assertEquals("13800000001", UserSession.getInstance().getPhone());
        // The test expects the seed data to hold this number as user u1, so this is sign-in of a
        // known user, not sign-up.
        assertEquals("u1", UserSession.getInstance().getUserId());
        assertNotNull(UserSession.getInstance().getImPassword());
        assertEquals("u1", com.tencent.TIMManager.getInstance().getLoginUser());
        assertEquals(activity.getString(R.string.toast_phone_reged), ShadowToast.getTextOfLatestToast());
        // getLatestDialog must not be null here, and the dialog opened during the request has to
        // be closed once sign-in succeeds.
        UserTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unknownNumberIsSignedUp() throws Exception {
        // Builds an 11-digit number that passes the backend's check of 1 followed by ten digits:
        // "139" plus nanoTime modulo 10^8, padded to eight digits. For example, nanoTime
        // 123456789012 gives 56789012 and the number 13956789012. A fresh number makes signin
        // fail, so the screen must sign it up.
        String mobile = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        UserAuthActivity activity = open();
        requestCode(activity, mobile);
        ((EditText) activity.findViewById(R.id.code_input)).setText(UserTestSupport.backend().lastCaptcha(mobile));
        activity.findViewById(R.id.next_button).performClick();

        UserTestSupport.waitFor(activity::isFinishing);
        assertEquals(mobile, UserSession.getInstance().getPhone());
        assertEquals(mobile, UserTestSupport.call("GET", "user/" + UserSession.getInstance().getUserId(), null,
                UserSession.getInstance().getToken()).get("mobile").getAsString());
        assertEquals(activity.getString(R.string.toast_phone_no_reg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNumberAndWrongCodeAreShownAndCountdownResumes() throws Exception {
        UserAuthActivity activity = open();
        EditText phone = (EditText) activity.findViewById(R.id.phone_input);
        activity.findViewById(R.id.captcha_button).performClick();
        // With no number the field shows its error and the button stays enabled, because no code
        // was requested and no countdown began.
        assertEquals(activity.getString(R.string.error_input_phone), String.valueOf(phone.getError()));
        assertTrue(activity.findViewById(R.id.captcha_button).isEnabled());

        requestCode(activity, "13800000001");
        ((EditText) activity.findViewById(R.id.code_input)).setText("x1x1");
        // Letters can never equal the backend's four-digit code, so checkCaptcha answers with its
        // mismatch warning, which the next wait looks for in the toast. A mismatch leaves the sent
        // code stored.
        activity.findViewById(R.id.next_button).performClick();
        UserTestSupport.waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        UserTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // After the refusal the screen stays open and nothing is stored in the session.
        assertFalse(activity.isFinishing());
        assertFalse(UserSession.isLoggedIn());

        // A second screen resumes the countdown of the code just sent.
        UserAuthActivity again = open();
        TextView button = (TextView) again.findViewById(R.id.captcha_button);
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().endsWith("秒后重发"));
    }
}
