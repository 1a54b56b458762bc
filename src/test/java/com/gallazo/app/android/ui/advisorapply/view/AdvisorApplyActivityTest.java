/*
 * Takes a newly signed-up user through the two-step advisor application and checks what the
 * backend stores. The form model is read from each activity's private "model" field and its edit
 * handlers are called directly. Each started editor is answered through answer, which consumes the
 * recorded start and delivers a result. Other tests cover a form kept after the screen is
 * destroyed, the photo and avatar cells, and the email editor's validation.
 */
package com.gallazo.app.android.ui.advisorapply.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyModel;
import com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter;
import com.gallazo.app.android.ui.user.UserTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Applying as advisor from the Me tab (step 1 form, step 2 topic, submit, status). */
@RunWith(RobolectricTestRunner.class)
public class AdvisorApplyActivityTest {

    @Before
    public void setUp() {
        // No one is signed in here; each test signs up its own user, so no application is seeded.
        UserTestSupport.backend().reset();
    }

    private static AdvisorApplyModel model(Activity activity) {
        // The model is not exposed, so a rename of the field named "model" breaks every test in
        // this class.
        return ReflectionHelpers.getField(activity, "model");
    }

    /** Answers the editor the form opened last, as that editor would. */
    private static void answer(Activity activity, String key, Object value) {
        // Reads the most recent start, so it must follow the edit call that opened the editor it
        // answers.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The extra type follows the value: an Integer is stored as an int extra, and any other
        // value is cast to String, which fails for other types.
        Intent data = value instanceof Integer ? new Intent().putExtra(key, (Integer) value) : new Intent().putExtra(key, (String) value);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
    }

    @Test
    public void firstTimeApplicantFillsBothStepsAndTheBackendHoldsTheApplication() throws Exception {
        // The returned id is the path key for reading the application back.
        String userId = UserTestSupport.signUpNew("139");
        AdvisorApplyActivity activity = Robolectric.buildActivity(AdvisorApplyActivity.class).setup().get();
        RelativeLayout status = (RelativeLayout) activity.findViewById(R.id.contailer_status);
        UserTestSupport.waitFor(() -> status.getChildCount() == 1); // the "apply" block of a 404
        AdvisorApplyModel form = model(activity);
        form.editName(null);
        answer(activity, "name", "王导师");
        form.editEmail(null);
        answer(activity, "email", "wang@example.com");
        form.editCompany(null);
        answer(activity, "company", "某咨询公司");
        form.editOccupy(null);
        answer(activity, "occupy", "合伙人");
        form.editEducation(null);
        answer(activity, "education", "硕士");
        form.editWorkYear(null);
        answer(activity, "graduate", 0); // "not working yet"
        // A zero work year is shown as a label, not as the number.
        assertEquals("未参加工作", form.workYearField.get());
        form.editWorkYear(null); // used to throw NumberFormatException
        // Reopening the editor passes the stored 0 back; the -1 default tells a missing extra
        // apart from that 0.
        assertEquals(0, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("graduate", -1));
        // The avatar URL is set straight on the model in place of an upload.
        form.avatarField.set("http://localhost:18080/files/a.png");
        form.onSubmitClick(null);

        // Submitting step one opens step two rather than sending anything.
        Intent step2 = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AdvisorTopicIntroduceActivity.class.getName(), step2.getComponent().getClassName());
        AdvisorTopicIntroduceActivity second = Robolectric.buildActivity(AdvisorTopicIntroduceActivity.class, step2).setup().get();
        AdvisorApplyPresenter topic = ReflectionHelpers.getField(second, "model");
        topic.setTopicTitle("如何转型做产品");
        topic.setContent("从技术到产品的路径");
        topic.setExperience("十年经验");
        topic.setCertificate("PMP");
        topic.setSuggestTime("周末");
        topic.onSubmitClick(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserTestSupport.waitFor(() -> second.isFinishing());

        JsonObject held = UserTestSupport.call("GET", "user/" + userId + "/application", null,
                com.gallazo.app.android.UserSession.getInstance().getToken());
        // The stored application carries the step-one fields, the zero job year and the step-two
        // topic; "10" is compared as the status the server reports.
        assertEquals("10", held.get("status").getAsString());
        assertEquals("wang@example.com", held.get("email").getAsString());
        assertEquals(0, held.get("jobYear").getAsInt());
        assertEquals("如何转型做产品", held.getAsJsonObject("topic").get("title").getAsString());
    }

    @Test
    public void theFormIsKeptBetweenVisits() throws Exception {
        UserTestSupport.signUpNew("137");
        // The controller is kept so this instance can be torn down fully before the second visit.
        ActivityController<AdvisorApplyActivity> first = Robolectric.buildActivity(AdvisorApplyActivity.class).setup();
        RelativeLayout status = (RelativeLayout) first.get().findViewById(R.id.contailer_status);
        UserTestSupport.waitFor(() -> status.getChildCount() == 1);
        model(first.get()).setName("李四");
        model(first.get()).setWorkYear(0);
        // Destroying the first screen means the values seen next cannot come from this instance.
        first.pause().stop().destroy();

        AdvisorApplyActivity again = Robolectric.buildActivity(AdvisorApplyActivity.class).setup().get();
        UserTestSupport.waitFor(() -> "李四".equals(model(again).nameField.get()));
        assertEquals("未参加工作", model(again).workYearField.get());
        RelativeLayout block = (RelativeLayout) again.findViewById(R.id.contailer_status);
        // With a form kept between visits, the status area still holds exactly one block.
        assertEquals(1, block.getChildCount());
    }

    @Test
    public void photosStartWithAnAddCellAndTheAvatarCanBeViewedAndDeleted() throws Exception {
        UserTestSupport.signUpNew("136");
        AdvisorApplyActivity activity = Robolectric.buildActivity(AdvisorApplyActivity.class).setup().get();
        AdvisorApplyModel form = model(activity);
        assertEquals(1, form.getAdapter().getItemCount()); // the "add photo" cell
        form.avatarField.set("http://localhost:18080/files/a.png");
        form.onAvatarClick(null);
        Intent viewer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SingleImageDisplayActivity.class.getName(), viewer.getComponent().getClassName());
        shadowOf(activity).receiveResult(viewer, Activity.RESULT_OK, null); // "delete" confirmed there
        // Confirming in the viewer clears the avatar from the form.
        assertEquals(null, form.avatarField.get());
    }

    @Test
    public void anInvalidEmailIsRefusedAndAValidOneReturned() {

        // The null value is cast to String to pick the right putExtra overload; the "extra" value
        // names the result key, which is read back below as "email".
        Intent intent = new Intent().putExtra("hintId", R.string.hint_advisor_apply_email)
                .putExtra("titleId", R.string.label_userinfo_email).putExtra("value", (String) null).putExtra("extra", "email");
        AdvisorApplyPropertyModifyActivity editor = Robolectric.buildActivity(AdvisorApplyPropertyModifyActivity.class, intent).setup().get();
        EditText input = (EditText) editor.findViewById(R.id.et_value);
        input.setText("not-an-email");
        editor.findViewById(R.id.title_right).performClick();
        // An invalid address keeps the editor open and shows a toast instead.
        assertFalse(editor.isFinishing());
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());

        input.setText("ok@example.com");
        editor.findViewById(R.id.title_right).performClick();
        assertTrue(editor.isFinishing());
        assertEquals("ok@example.com", shadowOf(editor).getResultIntent().getStringExtra("email"));
    }
}
