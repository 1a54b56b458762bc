/*
 * The setup drives the local backend through a whole consultation with raw HTTP calls. A new
 * advisee signs up, orders topic t1 and pays through the payment-notify call; the advisor suggests
 * a time, the advisee confirms it, and the advisor writes an advice. The setup then copies the
 * backend's H5 URL list into Realm as UrlBean rows. The test opens the list and waits for the row,
 * then checks its texts and the intent its click starts.
 */
package com.gallazo.app.android.ui.advice.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.ui.user.UserTestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My advices, from Me: the advices the user received are listed, a tap opens the advice page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAdviceListActivityTest {
    private String adviceId;

    @Before
    public void setUp() throws Exception {
        // The seeded advisor's name as given, whatever earlier tests edited.
        UserTestSupport.backend().reset();
        // An advisor (u2) sends an advice on a consultation with a new advisee.
        String advisor = token("13800000002");
        // The advisee is a newly signed-up user, so the received list holds only the advice
        // written below.
        UserTestSupport.signUpNew("134");
        String advisee = UserSession.getInstance().getToken();
        String orderId = UserTestSupport.call("POST", "orders",
                "{\"topicId\":\"t1\",\"requirement\":{\"contentType\":\"TEXT\",\"text\":\"想转行\"}}", advisee).get("id").getAsString();
        // Each step uses the token of the party that acts in it: the advisee pays and picks the
        // time, the advisor suggests the time and writes the advice; the notify call goes without
        // a token.
        UserTestSupport.call("GET", "order/" + orderId + "/alipayInfo", null, advisee);
        UserTestSupport.status("POST", "alipay/notify", "{\"out_trade_no\":\"" + orderId + "\"}");
        UserTestSupport.call("PUT", "order/" + orderId + "/advisor_confirm", "{\"suggestTimes\":[\"2030-01-10T02:00:00.000Z\"]}", advisor);
        // The service time chosen is exactly the one the advisor suggested.
        UserTestSupport.call("PUT", "order/" + orderId + "/advisee_confirm", "{\"serviceTime\":\"2030-01-10T02:00:00.000Z\"}", advisee);
        adviceId = UserTestSupport.call("POST", "order/" + orderId + "/advice", "{\"content\":\"多做项目\"}", advisor).get("id").getAsString();

        // The H5 address book the main screen keeps in Realm.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The URL list is fetched without a body or token before its entries are copied.
        for (JsonElement e : UserTestSupport.call("GET", "misc/h5Urls", null, null).getAsJsonArray("urls")) {
            UrlBean bean = new UrlBean();
            bean.setModule(e.getAsJsonObject().get("module").getAsString());
            bean.setUrl(e.getAsJsonObject().get("url").getAsString());
            realm.copyToRealm(bean);
        }
        realm.commitTransaction();
        realm.close();
    }

    private static String token(String mobile) throws Exception {
        // The captcha is read back from the backend's lastCaptcha, since no SMS is sent in the
        // test.
        UserTestSupport.call("POST", "misc/captcha/send", "{\"captchaType\":\"SMS\",\"mobile\":\"" + mobile + "\"}", null);
        JsonObject auth = UserTestSupport.call("POST", "users/signin", "{\"mobile\":\"" + mobile + "\",\"captcha\":\""
                + UserTestSupport.backend().lastCaptcha(mobile) + "\"}", null);
        return auth.get("token").getAsString();
    }

    @Test
    public void listsReceivedAdviceAndOpensItsPage() throws Exception {
        MyAdviceListActivity activity = Robolectric.buildActivity(MyAdviceListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.my_advice_list);
        // waitFor repeats the check until it holds. Each pass measures and lays out the list at
        // 480 x 2000 px by hand, so the RecyclerView creates rows for the data that has arrived;
        // without a layout pass getChildCount stays 0.
        UserTestSupport.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            // Exactly one row is expected, named after the seeded advisor, whose name the reset in
            // setUp restores.
            return list.getChildCount() == 1
                    && "白景行".equals(((TextView) list.getChildAt(0).findViewById(R.id.advice_name)).getText().toString());
        });
        View row = list.getChildAt(0);
        assertEquals("多做项目", ((TextView) row.findViewById(R.id.advice_content)).getText().toString());
        // The incoming marker is expected to show on an advice the user received.
        assertEquals(View.VISIBLE, row.findViewById(R.id.advice_incoming).getVisibility());

        row.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The started page carries its address in the "_url" extra, which must contain the id of
        // the advice created in setUp.
        String url = page.getStringExtra("_url");
        assertTrue(url, url.contains("h5/advice/" + adviceId));
    }
}
