/*
 * Makes the signed-in user follow an advisor through the backend, opens the favourites list for
 * that user and taps its only row. The started intent must be the topic details screen for the
 * advisor's first topic, using the id the backend lists first.
 */
package com.gallazo.app.android.ui.favoriteadvisor.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallazo.app.android.ui.main.MainTestSupport;
import com.gallazo.app.android.ui.topic.view.TopicDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Favourite advisors from the Me tab; a row opens the advisor's first topic. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteAdvisorActivityTest {

    @Before
    public void setUp() {
        MainTestSupport.reset();
    }

    @Test
    public void rowOpensTheAdvisorsFirstTopic() throws Exception {
        MainTestSupport.signInA();
        // After this PUT the user follows exactly one advisor, so the list waits for one row.
        MainTestSupport.call("PUT", "user/u1/followed", "{\"advisorId\":\"u3\",\"isFollowed\":true}", "token-a");
        MyFavoriteAdvisorActivity activity = Robolectric.buildActivity(MyFavoriteAdvisorActivity.class,
                new Intent().putExtra("userId", "u1")).setup().get();
        View root = activity.getWindow().getDecorView();
        MainTestSupport.waitFor(() -> MainTestSupport.count(root) == 1);
        RecyclerView list = MainTestSupport.list(root);
        // The list is measured and laid out by hand at a fixed 1080 by 1920 so the RecyclerView
        // has a child row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        // The row is clicked again on every poll until a start appears; peek leaves the intent
        // queued for the read below.
        MainTestSupport.waitFor(() -> {
            row.performClick();
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicDetailsActivity.class.getName(), topic.getComponent().getClassName());
        // The expected id is fetched without a token, from the first entry of the advisor's
        // topics.
        String first = MainTestSupport.call("GET", "user/u3/topics", null, null).getAsJsonArray("topics")
                .get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(first, topic.getStringExtra("topicId"));
    }
}
