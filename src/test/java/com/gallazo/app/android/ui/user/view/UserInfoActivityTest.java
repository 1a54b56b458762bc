/*
 * Drives UserInfoActivity for a freshly signed-up user, together with each editor screen it starts
 * for a result. setUp signs a new number up through UserTestSupport, opens the profile with that
 * user's id, and waits until the mobile row shows the stored phone, so the profile's first load
 * has arrived. open clicks a row, checks which editor the started intent names, and builds that
 * editor from the same intent. returnResult waits for the editor to finish and feeds its result
 * code and intent back to the profile, which is how the profile learns of the change. The tests
 * then check both the profile's text and the user as the backend holds it.
 */
package com.gallazo.app.android.ui.user.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile, from Me → user info: the user is shown, each editor saves to the backend and the
 * profile shows the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * The profile under test, rebuilt in setUp for each test.
     */
    private UserInfoActivity info;

    @Before
    public void setUp() throws Exception {
        UserTestSupport.backend();
        // A new user per test, so edits made in one test never show up in another.
        String userId = UserTestSupport.signUpNew("136");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("userId", userId);
        info = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        UserTestSupport.waitFor(() -> text(info, R.id.info_mobile_text).equals(UserSession.getInstance().getPhone()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the editor the row starts, lets the test use it, and hands its result back. */
    private <T extends Activity> T open(int row, Class<T> editor) throws Exception {
        info.findViewById(row).performClick();
        // peek leaves the intent queued; returnResult later takes it with
        // getNextStartedActivityForResult to pair the result with it. For this reason each open
        // must be followed by exactly one returnResult before the next open.
        Intent intent = shadowOf(info).peekNextStartedActivityForResult().intent;
        assertEquals(editor.getName(), intent.getComponent().getClassName());
        // Building the editor from the started intent gives it the extras the profile put there.
        T activity = Robolectric.buildActivity(editor, intent).setup().get();
        UserTestSupport.settle();
        return activity;
    }

    private void returnResult(Activity editor) throws Exception {
        // The editor's result code and intent are read only after it has finished, so they are
        // final.
        UserTestSupport.waitFor(editor::isFinishing);
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        UserTestSupport.settle();
    }

    private static void clickRow(Activity activity, int listId, String label) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // The rows are loaded asynchronously, so the test polls until the adapter has at least one
        // item.
        UserTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measures and lays the list out at 480 by 4000 pixels so the adapter's rows exist as
        // child views to search. Only rows that fit in that height are created, so a label further
        // down would give "no row".
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(firstText(row))) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * Depth-first search that returns the text of the first TextView found, or null when the
     * subtree has none. For example, a row holding an icon and then a TextView gives that
     * TextView's text.
     */
    private static String firstText(View row) {
        if (row instanceof TextView) return ((TextView) row).getText().toString();
        if (row instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) row;
            for (int i = 0; i < group.getChildCount(); i++) {
                String t = firstText(group.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void editsNameGenderLocationEducationAndYears() throws Exception {
        UserpPropertyModifyActivity name = open(R.id.info_name_layout, UserpPropertyModifyActivity.class);
        ((EditText) name.findViewById(R.id.et_value)).setText("王小明");
        // getTitleRight submits the typed value; the editor then saves and finishes, which
        // returnResult waits for.
        name.getTitleRight().performClick();
        returnResult(name);
        assertEquals("王小明", text(info, R.id.info_name_text));

        UserGenderModifyActivity gender = open(R.id.info_gender_layout, UserGenderModifyActivity.class);
        gender.findViewById(R.id.gender_female_item).performClick();
        returnResult(gender);
        assertEquals(info.getString(R.string.label_gender_female), text(info, R.id.info_gender_text));

        UserLocationModifyActivity location = open(R.id.info_location_layout, UserLocationModifyActivity.class);
        clickRow(location, R.id.location_list, "广东");
        // The location list is two-level: after the first click, settle lets the same list load
        // its second level before the city is clicked.
        UserTestSupport.settle();
        clickRow(location, R.id.location_list, "深圳");
        returnResult(location);
        assertEquals("深圳", text(info, R.id.info_location_text));

        UserEducationModifyActivity education = open(R.id.info_education_layout, UserEducationModifyActivity.class);
        clickRow(education, R.id.education_list, "硕士");
        returnResult(education);
        assertEquals("硕士", text(info, R.id.info_education_text));

        YearModifyActivity year = open(R.id.info_graduate_layout, YearModifyActivity.class);
        clickRow(year, R.id.year_list, "2020");
        returnResult(year);
        assertEquals("2020", text(info, R.id.info_graduate_text));

        // Each me() call makes a fresh GET to the backend. The backend stores gender as "F" while
        // the profile shows the label, and it stores graduateYear as a number.
        assertEquals("王小明", UserTestSupport.me().get("name").getAsString());
        assertEquals("F", UserTestSupport.me().get("gender").getAsString());
        assertEquals("硕士", UserTestSupport.me().get("highestDegree").getAsString());
        assertEquals(2020, UserTestSupport.me().get("graduateYear").getAsInt());
    }

    @Test
    public void wrongEmailIsRefused() throws Exception {
        UserpPropertyModifyActivity email = open(R.id.info_email_layout, UserpPropertyModifyActivity.class);
        ((EditText) email.findViewById(R.id.et_value)).setText("not-an-email");
        // The backend's update_property does not check the email format, so this refusal comes
        // from the editor itself: it stays open and nothing is sent.
        email.getTitleRight().performClick();
        UserTestSupport.settle();
        assertEquals(false, email.isFinishing());
        ((EditText) email.findViewById(R.id.et_value)).setText("me@example.com");
        email.getTitleRight().performClick();
        returnResult(email);
        assertEquals("me@example.com", text(info, R.id.info_email_text));
    }

    @Test
    public void avatarFromCameraIsCroppedUploadedAndSaved() throws Exception {
        // Both permissions are granted up front, so clicking the avatar row opens the chooser
        // dialog without a permission request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.info_avatar_layout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the chooser starts the camera, as the next assertion checks; item 1 is used
        // further down for a pick by URI.
        shadowOf(dialog).clickOnItem(0);
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        // The crop intent names its output file in EXTRA_OUTPUT. No crop screen runs here, so the
        // test writes a few bytes there itself before reporting RESULT_OK.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(output.getPath());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);

        // The upload and the profile save run asynchronously, so the test polls the backend until
        // the user has a non-null avatar. That value is expected to be the file URL that the
        // backend's upload_token answer builds from its own base.
        UserTestSupport.waitFor(() -> UserTestSupport.me().has("avatar")
                && !UserTestSupport.me().get("avatar").isJsonNull());
        assertTrue(UserTestSupport.me().get("avatar").getAsString().startsWith("http://localhost:18080/"));

        // A gallery pick with no local file behind it is cropped from its content URI.
        info.findViewById(R.id.info_avatar_layout).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://com.example.photos/media/1");
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // For a URI with no local file, the crop intent carries the picked URI itself as its data.
        assertEquals(picked, shadowOf(info).getNextStartedActivityForResult().intent.getData());
    }
}
