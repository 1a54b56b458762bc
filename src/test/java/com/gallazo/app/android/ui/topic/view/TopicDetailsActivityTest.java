/*
 * Two tests. The first signs in as u1, makes u1 follow u2 through the backend, and opens topic t1
 * by id. After the screen's private isFollow flag becomes true, the favourite menu is turned off
 * through a confirm dialog and then on again, each step checked against both the backend follow
 * list and the toast. The pay button must then start order creation with the loaded t1 wrapped in
 * the intent. The second test opens a selection list and checks that the adapter's first item is
 * the banner with its subtitle and the second is not.
 */
package com.gallazo.app.android.ui.topic.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.main.MainTestSupport;
import com.gallazo.app.android.ui.order.view.OrderCreateActivity;
import com.gallazo.app.android.ui.topic.adapter.TopicAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** A topic opened by id (banner, favourites, web pages): favourite on and off, then pay. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailsActivityTest {

    @Before
    public void setUp() {
        MainTestSupport.reset();
    }

    @Test
    public void favouriteOffAndOnThenPayWithTheLoadedTopic() throws Exception {
        MainTestSupport.signInA();
        // Seeds the follow through the backend, so the screen starts in the followed state.
        MainTestSupport.call("PUT", "user/u1/followed", "{\"advisorId\":\"u2\",\"isFollowed\":true}", "token-a");
        TopicDetailsActivity details = Robolectric.buildActivity(TopicDetailsActivity.class,
                TopicDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), "t1")).setup().get();
        // the topic, then its follow state (t1's advisor is already followed) have arrived
        MainTestSupport.waitFor(() -> ReflectionHelpers.<Boolean>getField(details, "isFollow"));

        // While the topic is followed, the menu item asks for confirmation, and the dialog's
        // confirm button turns the favourite off.
        shadowOf(details).clickMenuItem(R.id.menu_collect);
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The backend list and the toast must both show the favourite turned off before the test
        // goes on.
        MainTestSupport.waitFor(() -> !following() && "取消收藏".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // Turning the favourite back on is waited for with no dialog step.
        shadowOf(details).clickMenuItem(R.id.menu_collect);
        MainTestSupport.waitFor(() -> following() && "收藏成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        details.findViewById(R.id.btn_pay).performClick();
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderCreateActivity.class.getName(), pay.getComponent().getClassName());
        // The topic is wrapped with Parceler. An id of t1 shows that the loaded topic is the one
        // passed on.
        Topic topic = Parcels.unwrap(pay.getParcelableExtra(TopicDetailsActivity.TOPIC));
        assertEquals("t1", topic.getId());
    }

    @Test
    public void selectionListShowsItsBannerThenTopics() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicSimpleListActivity.class)
                .putExtra(TopicSimpleListActivity.EXTRA_SELECTION_ID, "s1")
                .putExtra(TopicSimpleListActivity.EXTRA_SELECTION_IMG, "http://localhost:18080/h5/img/s1.png");
        TopicSimpleListActivity list = Robolectric.buildActivity(TopicSimpleListActivity.class, intent).setup().get();
        View root = list.getWindow().getDecorView();
        // More than one row means the banner plus at least one topic.
        MainTestSupport.waitFor(() -> MainTestSupport.count(root) > 1);
        TopicAdapter adapter = (TopicAdapter) MainTestSupport.list(root).getAdapter();
        assertTrue(adapter.getItem(0) instanceof TopicAdapter.BannerItem);
        assertEquals("面试通关", ((TopicAdapter.BannerItem) adapter.getItem(0)).item.getSubtitle());
        assertFalse(adapter.getItem(1) instanceof TopicAdapter.BannerItem);
    }

    /**
     * Reads u1's followed advisors with token-a. JsonArray.contains compares by equality, so u2 is
     * matched as a JSON string primitive.
     */
    private static boolean following() throws Exception {
        // t1's advisor is u2; other tests may leave u1 following someone else
        return MainTestSupport.call("GET", "user/u1/followed", null, "token-a").getAsJsonArray("advisors")
                .contains(new com.google.gson.JsonPrimitive("u2"));
    }
}
