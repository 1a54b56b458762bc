/*
 * Checks three rules of the order screens against the test backend. Each order test starts from an
 * order made at the backend by OrderTestSupport.backendOrder. With only two proposed times the
 * advisor's confirm shows a toast and the status stays 20. Back on the advisee's time picker after
 * tapping a row finishes the picker without a choice, so the status stays 30. A ten-second voice
 * recording on the form is kept and offered for playback.
 */
package com.gallazo.app.android.ui.order;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.order.view.OrderCreateActivity;
import com.gallazo.app.android.ui.order.view.OrderDetailsActivity;
import com.gallazo.app.android.ui.order.view.OtherTimeListActivity;
import com.gallazo.app.android.ui.user.UserTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

import static com.gallazo.app.android.ui.order.OrderTestSupport.A;
import static com.gallazo.app.android.ui.order.OrderTestSupport.B;
import static com.gallazo.app.android.ui.order.OrderTestSupport.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules the order jobs rest on: three proposed times, Back leaves the time unpicked, a kept recording. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @Test
    public void advisorMustProposeThreeTimes() throws Exception {
        String orderId = OrderTestSupport.backendOrder(true);
        OrderTestSupport.signIn(B);
        OrderDetailsActivity advisor = details(orderId);
        RecyclerView times = (RecyclerView) advisor.findViewById(R.id.advisor_time_list);
        // Only two times are added, one short of the three confirm needs; they are 3 and 4 hours
        // ahead.
        for (int i = 0; i < 2; i++) {
            OrderTestSupport.layout(times);
            times.getChildAt(times.getChildCount() - 1).performClick();
            LocalDateTime t = LocalDateTime.now().plusHours(3 + i);
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Months are zero-based in DatePicker, hence the minus one.
            date.updateDate(t.getYear(), t.getMonthValue() - 1, t.getDayOfMonth());
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the date dialog's callback show the time dialog before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(t.getHour(), t.getMinute());
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            UserTestSupport.settle();
        }
        advisor.findViewById(R.id.advisor_confirm).performClick();
        // settle rather than waitFor, since no screen is expected to finish; the toast is read
        // next.
        UserTestSupport.settle();
        assertEquals("至少选择三个预约通话时间", ShadowToast.getTextOfLatestToast());
        // The paid order keeps the status it was made with, 20.
        assertEquals("20", OrderTestSupport.status(orderId));
    }

    @Test
    public void backOnTheTimePickerPicksNoTime() throws Exception {
        String orderId = OrderTestSupport.backendOrder(true);
        OrderTestSupport.signIn(B);
        // Builds a JSON list of three quoted UTC times, one, two and three days ahead, in
        // millisecond form with a literal Z. The comma is added only from the second entry on,
        // giving "a","b","c".
        DateTimeFormatter iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        StringBuilder times = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            times.append(i > 1 ? "," : "").append('"').append(LocalDateTime.now(ZoneOffset.UTC).plusDays(i).format(iso)).append('"');
        }
        // B proposes the times straight at the backend instead of through the dialogs, which
        // brings the order to 30 for the advisee.
        OrderTestSupport.call("PUT", "order/" + orderId + "/advisor_confirm", "{\"suggestTimes\":[" + times + "]}");
        OrderTestSupport.signIn(A);
        OrderDetailsActivity advisee = details(orderId);
        advisee.findViewById(R.id.advisee_service_time).performClick();
        OtherTimeListActivity picker = OrderTestSupport.next(advisee, OtherTimeListActivity.class);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.list);
        OrderTestSupport.layout(list);
        // A row is tapped but Back is sent instead of OK; the picker must finish without sending
        // the choice.
        list.getChildAt(0).performClick();
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        UserTestSupport.waitFor(picker::isFinishing);
        // Settling after the finish gives any request from the picker time to reach the backend
        // before the status is read.
        UserTestSupport.settle();
        assertEquals("30", OrderTestSupport.status(orderId));
    }

    @Test
    public void voiceRequirementOfTenSecondsIsKept() throws Exception {
        // With RECORD_AUDIO granted the form can start recording without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        OrderTestSupport.signIn(A);
        // A topic made from inline JSON and wrapped into the _topic extra, as openForm does with a
        // fetched one.
        String topic = "{\"id\":\"t1\",\"advisorId\":\"u2\",\"title\":\"t\",\"price\":199,\"status\":\"00\"}";
        OrderCreateActivity form = OrderTestSupport.open(OrderCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderCreateActivity.class).putExtra("_topic",
                        org.parceler.Parcels.wrap(new com.google.gson.Gson().fromJson(topic, com.gallazo.app.android.network.model.Topic.class))));
        // check_voice switches the requirement to voice; the first record click starts recording
        // and the second stops it.
        form.findViewById(R.id.check_voice).performClick();
        form.findViewById(R.id.create_record_button).performClick();
        // Stopping only once the counter reads 10s makes the recording ten seconds long.
        UserTestSupport.waitFor(() -> "10s".equals(OrderTestSupport.text(form, R.id.time_count)));
        form.findViewById(R.id.create_record_button).performClick();
        UserTestSupport.settle();
        // After stopping, the label reads play and the counter still starts with 1, as in 10s, so
        // the length was kept rather than cleared.
        assertEquals(form.getString(R.string.label_play), OrderTestSupport.text(form, R.id.label_record));
        assertTrue(OrderTestSupport.text(form, R.id.time_count).startsWith("1"));
    }
}
