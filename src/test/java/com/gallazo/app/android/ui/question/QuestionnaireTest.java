/*
 * Three tests drive questionnaire screens. Each activity is built from the intent its caller
 * started for a result, and its result intent is passed back with receiveResult, so the caller
 * handles it as a returned result. Helpers read every row's texts from the first RecyclerView
 * under an activity, find a row by one of its texts, type into the text input screen, and fetch
 * user u2's templates from the backend. The tests create a template and edit it in place, pick a
 * template for a chat caller and delete it from Me, and answer a received questionnaire as the
 * other user. Backend state is reset before and after each test.
 */
package com.gallazo.app.android.ui.question;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.ui.question.view.AdvisorFillQuestionActivity;
import com.gallazo.app.android.ui.question.view.MyQuestionnaireActivity;
import com.gallazo.app.android.ui.question.view.QuestionAddActivity;
import com.gallazo.app.android.ui.question.view.QuestionInputActivity;
import com.gallazo.app.android.ui.question.view.QuestionnaireEditActivity;
import com.gallazo.app.android.ui.user.UserTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.gallazo.app.android.ui.chat.ChatTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Questionnaire templates from Me (and the chat's pick), and answering a received questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    @Before
    public void setUp() throws Exception {
        UserTestSupport.backend().reset();
    }

    @After
    public void tearDown() {
        // Signs out of IM before the backend reset, so the next test starts without an IM session.
        signOutIm();
        UserTestSupport.backend().reset();
    }

    /**
     * Lays the list out at 480 by 3000 pixels, then collects the texts of each child row in
     * display order. Only rows that fit in that height are included.
     */
    private static List<String> rowTexts(Activity activity) throws Exception {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.addAll(texts(list.getChildAt(i)));
        return out;
    }

    private static View rowWith(Activity activity, String text) throws Exception {
        // Called only for its layout, so the list's children exist before they are searched.
        rowTexts(activity);
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // Returns null when no row holds the text. The waits written as rowWith(...) != null
        // depend on this.
        return null;
    }

    /** Types the text in the input screen the intent opens and returns its result. */
    private static Intent input(Intent toInput, String text) {
        QuestionInputActivity input = Robolectric.buildActivity(QuestionInputActivity.class, toInput).setup().get();
        ((EditText) input.findViewById(R.id.et_content)).setText(text);
        input.findViewById(R.id.title_right).performClick();
        // Callers pass this intent to receiveResult together with RESULT_OK.
        return shadowOf(input).getResultIntent();
    }

    private static JsonArray templates() throws Exception {
        // Sends the current session token, so a user must be signed in. The path always reads u2's
        // templates.
        return UserTestSupport.call("GET", "user/u2/questionnaire_templates", null,
                UserSession.getInstance().getToken()).getAsJsonArray("templates");
    }

    @Test
    public void templateCreatedWithAnItemEditedInPlace() throws Exception {
        signIn("13800000002");
        MyQuestionnaireActivity mine = Robolectric.buildActivity(MyQuestionnaireActivity.class).setup().get();
        // Waiting for the existing template 咨询前了解 shows the list has loaded.
        UserTestSupport.waitFor(() -> rowTexts(mine).contains("咨询前了解"));
        withText(mine.getWindow().getDecorView(), mine.getString(R.string.questionnaire_add)).performClick();
        // toEditor is kept so the editor's result can be delivered under this same request later.
        ShadowActivity.IntentForResult toEditor = shadowOf(mine).getNextStartedActivityForResult();
        QuestionnaireEditActivity editor = Robolectric.buildActivity(QuestionnaireEditActivity.class, toEditor.intent).setup().get();

        addQuestion(editor, "你的目标?", "求职", "转行");
        UserTestSupport.waitFor(() -> rowTexts(editor).contains("1.你的目标?"));
        assertTrue(rowTexts(editor).contains("A.求职\tB.转行\t"));  // before saving, the blank C and D show nothing

        // Clicking an existing question row opens the add-question screen again, this time for
        // that item.
        rowWith(editor, "1.你的目标?").performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(editor).getNextStartedActivityForResult();
        QuestionAddActivity edit = Robolectric.buildActivity(QuestionAddActivity.class, toEdit.intent).setup().get();
        // settle lets the edit screen fill its fields before the question text is looked up.
        UserTestSupport.settle();
        ((View) withText(edit.getWindow().getDecorView(), "你的目标?").getParent()).performClick();
        ShadowActivity.IntentForResult toInput2 = shadowOf(edit).getNextStartedActivityForResult();
        // The new question text from the input screen goes straight back to the edit screen as a
        // RESULT_OK result.
        shadowOf(edit).receiveResult(toInput2.intent, Activity.RESULT_OK, input(toInput2.intent, "你的目标是什么?"));
        edit.findViewById(R.id.title_right).performClick();
        shadowOf(editor).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        UserTestSupport.waitFor(() -> rowTexts(editor).contains("1.你的目标是什么?"));
        // The old text must be gone, which shows the edit replaced the item instead of adding a
        // second one.
        assertFalse(rowTexts(editor).contains("1.你的目标?"));

        // Lays the list out first, because findViewById on the next line must reach
        // tv_questionname.
        rowTexts(editor);
        ((View) editor.findViewById(R.id.tv_questionname).getParent()).performClick();
        ShadowActivity.IntentForResult toName = shadowOf(editor).getNextStartedActivityForResult();
        // The name result is built by hand with a "value" extra instead of going through the input
        // screen. The editor is expected to read that extra.
        shadowOf(editor).receiveResult(toName.intent, Activity.RESULT_OK, new Intent().putExtra("value", "入门问卷"));
        editor.findViewById(R.id.title_right).performClick();
        UserTestSupport.waitFor(editor::isFinishing);
        shadowOf(mine).receiveResult(toEditor.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        UserTestSupport.waitFor(() -> rowTexts(mine).contains("入门问卷"));
        // Index 1, after the single template already present. The second test shows that only one
        // template is left before its delete.
        JsonObject saved = templates().get(1).getAsJsonObject();
        assertEquals("入门问卷", saved.get("title").getAsString());
        // Exactly one item is saved, because the earlier edit changed the question instead of
        // adding one.
        assertEquals(1, saved.getAsJsonArray("items").size());
        assertEquals("你的目标是什么?", saved.getAsJsonArray("items").get(0).getAsJsonObject().get("question").getAsString());

        // opened again, the saved item shows the two filled options only
        rowWith(mine, "入门问卷").performClick();
        QuestionnaireEditActivity reopened = Robolectric.buildActivity(QuestionnaireEditActivity.class,
                shadowOf(mine).getNextStartedActivityForResult().intent).setup().get();
        UserTestSupport.waitFor(() -> rowTexts(reopened).contains("A.求职\tB.转行\t"));
        // a question added to the saved questionnaire shows there at once
        addQuestion(reopened, "你期望的城市?", "杭州", "深圳");
        // Numbered 2, which shows the new question went after the saved one.
        UserTestSupport.waitFor(() -> rowTexts(reopened).contains("2.你期望的城市?"));
        assertTrue(rowTexts(reopened).contains("A.杭州\tB.深圳\t"));
    }

    /** Adds a single-choice question with options A and B filled, C and D left blank, through 添加问题. */
    private static void addQuestion(QuestionnaireEditActivity editor, String question, String a, String b) throws Exception {
        editor.findViewById(R.id.btn_add_question).performClick();
        ShadowActivity.IntentForResult toAdd = shadowOf(editor).getNextStartedActivityForResult();
        QuestionAddActivity add = Robolectric.buildActivity(QuestionAddActivity.class, toAdd.intent).setup().get();
        // settle lets the field labels appear before they are searched for.
        UserTestSupport.settle();
        // Pairs of field label and value to type. The labels come from string resources, so they
        // match the texts the screen shows.
        String[][] fields = {{add.getString(R.string.question_label_question), question},
                {add.getString(R.string.question_option_a), a}, {add.getString(R.string.question_option_b), b}};
        // For each field, the label's parent is clicked, the input screen is run with the value,
        // and its result goes back to the add screen.
        for (String[] field : fields) {
            ((View) withText(add.getWindow().getDecorView(), field[0]).getParent()).performClick();
            ShadowActivity.IntentForResult toInput = shadowOf(add).getNextStartedActivityForResult();
            shadowOf(add).receiveResult(toInput.intent, Activity.RESULT_OK, input(toInput.intent, field[1]));
        }
        add.findViewById(R.id.title_right).performClick();
        // The result intent is read only after the add screen is finishing.
        UserTestSupport.waitFor(add::isFinishing);
        shadowOf(editor).receiveResult(toAdd.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
    }

    @Test
    public void templatePickedForTheChatAndDeletedFromMe() throws Exception {
        signIn("13800000002");
        // The controller is not set up yet, so the calling activity can be set before creation and
        // the screen opens in picking mode.
        ActivityController<MyQuestionnaireActivity> picking = Robolectric.buildActivity(MyQuestionnaireActivity.class);
        shadowOf(picking.get()).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), "chat"));
        MyQuestionnaireActivity pick = picking.setup().get();
        UserTestSupport.waitFor(() -> rowWith(pick, "咨询前了解") != null);
        rowWith(pick, "咨询前了解").performClick();
        ShadowActivity.IntentForResult toSend = shadowOf(pick).getNextStartedActivityForResult();
        QuestionnaireEditActivity send = Robolectric.buildActivity(QuestionnaireEditActivity.class, toSend.intent).setup().get();
        // With a caller set, the same button is clicked, and the editor's result code and intent
        // are forwarded unchanged to the picker.
        send.findViewById(R.id.btn_add_question).performClick();
        shadowOf(pick).receiveResult(toSend.intent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        // The picker finishes itself and returns the picked template id, qt1.
        assertTrue(pick.isFinishing());
        assertEquals("qt1", shadowOf(pick).getResultIntent().getStringExtra(MyQuestionnaireActivity.RESULT_TEMPLATE_ID));

        // A second instance with no caller, so opening a row leads to viewing and deleting the
        // template.
        MyQuestionnaireActivity mine = Robolectric.buildActivity(MyQuestionnaireActivity.class).setup().get();
        UserTestSupport.waitFor(() -> rowWith(mine, "咨询前了解") != null);
        rowWith(mine, "咨询前了解").performClick();
        QuestionnaireEditActivity view = Robolectric.buildActivity(QuestionnaireEditActivity.class,
                shadowOf(mine).getNextStartedActivityForResult().intent).setup().get();
        // The title button brings up a confirm dialog, and its positive button confirms the
        // delete.
        view.findViewById(R.id.title_right).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserTestSupport.waitFor(view::isFinishing);
        UserTestSupport.waitFor(() -> !rowTexts(mine).contains("咨询前了解"));
        // After the reset, 咨询前了解 was the only template, so deleting it leaves none.
        assertEquals(0, templates().size());
    }

    @Test
    public void receivedQuestionnaireIsAnsweredAndSubmitted() throws Exception {
        signIn("13800000002");
        // Signed in as 13800000002, the test creates a questionnaire from template qt1 for order
        // o1, sent from u2 to u1, and keeps its id.
        String id = UserTestSupport.call("POST", "questionnaire",
                "{\"templateId\":\"qt1\",\"orderId\":\"o1\",\"senderId\":\"u2\",\"receiverId\":\"u1\"}",
                UserSession.getInstance().getToken()).get("id").getAsString();
        // Switches to the receiving account before the fill screen is opened.
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvisorFillQuestionActivity.class)
                .putExtra(AdvisorFillQuestionActivity.EXTRA_NAME_QUESTIONNAIRE_ID, id);
        AdvisorFillQuestionActivity fill = Robolectric.buildActivity(AdvisorFillQuestionActivity.class, intent).setup().get();
        // The submit row is the last row, so waiting for it shows every question row is present.
        UserTestSupport.waitFor(() -> rowTexts(fill).contains(fill.getString(R.string.questionnaire_submit)));
        ((View) withText(rowWith(fill, "B.1-3年"), "B.1-3年").getParent()).performClick();
        // settle lets the option choice take effect before the text answer is typed.
        UserTestSupport.settle();
        find(rowWith(fill, "你最想解决的问题是什么?"), EditText.class).setText("转行");
        rowWith(fill, fill.getString(R.string.questionnaire_submit)).performClick();
        UserTestSupport.waitFor(fill::isFinishing);
        JsonObject q = UserTestSupport.call("GET", "questionnaire/" + id, null, UserSession.getInstance().getToken());
        // The submitted questionnaire's status is compared as the string "10".
        assertEquals("10", q.get("status").getAsString());
        // Replies keep question order. The choice answer is stored with its letter prefix, as
        // B.1-3年, and the text answer as typed.
        assertEquals("[{\"itemId\":\"qi1\",\"content\":\"B.1-3年\"},{\"itemId\":\"qi2\",\"content\":\"转行\"}]", q.get("reply").toString());
    }
}
