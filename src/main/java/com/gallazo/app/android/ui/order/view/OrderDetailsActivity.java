/*
 * Loads one order from OrderApi, then inflates one of two layouts depending on who is signed in.
 * The advisor layout gets an OrderConfirmPresenter plus the advisee's brief profile; the other
 * gets an OrderDetailViewModel. Each load sets only one binding field, and presenter() reads
 * whichever exists, so refresh, resume, results and destroy reach the current presenter. Before
 * the order arrives both fields are null and those hooks do nothing.
 */
package com.gallazo.app.android.ui.order.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.AdviseeOrderDetailBinding;
import com.gallazo.app.android.binding2.OrderDetailsAdvisorBinding;
import com.gallazo.app.android.network.api.OrderApi;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.network.response.OrderInfoResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.order.detail.OrderConfirmPresenter;
import com.gallazo.app.android.ui.order.detail.OrderDetailViewModel;

/**
 * Order detail. Takes the order id under "_order_id" or the Parcels-wrapped order under "_order",
 * loads the order, and shows the advisor side (OrderConfirmPresenter) when the signed-in user is
 * the order's advisor, else the advisee side (OrderDetailViewModel).
 */
public class OrderDetailsActivity extends AbstractActivity
        implements ErrorHandlingPresenter.ActivityNavigator, SwipeRefreshLayout.OnRefreshListener {

    public static final String EXTRA_ORDER_ID = "_order_id";
    public static final String EXTRA_ORDER = "_order";

    private OrderDetailsAdvisorBinding advisorBinding;
    private AdviseeOrderDetailBinding adviseeBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id extra takes priority; the order extra is read only when no id was given.
        String orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        if (orderId == null) {
            Order order = get(EXTRA_ORDER);
            // With neither extra, orderId stays null and is still sent to getOrder.
            orderId = order == null ? null : order.getId();
        }
        showProgress();
        // The activity is passed as the error handler; on failure onOrderInfoLoaded is not reached
        // and both bindings stay null.
        ApiManager.createService(OrderApi.class).getOrder(orderId)
                .subscribe(OrderDetailsLoadSubscriber.create(this), this);
    }

    final void onOrderInfoLoaded(OrderInfoResponse order) {
        hideProgress();
        SwipeRefreshLayout refreshLayout;
        // Any user other than the order's advisor, the advisee included, gets the advisee layout.
        if (UserSession.getInstance().getUserId().equals(order.getAdvisorId())) {
            advisorBinding = bindView(R.layout.order_fragment_details_advisor);
            advisorBinding.setViewModel(new OrderConfirmPresenter(this, advisorBinding, this, order));
            // The brief profile fills the advisor binding's response when it arrives; a failure is
            // only printed and leaves the response unset.
            ApiManager.createService(UserApi.class).getBrief(order.getAdviseeId())
                    .subscribe(advisorBinding::setResponse, Throwable::printStackTrace);
            refreshLayout = advisorBinding.refreshLayout;
            advisorBinding.executePendingBindings();
        } else {
            adviseeBinding = bindView(R.layout.order_fragment_details_advisee);
            adviseeBinding.setPresenter(new OrderDetailViewModel(this, adviseeBinding, this, order));
            refreshLayout = adviseeBinding.refreshLayout;
            adviseeBinding.executePendingBindings();
        }
        setTitle(R.string.title_order_details);
        // The listener is attached only after a layout is chosen, since each layout carries its
        // own refresh layout.
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * The advisee view model replaces itself in its binding after a time is picked, so the current
     * one is always read from the binding.
     */
    private ErrorHandlingPresenter presenter() {
        if (advisorBinding != null) {
            return advisorBinding.getViewModel();
        }
        return adviseeBinding == null ? null : adviseeBinding.getPresenter();
    }

    @Override
    public void onRefresh() {
        if (advisorBinding != null) {
            // The two sides name their refresh method differently; each is handed its own refresh
            // layout with the call.
            advisorBinding.getViewModel().refreshOrder(advisorBinding.refreshLayout);
        } else if (adviseeBinding != null) {
            adviseeBinding.getPresenter().refresh(adviseeBinding.refreshLayout);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter() != null) {
            presenter().onResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter() != null) {
            presenter().handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter() != null) {
            // Released before super.onDestroy; nothing happens if the order never loaded.
            presenter().release();
        }
        super.onDestroy();
    }
}
