/*
 * One test starts the main tab screen, takes the discovery fragment's view and opens the first
 * service package in its list. It follows the started intent into the package detail screen and
 * checks the header title. It then waits for the backend page-view counter of p1 to reach 13.
 * Finally it clicks the filter area and checks that the topic filter request requires the 面试 tag.
 * Two static helpers give a RecyclerView fixed bounds and lay it out, because rows exist as child
 * views only after layout, and click a row by its adapter position.
 */
package com.gallazo.app.android.ui.packagedetail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.request.TopicFilterListRequest;
import com.gallazo.app.android.ui.main.MainTabActivity;
import com.gallazo.app.android.ui.main.MainTestSupport;
import com.gallazo.app.android.ui.main.view.TabDiscoveryFragment;
import com.gallazo.app.android.ui.topic.view.TopicFilterListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Discovery lists the service packages; a package opens its detail with the matching topics. */
@RunWith(RobolectricTestRunner.class)
public class PackageDetailActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the same shared support state.
        MainTestSupport.reset();
    }

    @Test
    public void discoveryPackageOpensDetailWithMatchingTopics() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Stays null if no TabDiscoveryFragment is found. If several are found, the last one's
        // view wins.
        View discovery = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabDiscoveryFragment) discovery = f.getView();
        }
        // An effectively final copy for the lambda below, because discovery is reassigned inside
        // the loop.
        View tab = discovery;
        MainTestSupport.waitFor(() -> MainTestSupport.count(tab) == 2);
        // Drains every intent started while the main screen was set up, so the next read returns
        // the one the row click starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        click(MainTestSupport.list(tab), 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PackageDetailActivity.class.getName(), intent.getComponent().getClassName());

        PackageDetailActivity detail = Robolectric.buildActivity(PackageDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        MainTestSupport.waitFor(() -> MainTestSupport.count(root) >= 2);  // header + topics tagged 面试
        RecyclerView list = MainTestSupport.list(root);
        // Lays the list out so that getChildAt(0) returns the header row.
        layout(list);
        assertEquals("简历、模拟面试、谈薪", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The counter is read from the backend and not from the screen. Opening the detail is
        // expected to bring p1's pageView total to exactly 13.
        MainTestSupport.waitFor(() -> MainTestSupport.call("GET", "misc/service_package/p1", null, null)
                .getAsJsonObject("counts").get("pageView").getAsInt() == 13);

        list.getChildAt(0).findViewById(R.id.layout_filter).performClick();
        Intent filtered = shadowOf(detail).getNextStartedActivity();
        assertEquals(TopicFilterListActivity.class.getName(), filtered.getComponent().getClassName());
        // The filter request travels as a Parcelable extra under EXTRA_FILTER.
        TopicFilterListRequest request = filtered.getParcelableExtra(TopicFilterListActivity.EXTRA_FILTER);
        assertTrue(request.getMustHave().contains("面试"));
    }

    /**
     * Measures at exactly 1080 by 4000 pixels and lays out at the same bounds, so the RecyclerView
     * creates child views for the rows that fit.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    static void click(RecyclerView list, int position) {
        layout(list);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the row must fall within the 4000-pixel height.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
