/*
 * Before each test, a new account is signed up and a SettingsActivity is built and settled. The
 * tests then cover logout, voice feedback, and the about and help entries. Logout is checked on
 * the screen result, the local session, the IM login, and the device entry held by the backend.
 * The feedback test types the phone number through the input screen, grants the recording
 * permission, records, and sends, then checks the stored feedback. Backend data is read by
 * reflection: the server's private "api" object is fetched, then one of its fields by name.
 */
package com.gallazo.app.android.ui.settings.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.prefs.LauncherPrefs;
import com.gallazo.app.android.ui.helpcenter.view.HelpCenterActivity;
import com.gallazo.app.android.ui.user.UserTestSupport;
import com.google.gson.JsonObject;
import com.tencent.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import backend.BackendServer;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, from Me → settings: voice feedback and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Built fresh in setUp for each test.
     */
    private SettingsActivity settings;

    @Before
    public void setUp() throws Exception {
        UserTestSupport.backend();
        UserTestSupport.signUpNew("135");
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        UserTestSupport.settle();
    }

    @Test
    public void logoutClearsSessionDeviceAndIm() throws Exception {
        // Registers a device with a push token. The returned id is needed to check later that
        // logout removed it.
        JsonObject device = UserTestSupport.call("POST", "misc/device", "{\"pushToken\":\"push-1\"}", null);
        String deviceId = device.getAsJsonObject("device").get("id").getAsString();
        // Stores the id in the launcher preferences for the settings screen to use.
        LauncherPrefs.setDeviceId(settings, deviceId);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settings_logout).getVisibility());

        settings.findViewById(R.id.settings_logout).performClick();

        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertFalse(UserSession.isLoggedIn());
        // An empty login user means no one is logged into IM after logout.
        assertEquals("", TIMManager.getInstance().getLoginUser());
        // Removal may finish after the screen does, so the test waits for the devices map to lose
        // this id.
        UserTestSupport.waitFor(() -> !((java.util.Map<?, ?>) backendField("devices")).containsKey(deviceId));
    }

    @Test
    public void voiceFeedbackIsRecordedAndSentWithTypedPhone() throws Exception {
        settings.findViewById(R.id.settings_feedback).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        UserTestSupport.settle();

        // The contact phone is typed in the input screen.
        feedback.findViewById(R.id.feedback_phone).performClick();
        Intent input = shadowOf(feedback).getNextStartedActivity();
        Activity inputActivity = Robolectric.buildActivity(
                com.gallazo.app.android.ui.common.activity.InputActivity.class, input).setup().get();
        firstEdit(inputActivity.getWindow().getDecorView()).setText("13912345678");
        // The input screen is closed with the back key, and the typed number is expected on the
        // feedback screen after settling.
        inputActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        UserTestSupport.settle();
        assertEquals("13912345678", ((TextView) feedback.findViewById(R.id.feedback_phone)).getText().toString());

        // The permission is granted before the first click, so recording can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The first click starts recording. After settling, the second click stops it, and then
        // the delete button shows and the label reads play.
        feedback.findViewById(R.id.feedback_record).performClick();
        UserTestSupport.settle();
        feedback.findViewById(R.id.feedback_record).performClick();
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.feedback_delete).getVisibility());
        assertEquals(feedback.getString(R.string.label_play), ((TextView) feedback.findViewById(R.id.label_record)).getText().toString());

        // The new entry is expected at index `before`, that is, appended after the existing
        // feedback.
        int before = feedbacks().size();
        feedback.findViewById(R.id.feedback_send).performClick();
        UserTestSupport.waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.toast_feedback_sent), ShadowToast.getTextOfLatestToast());
        JsonObject sent = feedbacks().get(before);
        assertEquals("13912345678", sent.get("mobile").getAsString());
        assertEquals(UserSession.getInstance().getUserId(), sent.get("userId").getAsString());
        // The audio is sent as a URL on the local server, not as raw data.
        assertTrue(sent.get("audio").getAsString().startsWith("http://localhost:18080/"));
    }

    @Test
    public void aboutAndHelpOpenTheirPages() throws Exception {
        // Writes an ABOUT UrlBean into the default Realm inside a transaction, so the about entry
        // has a URL to open.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UrlBean about = new UrlBean();
        about.setModule("ABOUT");
        about.setUrl("http://localhost:18080/h5/about?platform=%1");
        realm.copyToRealm(about);
        realm.commitTransaction();

        settings.findViewById(R.id.settings_about).performClick();
        // The %1 placeholder is filled with the platform. For example, ...about?platform=%1
        // becomes ...about?platform=ANDROID in the "_url" extra.
        assertEquals("http://localhost:18080/h5/about?platform=ANDROID", shadowOf(settings).getNextStartedActivity().getStringExtra("_url"));
        settings.findViewById(R.id.settings_help).performClick();
        assertEquals(HelpCenterActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search in child order. It returns the first EditText found, or null if there is
     * none.
     */
    private static EditText firstEdit(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What the backend replacement holds (it has no read path for feedback and devices). */
    private static Object backendField(String name) throws Exception {
        // Reads the private "api" field from the instance returned by ensureStarted.
        Field apiField = BackendServer.class.getDeclaredField("api");
        apiField.setAccessible(true);
        Object api = apiField.get(BackendServer.ensureStarted());
        // getDeclaredField sees only fields declared on the api object's own class, not inherited
        // ones.
        Field field = api.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(api);
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> feedbacks() throws Exception {
        // An unchecked cast: the field is read as a list of JsonObject.
        return (List<JsonObject>) backendField("feedbacks");
    }
}
