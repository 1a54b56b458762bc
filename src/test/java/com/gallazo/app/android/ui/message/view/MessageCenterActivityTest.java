/*
 * Drives the message centre screens under Robolectric against the test backend. The backend is
 * reset before and after each test, so the seeded unread messages are present at the start and are
 * there again for later tests. The row helper measures and lays the list out at a fixed size until
 * enough children exist, because a RecyclerView creates no child views without layout. openDetail
 * chains the centre, list and detail screens by taking each started intent from the shadow and
 * building the next activity from it. The test checks the centre rows' text, both detail screens'
 * titles and content, and that opening a list leaves no unread messages at the backend.
 */
package com.gallazo.app.android.ui.message.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.user.UserTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages, from the Home messages frame or Me: the centre's system and campaign rows, the list
 * (which marks read) and the detail titled by its kind.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @Before
    public void setUp() throws Exception {
        // Earlier tests' orders leave newer messages: the centre is checked against the seed.
        UserTestSupport.backend().reset();
        UserTestSupport.signIn("13800000001");
    }

    @After
    public void tearDown() {
        // The seeded user's messages were marked read: give later tests the seed again.
        UserTestSupport.backend().reset();
    }

    /**
     * Returns the child at index once more than index children are laid out. Measure and layout
     * run inside the condition on every poll, because the adapter's data can arrive after the
     * first pass and a list never laid out has no children. If the list never reaches index+1
     * rows, the wait does not succeed.
     */
    private static View row(Activity activity, int listId, int index) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        UserTestSupport.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            return list.getChildCount() > index;
        });
        return list.getChildAt(index);
    }

    /**
     * Expects id to name a TextView under root: a missing id gives a NullPointerException and
     * another view type gives a ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** From a centre row through its list to the first message's detail. */
    private static Activity openDetail(MessageCenterActivity centre, int rowIndex, boolean system) throws Exception {
        View row = row(centre, R.id.message_center_list, rowIndex);
        row.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each later click's
        // intent is read fresh from the same activity.
        Intent toList = shadowOf(centre).getNextStartedActivity();
        // The default is the opposite of the expected value, so a missing extra fails instead of
        // passing. Row 0 must open the list with the system flag true and row 1 with it false.
        assertEquals(system, toList.getBooleanExtra(MessageListActivity.EXTRA_NAME_ISSYSTEM, !system));
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, toList).setup().get();
        // The click goes to the first message row's tv_detail view, not to the row itself, and
        // that click starts the detail screen read next.
        row(list, R.id.message_list, 0).findViewById(R.id.tv_detail).performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(MessageDetailActivity.class, toDetail).setup().get();
    }

    @Test
    public void centreListAndDetail() throws Exception {
        // Precondition: the seed gives u1 at least one unread message, so finding none later shows
        // that opening the list marked them read.
        assertFalse(UserTestSupport.call("GET", "user/u1/messages/unread", null,
                com.gallazo.app.android.UserSession.getInstance().getToken()).getAsJsonArray("messages").size() == 0);
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        View system = row(centre, R.id.message_center_list, 0);
        // The centre row can exist before its content is filled in, so the text is waited for
        // instead of asserted at once.
        UserTestSupport.waitFor(() -> "领路新版上线啦".equals(text(system, R.id.msg_system_content)));
        View campaign = row(centre, R.id.message_center_list, 1);
        assertEquals("新年咨询季,全场优惠", text(campaign, R.id.msg_campaign_content));

        Activity systemDetail = openDetail(centre, 0, true);
        assertEquals(systemDetail.getString(R.string.text_title_message_system), systemDetail.getTitle().toString());
        assertEquals("领路新版上线啦", text(systemDetail.getWindow().getDecorView(), R.id.tv_content));
        // Opening a list marked the messages read at the backend.
        UserTestSupport.waitFor(() -> UserTestSupport.call("GET", "user/u1/messages/unread", null,
                com.gallazo.app.android.UserSession.getInstance().getToken()).getAsJsonArray("messages").size() == 0);

        // The same centre activity is used again; openDetail already took its earlier intents, so
        // the next one read comes from this click on row 1.
        Activity campaignDetail = openDetail(centre, 1, false);
        assertEquals(campaignDetail.getString(R.string.text_title_message_campaign), campaignDetail.getTitle().toString());
        assertTrue(text(campaignDetail.getWindow().getDecorView(), R.id.tv_content).startsWith("新年咨询季"));
    }
}
