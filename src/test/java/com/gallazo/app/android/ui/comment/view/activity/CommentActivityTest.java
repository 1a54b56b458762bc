/*
 * Drives rating an order from start to finish against the test backend, which is reset before each
 * test. An advisor's comment list is opened first and holds one seeded comment. The advisee then
 * opens the rating editor twice, once by order id and once by a parcelled order, and uses the
 * second one to fill every rating bar, one tag and the text, then saves. The result is checked
 * three ways: the advisee's sent list shows two dated comments, the backend's received list for
 * the advisor has the new comment first, and a refresh on the still-open advisor screen shows two
 * rows.
 */
package com.gallazo.app.android.ui.comment.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.network.response.UserResponse;

import com.gallazo.app.android.ui.main.MainTestSupport;
import com.gallazo.app.android.ui.user.UserTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rating an order (from its detail), then the comment in "my comments" after a refresh. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Before
    public void setUp() {
        // Each test starts from the same seeded users, orders and comments, so the counts of one
        // and two below hold whatever order the tests run in.
        UserTestSupport.backend().reset();
    }

    /**
     * Adds every view under v, v included, that is an instance of type to out, depth first, and
     * returns the same list so callers can pass a fresh list inline; a match that is itself a
     * ViewGroup is still searched.
     */
    private static <T extends View> java.util.List<T> all(View v, Class<T> type, java.util.List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }

    /** Signs in and keeps the profile type as the Me tab does when it loads the user. */
    private static void signIn(String mobile, String type) throws Exception {
        // The stored profile holds only the id the backend returned and the given type; every
        // other field stays unset.
        UserResponse user = new UserResponse();
        user.setUserId(UserTestSupport.signIn(mobile));
        user.setType(type);
        UserSession.getInstance().setUserInfo(user);
    }

    @Test
    public void ratesAnOrderAndTheAdvisorSeesItAfterRefresh() throws Exception {
        // The advisor's "my comments" first holds the one seeded comment.
        signIn("13800000002", "advisor");
        // Leaving before the lists arrive: their late replies must not reach the gone screen.
        CommentDisplayActivity gone = Robolectric.buildActivity(CommentDisplayActivity.class).create().destroy().get();
        // Any pending replies run here, and the assert shows neither list fragment was set on the
        // destroyed screen.
        UserTestSupport.settle();
        assertTrue(gone.evaluateOfMyFragmrnt == null && gone.evaluateOfMeFragment == null);
        // This screen stays open through the user switch and is refreshed at the end.
        CommentDisplayActivity mine = Robolectric.buildActivity(CommentDisplayActivity.class).setup().get();
        View screen = mine.getWindow().getDecorView();
        UserTestSupport.waitFor(() -> MainTestSupport.count(screen) == 1);

        signIn("13800000001", "advisee");
        Order order = new Order();
        order.setId("o2");
        order.setAdvisorId("u2");
        order.setAdviseeId("u1");
        order.setTopicId("t2");
        // The starter that takes only the order id binds the same editor once the order has loaded.
        CommentActivity.newInstance(mine, "o2", 1);
        // The intent that newInstance started from mine is taken from the shadow and built into a
        // real editor; three children in the option container show it loaded the order and bound.
        CommentActivity byId = Robolectric.buildActivity(CommentActivity.class,
                org.robolectric.Shadows.shadowOf(mine).getNextStartedActivity()).setup().get();
        UserTestSupport.waitFor(() -> ((LinearLayout) byId.findViewById(R.id.contailer_comment)).getChildCount() == 3);
        CommentActivity rate = Robolectric.buildActivity(CommentActivity.class,
                new Intent().putExtra("_order", Parcels.wrap(order))).setup().get();
        View root = rate.getWindow().getDecorView();
        LinearLayout options = (LinearLayout) rate.findViewById(R.id.contailer_comment);
        // The option rows fill in asynchronously, so the bars are read only after all three exist.
        UserTestSupport.waitFor(() -> options.getChildCount() == 3);
        TextView save = (TextView) rate.findViewById(R.id.title_right);
        for (RatingBar bar : all(options, RatingBar.class, new java.util.ArrayList<>())) {
            bar.setRating(4);
        }
        ViewGroup tags = (ViewGroup) rate.findViewById(R.id.contailer_tag);
        // More than one child means at least one tag chip besides the add button.
        UserTestSupport.waitFor(() -> tags.getChildCount() > 1);
        tags.getChildAt(0).performClick(); // the first chip (the add button is last)
        ((EditText) all(root, EditText.class, new java.util.ArrayList<>()).get(0)).setText("很有帮助");
        // Save must be enabled once ratings, a tag and text are all set.
        assertTrue(save.isEnabled());
        save.performClick();
        // The checks below run only after the editor has finished.
        UserTestSupport.waitFor(rate::isFinishing);

        // the advisee's sent comments each show their date
        View sent = Robolectric.buildActivity(CommentDisplayActivity.class).setup().get().getWindow().getDecorView();
        // The pattern matches a month-day and hour:minute text, for example "03-15 14:30"; exactly
        // two such texts must show, one for each sent comment.
        UserTestSupport.waitFor(() -> MainTestSupport.count(sent) == 2 && all(sent, TextView.class, new java.util.ArrayList<>()).stream()
                .filter(t -> t.getText().toString().matches("\\d\\d-\\d\\d \\d\\d:\\d\\d")).count() == 2);

        // The backend is read directly with the advisor's token; the query value is passed exactly
        // as shown.
        JsonObject held = UserTestSupport.call("GET", "user/u2/comments?type=RECIEVED", null, "token-b");
        JsonArray list = held.getAsJsonArray("comments");
        assertEquals(2, list.size());
        JsonObject newest = list.get(0).getAsJsonObject();
        assertEquals("很有帮助", newest.get("content").getAsString());
        // One tag, matching the single chip clicked above.
        assertEquals(1, newest.getAsJsonArray("tags").size());

        // Pull-to-refresh in the advisor's list shows the new comment.
        signIn("13800000002", "advisor");
        RecyclerView received = MainTestSupport.list(screen);
        // The refresh layout's private listener is read by reflection and onRefresh is called on
        // it, which triggers the same reload a pull gesture would.
        com.xlf.nrl.NsRefreshLayout pull = (com.xlf.nrl.NsRefreshLayout) received.getParent();
        ((com.xlf.nrl.NsRefreshLayout.NsRefreshLayoutListener) org.robolectric.util.ReflectionHelpers.getField(pull, "listener")).onRefresh();

        UserTestSupport.waitFor(() -> MainTestSupport.count(screen) == 2);
    }
}
