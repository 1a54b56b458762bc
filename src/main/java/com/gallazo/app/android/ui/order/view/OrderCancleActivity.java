package com.gallazo.app.android.ui.order.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.base.AbstractActivity;

/**
 * Cancels an order (advisee) or, with "_reject" true, rejects it (advisor). The user ticks at least
 * one reason and may add text; OrderCancelClickListener sends the request for "_order_id".
 */
public class OrderCancleActivity extends AbstractActivity {

    ViewGroup chkContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_cancel);
        boolean reject = getIntent().getBooleanExtra("_reject", false);
        setTitle(reject ? R.string.title_order_reject : R.string.title_order_cancel);
        ((TextView) find(R.id.tv_topic_title)).setText(getIntent().getStringExtra("_topic_title"));
        chkContainer = find(R.id.chk_container);
        for (String reason : getResources().getStringArray(reject ? R.array.order_reject_reasons : R.array.order_cancel_reasons)) {
            CheckBox box = new CheckBox(this);
            box.setText(reason);
            chkContainer.addView(box);
        }
        find(R.id.btn_ok).setOnClickListener(new OrderCancelClickListener(this));
    }
}
