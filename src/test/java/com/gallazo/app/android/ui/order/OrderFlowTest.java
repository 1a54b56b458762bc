/*
 * Runs the order screens under Robolectric against the test backend, switching the signed-in
 * session between seeded users A and B to act as both roles on one order. After each action the
 * order's status is read straight from the backend through OrderTestSupport.status, so the checks
 * cover server state as well as the UI. Each screen is built from the intent the previous one
 * started, taken from its shadow, and results are handed back by hand with receiveResult. The long
 * test walks the statuses 00, 20, 30, 40, 50 and 90, cancel and reject end at 93 and 92, and the
 * empty form leaves the order count unchanged.
 */
package com.gallazo.app.android.ui.order;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.ui.order.view.MyOrderListActivity;
import com.gallazo.app.android.ui.order.view.OrderCancleActivity;
import com.gallazo.app.android.ui.order.view.OrderCreateActivity;
import com.gallazo.app.android.ui.order.view.OrderDetailsActivity;
import com.gallazo.app.android.ui.order.view.OtherTimeListActivity;
import com.gallazo.app.android.ui.order.view.PayActivity;
import com.gallazo.app.android.ui.user.UserTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.LocalDateTime;

import static com.gallazo.app.android.ui.order.OrderTestSupport.A;
import static com.gallazo.app.android.ui.order.OrderTestSupport.B;
import static com.gallazo.app.android.ui.order.OrderTestSupport.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders: the form (topic detail → pay button), paying with a coupon, then the order through both
 * roles' detail screens to completion; cancel and reject with reasons; an empty requirement.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {

    /**
     * Signs in as A, loads topic t1 of advisor u2 through the app's TopicApi and wraps it into the
     * _topic extra the form reads. The one-element array carries the asynchronous result out of
     * the lambda, which can only capture effectively final locals. On error the stack trace is
     * only printed, so a failed load shows up as a wait that does not succeed.
     */
    private OrderCreateActivity openForm() throws Exception {
        OrderTestSupport.signIn(A);
        Topic[] topic = new Topic[1];
        ApiManager.createService(TopicApi.class).getTopic("u2", "t1").subscribe(t -> topic[0] = t, Throwable::printStackTrace);
        UserTestSupport.waitFor(() -> topic[0] != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCreateActivity.class)
                .putExtra("_topic", Parcels.wrap(topic[0]));
        return OrderTestSupport.open(OrderCreateActivity.class, intent);
    }

    @Test
    public void orderPaidByCouponGoesThroughBothRolesToCompletion() throws Exception {
        OrderCreateActivity form = openForm();
        assertEquals("如何准备一场成功的面试", OrderTestSupport.text(form, R.id.create_topic_title));
        ((EditText) form.findViewById(R.id.create_background)).setText("三年产品经验");
        ((EditText) form.findViewById(R.id.create_question)).setText("如何准备终面");
        form.findViewById(R.id.create_submit).performClick();
        // The pay screen is started only after the submit's backend answer. peek leaves the intent
        // queued for the getNextStartedActivity on the next line.
        UserTestSupport.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(form).getNextStartedActivity();
        String orderId = payIntent.getStringExtra("_orderId");
        // A newly created order reads status 00 at the backend.
        assertEquals("00", OrderTestSupport.status(orderId));
        // After the submit, u1's graduateYear read from the backend is 2014.
        assertEquals(2014, OrderTestSupport.call("GET", "user/u1", null).get("graduateYear").getAsInt());

        PayActivity pay = OrderTestSupport.open(PayActivity.class, payIntent);
        // The pay screen loads its order asynchronously; a non-empty title shows the data has
        // arrived before the other fields are read.
        UserTestSupport.waitFor(() -> OrderTestSupport.text(pay, R.id.pay_topic_title).length() > 0);
        assertEquals("白景行", OrderTestSupport.text(pay, R.id.pay_advisor_name));
        // the best coupon (100 off) is chosen: 实付 shows what is left of the list price 99
        UserTestSupport.waitFor(() -> "￥0.00".equals(OrderTestSupport.text(pay, R.id.pay_price)));
        // Worked case: list price 99 minus the 100 coupon would be -1, but the payable shows 0.00,
        // so the paid amount does not go below zero, while the original price keeps 99.00.
        assertEquals("￥99.00", OrderTestSupport.text(pay, R.id.pay_original_price));
        pay.findViewById(R.id.pay_button).performClick();
        // Paying finishes the pay screen with RESULT_OK, and the backend status then reads 20.
        UserTestSupport.waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("20", OrderTestSupport.status(orderId));

        // advisor: three times an hour or so from now, then confirm
        OrderTestSupport.signIn(B);
        // Opened again after switching sessions so the detail screen loads the order as advisor B,
        // with the advisor controls.
        OrderDetailsActivity advisor = details(orderId);
        RecyclerView times = (RecyclerView) advisor.findViewById(R.id.advisor_time_list);
        // One base time for all three picks gives now+65, now+70 and now+75 minutes, 5 minutes
        // apart.
        LocalDateTime now = LocalDateTime.now();
        for (int i = 0; i < 3; i++) {
            // Laid out again each round so the list's children reflect the time added in the
            // previous round.
            OrderTestSupport.layout(times);
            // The list's last child opens the date dialog.
            times.getChildAt(times.getChildCount() - 1).performClick();
            LocalDateTime t = now.plusMinutes(65 + 5 * i);
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months run from 0 while LocalDateTime months run from 1 to 12, hence the
            // minus one.
            date.updateDate(t.getYear(), t.getMonthValue() - 1, t.getDayOfMonth());
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the date dialog's callback, which shows the time dialog,
            // before getLatestDialog reads it.
            shadowOf(Looper.getMainLooper()).idle();
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(t.getHour(), t.getMinute());
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            UserTestSupport.settle();
        }
        // With three times proposed, confirm finishes the advisor screen and the status becomes
        // 30.
        advisor.findViewById(R.id.advisor_confirm).performClick();
        UserTestSupport.waitFor(advisor::isFinishing);
        assertEquals("30", OrderTestSupport.status(orderId));

        // advisee picks the first offered time
        OrderTestSupport.signIn(A);
        // Back as A, the advisee opens the time picker, takes the first row and OK, and the status
        // moves to 40.
        OrderDetailsActivity advisee = details(orderId);
        advisee.findViewById(R.id.advisee_service_time).performClick();
        OtherTimeListActivity picker = OrderTestSupport.next(advisee, OtherTimeListActivity.class);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.list);
        OrderTestSupport.layout(list);
        list.getChildAt(0).performClick();
        picker.findViewById(R.id.btn_ok).performClick();
        UserTestSupport.waitFor(() -> "40".equals(OrderTestSupport.status(orderId)));

        // advisor calls, then ends the service
        OrderTestSupport.signIn(B);
        OrderDetailsActivity call = details(orderId);
        View callButton = call.findViewById(R.id.advisor_call);
        // At this status the call button is visible; clicking it moves the backend status to 50.
        assertEquals(View.VISIBLE, callButton.getVisibility());
        callButton.performClick();
        UserTestSupport.waitFor(() -> "50".equals(OrderTestSupport.status(orderId)));
        // onRefresh reloads the order so the end-service button the next wait expects can be shown
        // for status 50; ending the service gives 90.
        call.onRefresh();
        UserTestSupport.waitFor(() -> call.findViewById(R.id.advisor_end_service).getVisibility() == View.VISIBLE);
        call.findViewById(R.id.advisor_end_service).performClick();
        UserTestSupport.waitFor(() -> "90".equals(OrderTestSupport.status(orderId)));
    }

    @Test
    public void myOrdersRowOpensItsDetailAndItsPayment() throws Exception {
        // An unpaid order (false), so its row offers both the detail and the pay button.
        String orderId = OrderTestSupport.backendOrder(false);
        MyOrderListActivity list = OrderTestSupport.open(MyOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.order_recycler);
        // Rows arrive from the backend asynchronously; layout runs only once there is at least
        // one.
        UserTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        OrderTestSupport.layout(rows);
        rows.getChildAt(0).findViewById(R.id.order_item_detail).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the whole Order parcel as _order, while the pay screen below gets
        // just the id as _orderId.
        assertEquals(orderId, ((Order) Parcels.unwrap(detail.getParcelableExtra("_order"))).getId());
        rows.getChildAt(0).findViewById(R.id.order_item_pay).performClick();
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderId, pay.getStringExtra("_orderId"));

        // back from the detail with RESULT_OK (the order was cancelled there): the row is reloaded and redrawn
        OrderTestSupport.call("PUT", "order/" + orderId + "/cancel", "{\"reasons\":[\"其他\"]}");
        // The same intent the list started is passed back, so the result matches the request it
        // made.
        shadowOf(list).receiveResult(detail, Activity.RESULT_OK, null);
        // findViewHolderForAdapterPosition is used rather than getChildAt because the reload
        // redraws the rows. The pay button of the cancelled order must become GONE.
        UserTestSupport.waitFor(() -> rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_item_pay).getVisibility() == View.GONE);
    }

    @Test
    public void emptyRequirementIsRefused() throws Exception {
        OrderCreateActivity form = openForm();
        // The count is taken before the click, so an equal count afterwards shows no order reached
        // the backend.
        int orders = OrderTestSupport.call("GET", "user/u1/orders?size=100", null).getAsJsonArray("orders").size();
        // Submitting with background and question left empty must show the required-background
        // toast and start no screen.
        form.findViewById(R.id.create_submit).performClick();
        UserTestSupport.settle();
        assertEquals(form.getString(R.string.error_require_background), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(form).peekNextStartedActivity() == null);
        assertEquals(orders, OrderTestSupport.call("GET", "user/u1/orders?size=100", null).getAsJsonArray("orders").size());
    }

    /** Ticks the first reason on the cancel/reject screen the detail screen opened, and sends it. */
    private static OrderCancleActivity sendReason(OrderDetailsActivity detail) throws Exception {
        // next throws if the detail screen started something other than OrderCancleActivity.
        OrderCancleActivity reasons = OrderTestSupport.next(detail, OrderCancleActivity.class);
        LinearLayout boxes = (LinearLayout) reasons.findViewById(R.id.chk_container);
        ((CheckBox) boxes.getChildAt(0)).setChecked(true);
        reasons.findViewById(R.id.btn_ok).performClick();
        UserTestSupport.waitFor(reasons::isFinishing);
        return reasons;
    }

    @Test
    public void adviseeCancelsWithAReason() throws Exception {
        // A paid order made at the backend; backendOrder leaves A signed in, so the detail opens
        // as the advisee.
        String orderId = OrderTestSupport.backendOrder(true);
        OrderDetailsActivity detail = details(orderId);
        detail.findViewById(R.id.advisee_cancel).performClick();
        OrderCancleActivity reasons = OrderTestSupport.next(detail, OrderCancleActivity.class);
        // OK with nothing ticked must send nothing and keep the screen open. Only after a reason
        // is ticked does it finish and the status read 93.
        reasons.findViewById(R.id.btn_ok).performClick();
        UserTestSupport.settle();
        assertFalse("no reason ticked: nothing sent", reasons.isFinishing());
        ((CheckBox) ((LinearLayout) reasons.findViewById(R.id.chk_container)).getChildAt(0)).setChecked(true);
        reasons.findViewById(R.id.btn_ok).performClick();
        UserTestSupport.waitFor(reasons::isFinishing);
        assertEquals("93", OrderTestSupport.status(orderId));
    }

    @Test
    public void advisorRejectsWithAReason() throws Exception {
        String orderId = OrderTestSupport.backendOrder(true);
        // backendOrder left A signed in, so B is signed in here to get the advisor's reject
        // control.
        OrderTestSupport.signIn(B);
        OrderDetailsActivity detail = details(orderId);
        detail.findViewById(R.id.advisor_reject).performClick();
        OrderCancleActivity reasons = sendReason(detail);
        // sendReason returns the finished screen so its result code can be checked after it is
        // gone.
        assertEquals(Activity.RESULT_OK, shadowOf(reasons).getResultCode());
        assertEquals("92", OrderTestSupport.status(orderId));
    }
}
