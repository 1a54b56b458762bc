/*
 * Opens the main tabs, finds the Home fragment's feed, and clicks its rows one by one until one of
 * them starts the direction guide. The guide is then built from that intent and must lay out
 * exactly four image strips, each holding a bitmap. Searching by the started class means the test
 * does not depend on where the card sits in the feed.
 */
package com.gallazo.app.android.ui.direction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.main.MainTabActivity;
import com.gallazo.app.android.ui.main.MainTestSupport;
import com.gallazo.app.android.ui.main.view.TabHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Home tab's direction-guide card opens the guide image, shown in four strips. */
@RunWith(RobolectricTestRunner.class)
public class DirectionGuideActivityTest {

    @Test
    public void homeCardOpensTheGuideInFourStrips() throws Exception {
        MainTestSupport.reset();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View home = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabHomeFragment) home = f.getView();
        }
        RecyclerView feed = MainTestSupport.list(home);
        // Waiting for position 1 to be bound ensures rows beyond the first one exist to click.
        MainTestSupport.waitFor(() -> feed.findViewHolderForAdapterPosition(1) != null);
        Intent opened = null;
        for (int i = 0; i < feed.getChildCount() && opened == null; i++) {
            feed.getChildAt(i).performClick();
            // Idling lets clicks that post their work start the activity before the queue is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Every started intent is drained; intents with no component, or for other screens,
            // are skipped.
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(DirectionGuideActivity.class.getName())) opened = next;
            }
        }
        assertNotNull(opened);

        DirectionGuideActivity guide = Robolectric.buildActivity(DirectionGuideActivity.class, opened).setup().get();
        LinearLayout strips = (LinearLayout) guide.findViewById(R.id.activity_direction_guide);
        assertEquals(4, strips.getChildCount());
        for (int i = 0; i < 4; i++) {
            // The casts fail if a strip is not an ImageView holding a BitmapDrawable.
            assertNotNull(((BitmapDrawable) ((ImageView) strips.getChildAt(i)).getDrawable()).getBitmap());
        }
    }
}
