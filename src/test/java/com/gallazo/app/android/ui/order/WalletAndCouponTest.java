/*
 * Two tests move through chains of screens. Each screen is opened from the intent its caller
 * started, and results are handed back to the callers in reverse order. The coupon test counts the
 * rows in the valid-coupon list, redeems a code on the exchange screen, and expects one more row
 * once that screen finishes with RESULT_OK. The account test goes down four screens, from withdraw
 * info to Alipay to account edit to text input, then saves a new account name and reads it back
 * from the backend. It then replays each screen's result to its caller, so the edited name ends up
 * on the first screen.
 */
package com.gallazo.app.android.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.coupon.view.CouponExchangeActivity;
import com.gallazo.app.android.ui.coupon.view.MyValidCouponActivity;
import com.gallazo.app.android.ui.user.UserTestSupport;
import com.gallazo.app.android.ui.wallet.view.AccountInfoEditActivity;
import com.gallazo.app.android.ui.wallet.view.AccountInputActivity;
import com.gallazo.app.android.ui.wallet.view.AlipayActivity;
import com.gallazo.app.android.ui.wallet.view.WithdrawInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.gallazo.app.android.ui.order.OrderTestSupport.A;
import static com.gallazo.app.android.ui.order.OrderTestSupport.B;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Me → wallet: redeeming a coupon code, and editing the Alipay withdraw account. */
@RunWith(RobolectricTestRunner.class)
public class WalletAndCouponTest {

    @Test
    public void redeemedCodeShowsInTheValidList() throws Exception {
        OrderTestSupport.signIn(A);
        MyValidCouponActivity valid = OrderTestSupport.open(MyValidCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyValidCouponActivity.class));
        RecyclerView list = (RecyclerView) valid.findViewById(R.id.coupon_list);
        // The list must hold more than one row before the count is taken, so `before` is measured
        // on the loaded list.
        UserTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 1);
        // The baseline count. If three rows are loaded here, the last wait expects four.
        int before = list.getAdapter().getItemCount();
        valid.findViewById(R.id.title_right).performClick();
        // The title button click must come first, because next() takes the activity that the
        // valid-coupon screen has just started.
        CouponExchangeActivity exchange = OrderTestSupport.next(valid, CouponExchangeActivity.class);
        ((EditText) exchange.findViewById(R.id.et_coupon_code)).setText("WELCOME50");
        exchange.findViewById(R.id.btn_exchange).performClick();
        // The toast and result code are checked only after the exchange screen is finishing, which
        // is when both have been set.
        UserTestSupport.waitFor(exchange::isFinishing);
        assertEquals(exchange.getString(R.string.text_coupon_exchange_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(exchange).getResultCode());
        // The test delivers no result to the valid-coupon screen, so this wait expects that screen
        // to reach before + 1 rows by itself.
        UserTestSupport.waitFor(() -> list.getAdapter().getItemCount() == before + 1);
    }

    @Test
    public void editedAccountIsSavedAndReturnedToTheScreenThatAsked() throws Exception {
        OrderTestSupport.signIn(B);
        WithdrawInfoActivity info = OrderTestSupport.open(WithdrawInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawInfoActivity.class));
        // Waiting for the account text shows the info screen has loaded before its Alipay row is
        // clicked.
        UserTestSupport.waitFor(() -> OrderTestSupport.text(info, R.id.tv_info_account).length() > 0);
        info.findViewById(R.id.layout_alipay_account).performClick();
        // peekNextStartedActivity reads the intent without removing it, so next() can still open
        // the screen. The intent is kept so the Alipay result can be delivered to the info screen
        // at the end.
        Intent alipayRequest = shadowOf(info).peekNextStartedActivity();
        AlipayActivity alipay = OrderTestSupport.next(info, AlipayActivity.class);
        alipay.findViewById(R.id.btn_edit_account).performClick();
        Intent editRequest = shadowOf(alipay).peekNextStartedActivity();
        AccountInfoEditActivity edit = OrderTestSupport.next(alipay, AccountInfoEditActivity.class);
        edit.findViewById(R.id.layout_account_name).performClick();
        Intent inputRequest = shadowOf(edit).peekNextStartedActivity();
        AccountInputActivity input = OrderTestSupport.next(edit, AccountInputActivity.class);
        ((EditText) input.findViewById(R.id.et_value)).setText("白新名");
        input.findViewById(R.id.title_right).performClick();
        // The typed name must be handed to the edit screen before its name field can show it.
        OrderTestSupport.returnResult(edit, inputRequest, input);
        assertEquals("白新名", OrderTestSupport.text(edit, R.id.tv_account_name));
        edit.findViewById(R.id.btn_save_account).performClick();
        UserTestSupport.waitFor(edit::isFinishing);
        // The saved record is read straight from the backend under user u2, taking the first
        // withdraw account. This shows the save reached the server and not only the screen.
        JsonObject saved = OrderTestSupport.call("GET", "user/u2/account/withdraw_accounts", null)
                .getAsJsonArray("accounts").get(0).getAsJsonObject();
        assertEquals("白新名", saved.get("accountName").getAsString());

        // Results go back up in reverse order of opening: edit to Alipay, then Alipay to info.
        OrderTestSupport.returnResult(alipay, editRequest, edit);
        assertEquals(Activity.RESULT_OK, shadowOf(alipay).getResultCode());
        OrderTestSupport.returnResult(info, alipayRequest, alipay);
        // The info screen masks the name. The first character is replaced, so 白新名 shows as *新名.
        assertEquals("*新名", OrderTestSupport.text(info, R.id.tv_info_name));
    }
}
