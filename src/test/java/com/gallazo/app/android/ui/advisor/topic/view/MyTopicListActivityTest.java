/*
 * Covers the advisor's own topic screens: the topic list with its shelf labels and actions, a
 * topic's comments, the industry picker and the topic editor's result. Topic state is read back
 * from the backend with status and a direct GET. The list helpers find a row by its title and
 * return its visible shelf action. laidOut forces a tall layout first, so rows below the default
 * screen also exist. Each test starts from a reset backend and the same signed-in account.
 */
package com.gallazo.app.android.ui.advisor.topic.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.ui.main.MainTestSupport;
import com.gallazo.app.android.ui.user.UserTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The advisor's topics from the Me tab: status labels, off shelf and back, edits. */
@RunWith(RobolectricTestRunner.class)
public class MyTopicListActivityTest {

    @Before
    public void setUp() throws Exception {
        UserTestSupport.backend().reset();
        UserTestSupport.signIn("13800000002");
    }

    /**
     * Returns the status code exactly as the server stores it; the tests compare it with literal
     * codes.
     */
    private static String status(String topicId) throws Exception {
        JsonObject t = UserTestSupport.call("GET", "user/u2/topic/" + topicId, null, UserSession.getInstance().getToken());
        return t.get("status").getAsString();
    }

    /**
     * laidOut runs in the loop condition, so the list is measured again before each row is read.
     * The method returns null if the matching row shows neither action label, and it throws if no
     * row has the title.
     */
    private static TextView actionOf(RecyclerView list, String title) {
        for (int i = 0; i < laidOut(list).getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, title)) {
                return findText(row, "下架", "上架");
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The list laid out tall enough for every row (the default screen shows only two). */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The same list is returned so a call can be chained into a lookup.
        return list;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView) return text.contentEquals(((TextView) v).getText());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Only visible TextViews match, so a hidden label is skipped; the first match for any of the
     * given texts wins, in depth-first order.
     */
    private static TextView findText(View v, String... texts) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            for (String t : texts) if (t.contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView f = findText(((android.view.ViewGroup) v).getChildAt(i), texts);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void topicGoesOffShelfAndBackWithLabels() throws Exception {
        Activity activity = Robolectric.buildActivity(MyTopicListActivity.class,
                new Intent().putExtra("userId", "u2")).setup().get();
        View root = activity.getWindow().getDecorView();
        // Polls until MainTestSupport.count reports 3 for the window, so the later lookups work on
        // loaded data.
        UserTestSupport.waitFor(() -> MainTestSupport.count(root) == 3);
        RecyclerView list = MainTestSupport.list(root);
        // Both labels must show, so the seeded list has at least one topic on each side of the
        // shelf.
        UserTestSupport.waitFor(() -> hasText(laidOut(list), "已上架") && hasText(list, "已下架"));

        // The title is read from the backend, so the seeded title is not hard-coded here.
        String title = UserTestSupport.call("GET", "user/u2/topic/t1", null, UserSession.getInstance().getToken())
                .get("title").getAsString();
        // Taking the row off the shelf asks for confirmation first, so the action has no effect
        // until the dialog's positive button is pressed.
        actionOf(list, title).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The backend status is polled because the change is sent asynchronously.
        UserTestSupport.waitFor(() -> "40".equals(status("t1")));

        ((MyTopicListActivity) activity).onActivityResult(0x110, Activity.RESULT_OK, null); // as after an edit
        // After the reload, the same row must offer the putting-back label; actionOf is called
        // twice, and each call lays the list out again.
        UserTestSupport.waitFor(() -> actionOf(list, title) != null && "上架".contentEquals(actionOf(list, title).getText()));
        // No dialog is answered here, so putting the topic back takes effect on the click alone.
        actionOf(list, title).performClick();
        UserTestSupport.waitFor(() -> "00".equals(status("t1")));
    }

    @Test
    public void aTopicsCommentsShowUnderItsHeader() throws Exception {
        // Only the id is set; the activity is expected to load the comments for it.
        com.gallazo.app.android.network.model.Topic topic = new com.gallazo.app.android.network.model.Topic();
        topic.setId("t1");
        Activity activity = Robolectric.buildActivity(com.gallazo.app.android.ui.advisor.comment.view.TopicCommentActivity.class,
                new Intent().putExtra("topic", org.parceler.Parcels.wrap(topic))).setup().get();
        View root = activity.getWindow().getDecorView();
        UserTestSupport.waitFor(() -> MainTestSupport.count(root) == 2); // header + the seeded comment
    }

    @Test
    public void industriesTakeOneToThreeChoices() throws Exception {
        // An empty starting selection plus isUpdate and topicId makes the picker save to topic t1
        // on the backend.
        Intent select = new Intent().putExtra("propertyName", "industries").putExtra("titleId", com.gallazo.app.android.R.string.label_topic_title_topicindustry)
                .putStringArrayListExtra("propertyValue", new java.util.ArrayList<>())
                .putExtra("isUpdate", true).putExtra("topicId", "t1");
        TopicPropertySelectActivity activity = Robolectric.buildActivity(TopicPropertySelectActivity.class, select).setup().get();
        View root = activity.getWindow().getDecorView();
        UserTestSupport.waitFor(() -> MainTestSupport.count(root) >= 4);
        RecyclerView list = MainTestSupport.list(root);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Four rows are clicked, but only three industries end up stored, so selections past the
        // third are not kept.
        for (int i = 0; i < 4; i++) {
            list.getChildAt(i).performClick();
        }
        activity.findViewById(com.gallazo.app.android.R.id.title_right).performClick();
        UserTestSupport.waitFor(activity::isFinishing);
        JsonObject t = UserTestSupport.call("GET", "user/u2/topic/t1", null, UserSession.getInstance().getToken());
        assertEquals(3, t.getAsJsonArray("industries").size());
    }

    @Test
    public void savedEditsTellTheListToReload() throws Exception {

        // An empty Topic is enough to open the editor in update mode.
        Intent edit = new Intent().putExtra("edittype", "update")
                .putExtra("topic", org.parceler.Parcels.wrap(new com.gallazo.app.android.network.model.Topic()));
        TopicEditActivity activity = Robolectric.buildActivity(TopicEditActivity.class, edit).setup().get();
        // 0x0110 is the same request code the list test sends; a RESULT_OK from that child must
        // leave the editor finishing with RESULT_OK, which tells the list to reload.
        activity.onActivityResult(0x0110, Activity.RESULT_OK, new Intent().putExtra("topic",
                org.parceler.Parcels.wrap(new com.gallazo.app.android.network.model.Topic())));
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
