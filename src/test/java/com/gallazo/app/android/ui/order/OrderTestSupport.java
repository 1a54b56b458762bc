/*
 * Helpers the order tests share for acting as the two seeded users, calling the backend and
 * opening screens under Robolectric. signIn fills the UserSession singleton with A's or B's phone,
 * token and id, then with the profile loaded through the app's UserApi. call reads that session's
 * token on every request, so signing in again changes the user behind every later backend call and
 * screen. next() follows the intent the previous screen started and records the caller when it was
 * started for a result.
 */
package com.gallazo.app.android.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.response.UserResponse;
import com.gallazo.app.android.ui.order.view.OrderDetailsActivity;
import com.gallazo.app.android.ui.user.UserTestSupport;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** The order part's test helpers: a fresh backend, signing in, plain backend calls, screens. */
final class OrderTestSupport {
    /**
     * Phones of the two seeded users; signIn maps A to u1 and any other phone to u2.
     */
    static final String A = "13800000001";
    static final String B = "13800000002";

    private OrderTestSupport() {
    }

    /** Seeded sessions (TestBackend): A is u1 with "token-a", B is u2 with "token-b". */
    static String signIn(String mobile) throws Exception {
        // Called only for its effect; the returned value is not used.
        UserTestSupport.backend();
        boolean a = A.equals(mobile);
        String userId = a ? "u1" : "u2";
        UserSession session = UserSession.getInstance();
        session.setPhone(mobile);
        session.setToken(a ? "token-a" : "token-b");
        session.setUserId(userId);
        UserResponse[] profile = new UserResponse[1];
        // The one-element array carries the asynchronous profile out of the lambda. On error only
        // the stack trace is printed, and the wait does not get a profile.
        ApiManager.createService(UserApi.class).getProfile(userId).subscribe(u -> profile[0] = u, Throwable::printStackTrace);
        UserTestSupport.waitFor(() -> profile[0] != null);
        UserSession.getInstance().setUserInfo(profile[0]);
        return userId;
    }

    static JsonObject call(String method, String path, String body) throws Exception {
        // The token is read at each call, so the user signed in last is the caller.
        return UserTestSupport.call(method, path, body, UserSession.getInstance().getToken());
    }

    static String status(String orderId) throws Exception {
        // Returns the raw status string, which the tests compare as text, such as "20".
        return call("GET", "order/" + orderId, null).get("status").getAsString();
    }

    /** An order of A on topic t1 made at the backend, optionally paid through Alipay's notify call. */
    static String backendOrder(boolean paid) throws Exception {
        // Leaves A signed in, which the tests that open the detail as the advisee rely on.
        signIn(A);
        String id = call("POST", "orders", "{\"topicId\":\"t1\",\"adviseeId\":\"u1\",\"advisorId\":\"u2\",\"adviseeName\":\"安小雨\","
                + "\"requirement\":{\"contentType\":\"Text\",\"text\":{\"background\":\"背景\",\"question\":\"问题\",\"remark\":\"\"}}}")
                .get("id").getAsString();
        // For a paid order, the alipayInfo request is made first and its answer ignored; then the
        // notify endpoint is posted with the order id and an empty body.
        if (paid) {
            call("GET", "order/" + id + "/alipayInfo", null);
            UserTestSupport.status("POST", "alipay/notify?orderId=" + id, "");
        }
        return id;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        UserTestSupport.settle();
        return activity;
    }

    /** An order's detail screen once the order has loaded (its layout is inflated only then). */
    static OrderDetailsActivity details(String orderId) throws Exception {
        // open() settles once, but the order can load later, so the wait looks for a view from the
        // layout inflated after loading.
        OrderDetailsActivity detail = open(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("_order_id", orderId));
        UserTestSupport.waitFor(() -> detail.findViewById(R.id.refresh_layout) != null);
        return detail;
    }

    /** The screen the activity started last, opened with the same intent (and caller, if for a result). */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Peeked before getNextStartedActivity, which removes the intent from the queue.
        boolean forResult = shadowOf(from).peekNextStartedActivityForResult() != null;
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails naming the class actually started when it is not the expected screen.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        if (forResult) {
            // Set on the controller's activity before setup() so the calling activity is known
            // from onCreate on.
            shadowOf(controller.get()).setCallingActivity(from.getComponentName());
        }
        T activity = controller.setup().get();
        UserTestSupport.settle();
        return activity;
    }

    /** Hands the finished screen's result back to the one that started it. */
    static void returnResult(Activity to, Intent request, Activity from) throws Exception {
        // The result code and data are read from the finished screen's shadow, as its setResult
        // left them.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        UserTestSupport.settle();
    }

    /**
     * Fixed 480 by 4000 size; the tall height lets more rows be laid out as children the tests can
     * index.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
