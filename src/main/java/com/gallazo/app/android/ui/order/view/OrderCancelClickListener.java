/*
 * Handles the submit button on OrderCancleActivity: it gathers the text of every checked box in
 * chkContainer plus optional free text from R.id.edit, then sends the list as either an order
 * rejection or an order cancellation for the id in the _order_id extra, chosen by the _reject
 * extra. The Reject and Cancel subscriber classes call back into the on* methods here. Success
 * shows a toast and finishes the activity with RESULT_OK; failure prints the stack trace, shows a
 * toast and leaves the activity open so the user can retry.
 */
package com.gallazo.app.android.ui.order.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.api.OrderApi;
import com.gallazo.app.android.network.request.order.CancelRequest;
import com.gallazo.app.android.network.request.order.OrderRejectRequest;
import com.gallazo.app.android.network.response.OrderInfoResponse;

import java.util.ArrayList;

class OrderCancelClickListener implements View.OnClickListener {

    final OrderCancleActivity activity;

    OrderCancelClickListener(OrderCancleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText edit = (EditText) activity.find(R.id.edit);
        ArrayList<String> reasons = new ArrayList<>();
        // Every child of chkContainer is cast to CheckBox, so placing any other view type in that
        // container would throw ClassCastException.
        for (int i = 0; i < activity.chkContainer.getChildCount(); i++) {
            CheckBox box = (CheckBox) activity.chkContainer.getChildAt(i);
            if (box.isChecked()) {
                reasons.add(box.getText().toString());
            }
        }

        // Free text alone is not enough: with no box checked nothing is sent, even if the edit
        // field holds text.
        if (reasons.size() <= 0) {
            Toast.makeText(activity, "请选择取消原因", Toast.LENGTH_SHORT).show();
        } else {
            // The typed text is appended after the checked reasons, so it always comes last in the
            // list sent to the server.
            if (!TextUtils.isEmpty(edit.getText())) {
                reasons.add(edit.getText().toString());
            }
            // A missing _reject extra defaults to false, so an intent without it cancels rather
            // than rejects.
            if (activity.getIntent().getBooleanExtra("_reject", false)) {
                // 拒绝接单
                ApiManager.createService(OrderApi.class).rejectOrder(activity.getIntent().getStringExtra("_order_id"), new OrderRejectRequest(reasons)).subscribe(RejectSuccessSubscriber.create(this), RejectFailureSubscriber.create(this));
            } else {
                // 取消订单
                ApiManager.createService(OrderApi.class).cancelOrder(activity.getIntent().getStringExtra("_order_id"), new CancelRequest(reasons)).subscribe(CancelSuccessSubscriber.create(this), CancelFailureSubscriber.create(this));
            }
        }
    }

    void onRejectSuccess(OrderInfoResponse data) {
        Toast.makeText(activity, "订单成功拒绝", Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    void onRejectFailure(Throwable error) {
        error.printStackTrace();
        Toast.makeText(activity, "取消拒绝失败", Toast.LENGTH_SHORT).show();
    }

    void onCancelSuccess(OrderInfoResponse data) {
        Toast.makeText(activity, "订单取消成功", Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    void onCancelFailure(Throwable error) {
        error.printStackTrace();
        Toast.makeText(activity, "取消失败", Toast.LENGTH_SHORT).show();
    }
}
