/*
 * Walks the registration path that starts from the sign-in screen's title-right button.
 * UserRegInputActivity takes the number and starts UserRegCaptcheActivity with it in the "mobile"
 * extra. By the time the code screen is set up, the backend holds a code for that number, and
 * submitting that code signs the number up and stores the session. Robolectric does not start the
 * next screen itself, so each screen is built from the intent the previous one started. At the end
 * RESULT_OK is fed back through the chain in reverse order.
 */
package com.gallazo.app.android.ui.user.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.ui.user.UserTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The registration screens, opened from the sign-in screen's "register" button, reach sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRegistrationTest {

    @Before
    public void setUp() {
        UserTestSupport.backend();
        UserSession.getInstance().clearSession();
    }

    @Test
    public void numberThenCodeSignsUp() throws Exception {
        UserAuthActivity auth = Robolectric.buildActivity(UserAuthActivity.class).setup().get();
        // getTitleRight on the sign-in screen is the register button; the started intent is
        // checked and then used to build the next screen.
        auth.getTitleRight().performClick();
        Intent toInput = shadowOf(auth).getNextStartedActivity();
        assertEquals(UserRegInputActivity.class.getName(), toInput.getComponent().getClassName());

        // A fresh 11-digit number, "137" plus nanoTime modulo 10^8 padded to eight digits, so
        // sign-up cannot fail on an already registered number.
        String mobile = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        UserRegInputActivity input = Robolectric.buildActivity(UserRegInputActivity.class, toInput).setup().get();
        UserTestSupport.settle();
        ((EditText) input.findViewById(R.id.reg_phone_input)).setText(mobile);
        UserTestSupport.settle();
        input.findViewById(R.id.reg_next_button).performClick();
        // The code screen is started asynchronously after the click, so the test polls until an
        // intent is queued.
        UserTestSupport.waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);
        Intent toCaptcha = shadowOf(input).getNextStartedActivity();
        assertEquals(mobile, toCaptcha.getStringExtra("mobile"));

        UserRegCaptcheActivity captcha = Robolectric.buildActivity(UserRegCaptcheActivity.class, toCaptcha).setup().get();
        UserTestSupport.settle();
        // An empty code is refused before anything is sent.
        ((CheckBox) captcha.findViewById(R.id.reg_agree)).setChecked(true);
        // The agreement box is checked first, so the only reason for the refusal is the empty
        // code, and the toast shows error_captche_input.
        captcha.findViewById(R.id.reg_submit_button).performClick();
        assertEquals(captcha.getString(R.string.error_captche_input), ShadowToast.getTextOfLatestToast());

        ((EditText) captcha.findViewById(R.id.reg_code_input)).setText(UserTestSupport.backend().lastCaptcha(mobile));
        UserTestSupport.settle();
        // With a code typed and the box checked, the submit button must be enabled.
        assertTrue(captcha.findViewById(R.id.reg_submit_button).isEnabled());
        captcha.findViewById(R.id.reg_submit_button).performClick();

        UserTestSupport.waitFor(captcha::isFinishing);
        assertEquals(mobile, UserSession.getInstance().getPhone());
        assertEquals(mobile, UserTestSupport.call("GET", "user/" + UserSession.getInstance().getUserId(), null,
                UserSession.getInstance().getToken()).get("mobile").getAsString());
        // The token came from the signup answer, and the GET above proves the backend accepts it
        // for this user.
        assertFalse(UserSession.getInstance().getToken().isEmpty());

        // The result closes the registration input and the sign-in screen as well.
        shadowOf(input).receiveResult(toCaptcha, Activity.RESULT_OK, null);
        assertTrue(input.isFinishing());
        shadowOf(auth).receiveResult(toInput, Activity.RESULT_OK, null);
        assertTrue(auth.isFinishing());
    }
}
