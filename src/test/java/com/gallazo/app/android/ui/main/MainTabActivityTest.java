/*
 * Runs the main tab screen against the test backend, which is reset before each test. The first
 * test checks the Home feed's item types, the update dialog and its download of the served APK,
 * and device registration. The second checks the Home interview card and the Me rows, first signed
 * out and then signed in. The third fills in the first-input form opened for a signed-in user and
 * checks that its answers reach the backend profile. The static helpers find fragments, rows,
 * texts and started intents, and are package-visible so other tests in the package can reuse them.
 */
package com.gallazo.app.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.prefs.LauncherPrefs;
import com.gallazo.app.android.ui.advice.view.MyAdviceListActivity;
import com.gallazo.app.android.ui.advisorapply.view.AdvisorApplyActivity;
import com.gallazo.app.android.ui.common.activity.WebViewActivity;
import com.gallazo.app.android.ui.favoriteadvisor.view.MyFavoriteAdvisorActivity;
import com.gallazo.app.android.ui.main.home.HomeAdapter;
import com.gallazo.app.android.ui.main.view.FirstInputUserActivity;
import com.gallazo.app.android.ui.main.view.TabHomeFragment;
import com.gallazo.app.android.ui.main.view.TabMeFragment;
import com.gallazo.app.android.ui.order.view.MyOrderListActivity;
import com.gallazo.app.android.ui.user.view.UserAuthActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The main tabs as the splash opens them. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @Before
    public void setUp() {
        MainTestSupport.reset();
    }

    @Test
    public void homeFeedUpdateDownloadAndDeviceRegistration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before the screen is created, so no runtime permission
        // request blocks the update download or the device registration checked below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();

        View home = fragment(activity, TabHomeFragment.class).getView();
        // More than nine rows are needed so that item 9 exists for the type check.
        MainTestSupport.waitFor(() -> MainTestSupport.count(home) > 9);
        HomeAdapter feed = (HomeAdapter) MainTestSupport.list(home).getAdapter();
        assertEquals(3, feed.getItem(0).viewType);  // banner of the seeded slides
        assertEquals(7, feed.getItem(9).viewType);  // topics follow the fixed cards

        // The update dialog shows only after the version check answers, so the test waits for it.
        MainTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.getButton(DialogInterface.BUTTON_NEUTRAL).isShown());  // the manifest's 1.0 may skip 1.1
        assertEquals("修复问题,提升体验", ((TextView) update.findViewById(R.id.tv)).getText().toString());
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();  // 立刻更新
        // A one-element array lets the lambda store the intent it finds, since a captured local
        // cannot be reassigned.
        Intent[] install = new Intent[1];
        MainTestSupport.waitFor(() -> {
            // Each poll drains every started intent and keeps the one typed as a package archive,
            // which is the install request.
            for (Intent i = next(activity); i != null; i = next(activity)) {
                if ("application/vnd.android.package-archive".equals(i.getType())) install[0] = i;
            }
            return install[0] != null;
        });
        String served = new java.util.Scanner(new java.net.URL("http://localhost:18080/files/app-release.apk").openStream(), "UTF-8")
                .useDelimiter("\\A").next();
        // The file the install intent points at must hold exactly what the server serves, compared
        // as UTF-8 text.
        assertEquals(served, new String(java.nio.file.Files.readAllBytes(new java.io.File(install[0].getData().getPath()).toPath()), "UTF-8"));

        // push registration succeeded, so the device was registered with the backend
        MainTestSupport.waitFor(() -> !LauncherPrefs.getDeviceId(activity).isEmpty());
    }

    @Test
    public void meEntriesSignInFirstThenOpenTheirScreens() throws Exception {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View me = fragment(activity, TabMeFragment.class).getView();
        View home = fragment(activity, TabHomeFragment.class).getView();
        // Waits until the interview card has rendered; drain then discards anything started at
        // launch, so the next intent read belongs to the click.
        MainTestSupport.waitFor(() -> findText(home, "模拟面试") != null);
        drain(activity);
        findText(home, "模拟面试").performClick();
        // Signed out, the card's URL carries empty mobile, userName and userId values.
        assertTrue(next(activity).getStringExtra(WebViewActivity.URL).endsWith("?mobile=&userName=&userId=&platform=ANDROID"));

        // Signed out, a Me row opens sign-in instead of its own screen.
        row(me, R.id.tv_order).performClick();
        assertEquals(UserAuthActivity.class.getName(), next(activity).getComponent().getClassName());

        MainTestSupport.signInA();
        // The Me tab reloads the profile here, and the wait lasts until the seeded user's name is
        // actually shown.
        activity.refreshUserDatas();
        MainTestSupport.waitFor(() -> findText(me, "小安") != null && findText(me, "小安").isShown());
        findText(home, "模拟面试").performClick();
        // Signed in, the same card's URL carries the user's mobile, name and id.
        assertTrue(next(activity).getStringExtra(WebViewActivity.URL).endsWith("?mobile=13800000001&userName=小安&userId=u1&platform=ANDROID"));
        row(me, R.id.tv_order).performClick();
        assertEquals(MyOrderListActivity.class.getName(), next(activity).getComponent().getClassName());
        row(me, R.id.tv_answer).performClick();
        assertEquals(MyAdviceListActivity.class.getName(), next(activity).getComponent().getClassName());
        row(me, R.id.tv_favorite).performClick();
        assertEquals(MyFavoriteAdvisorActivity.class.getName(), next(activity).getComponent().getClassName());
        ((View) findText(me, "入驻信息").getParent()).performClick();
        assertEquals(AdvisorApplyActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void firstInputAnswersReachTheProfileOnceSignedIn() throws Exception {
        MainTestSupport.signInA();
        // Because the user is signed in before the screen is built, the first intent it starts is
        // the first-input form.
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        Intent formIntent = next(main.get());
        assertEquals(FirstInputUserActivity.class.getName(), formIntent.getComponent().getClassName());

        FirstInputUserActivity form = Robolectric.buildActivity(FirstInputUserActivity.class, formIntent).setup().get();
        // The degree row is clicked again on every poll until a support AlertDialog is both the
        // latest dialog and showing.
        MainTestSupport.waitFor(() -> {
            row(form.getWindow().getDecorView(), R.id.tv_degree).performClick();
            // the main screen's loading dialog (a SweetAlertDialog) may still be the latest one showing
            return ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        // Each picker is confirmed with its preselected value; the chosen texts are then read back
        // from the rows.
        confirm(ShadowDialog.getLatestDialog());
        row(form.getWindow().getDecorView(), R.id.tv_graduationYear).performClick();
        confirm(ShadowDialog.getLatestDialog());
        row(form.getWindow().getDecorView(), R.id.tv_workYear).performClick();
        confirm(ShadowDialog.getLatestDialog());
        String degree = ((TextView) form.findViewById(R.id.tv_degree)).getText().toString();
        String graduated = ((TextView) form.findViewById(R.id.tv_graduationYear)).getText().toString();
        // Submit must be enabled after the three picks.
        assertTrue(form.findViewById(R.id.btn_submit).isEnabled());
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(form.isFinishing());

        // The main screen is paused and resumed, and the backend profile is then polled until
        // degree and graduation year match what the form showed; work year is not checked.
        main.pause().resume();
        MainTestSupport.waitFor(() -> {
            JsonObject user = MainTestSupport.call("GET", "user/u1", null, "token-a");
            return user.has("highestDegree") && degree.equals(user.get("highestDegree").getAsString())
                    && graduated.equals(user.get("graduateYear").getAsString());
        });
    }

    /**
     * Returns the first attached fragment of the type; if there is none, the AssertionError names
     * the missing type and fails the test.
     */
    static Fragment fragment(MainTabActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type.getName());
    }

    /**
     * The clickable row is the parent of the text view with this id; an id missing from root
     * throws a NullPointerException.
     */
    static View row(View root, int textId) {
        return (View) root.findViewById(textId).getParent();
    }

    /**
     * Depth first, returns the first TextView whose whole text equals the given text, or null if
     * none matches.
     */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void confirm(Dialog dialog) {
        ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Intent next(android.app.Activity activity) {
        // Each call consumes one queued intent and returns null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void drain(android.app.Activity activity) {
        // Discards every queued started intent so later next() calls see only new starts.
        while (next(activity) != null) {
        }
    }
}
