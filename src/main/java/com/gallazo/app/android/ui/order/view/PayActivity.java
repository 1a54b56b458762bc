/*
 * Payment screen for one order. onCreate reads the order id from the _orderId extra and shows
 * progress. It chains the order request through OrderInfoOperator, which adds the advisor, and
 * PayOrderOperator, which adds the user's coupons as a CouponViewModel, and hands that model to
 * PayResultSubscriber. loadTopic fetches the order's topic, then either binds the model and keeps
 * it for onActivityResult, or shows a message and finishes. Errors from both chains are passed to
 * this activity as the error handler.
 */
package com.gallazo.app.android.ui.order.view;

import android.content.Intent;
import android.os.Bundle;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.OrderActivityPlayBinding;
import com.gallazo.app.android.network.api.OrderApi;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.model.TopicState;
import com.gallazo.app.android.network.response.AdvisorResponse;
import com.gallazo.app.android.network.response.OrderInfoResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.order.detail.CouponViewModel;

/**
 * 支付
 */
public class PayActivity extends AbstractActivity implements ErrorHandlingPresenter.ActivityNavigator {
    public static final String EXTRA_ORDER_ID = "_orderId";
    private OrderActivityPlayBinding binding;
    private String mOrderId;
    private CouponViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (OrderActivityPlayBinding) bindView(R.layout.order_activity_play);
        mOrderId = getIntent().getStringExtra(EXTRA_ORDER_ID);

        showProgress();
        // The operators run in the order they are lifted: each order becomes an order-and-advisor
        // pair, and each pair becomes a CouponViewModel.
        ApiManager.createService(OrderApi.class).getOrder(mOrderId)
                .lift(new OrderInfoOperator(this))
                .lift(new PayOrderOperator(this))
                .subscribe(PayResultSubscriber.create(this), this);
    }

    final void loadTopic(CouponViewModel model) {
        OrderInfoResponse order = model.orderInfo;
        AdvisorResponse advisor = model.advisor;
        ApiManager.createService(TopicApi.class).getTopic(advisor.getId(), order.getTopicId())
                .subscribe(topic -> {
                    // The screen proceeds only for a topic whose status is Normal or Hide;
                    // progress stays shown until then.
                    if (topic.getStatus() == TopicState.Normal || topic.getStatus() == TopicState.Hide) {
                        hideProgress();
                        binding.setOrderItem(model);
                        // The model is kept only after the topic check passes, so onActivityResult
                        // ignores results that arrive earlier.
                        this.model = model;
                    } else {
                        // Any other status shows a message that the course state does not allow
                        // booking, and the screen closes.
                        toast("课程状态异常,不允许预约");
                        finish();
                    }
                }, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.model != null) {
            model.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Immutable pair that OrderInfoSubscriber emits and PayCouponSubscriber consumes.
     */
    public static final class OrderAndAdvisor {
        final OrderInfoResponse order;
        final AdvisorResponse advisor;

        public OrderAndAdvisor(OrderInfoResponse order, AdvisorResponse advisor) {
            this.order = order;
            this.advisor = advisor;
        }
    }
}
