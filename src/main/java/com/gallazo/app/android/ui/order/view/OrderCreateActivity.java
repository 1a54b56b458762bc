/*
 * Builds the order form around a CreateOrderPresenter once a topic is known. With an order extra,
 * the topic is fetched from TopicApi and OrderCreateTopicSubscriber calls back into onTopicLoaded;
 * otherwise onTopicLoaded runs at once with the topic extra and a null order. Until then presenter
 * is null, so each lifecycle hook checks it before forwarding.
 */
package com.gallazo.app.android.ui.order.view;

import android.content.Intent;
import android.os.Bundle;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.OrderCreateBinding;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.order.detail.CreateOrderPresenter;

/**
 * Order form. Started from the topic detail with the Parcels-wrapped topic under "_topic", or from
 * an order row ("rebook") with the Parcels-wrapped order under "_order", whose topic is loaded
 * first.
 */
public class OrderCreateActivity extends AbstractActivity implements ErrorHandlingPresenter.ActivityNavigator {

    public static final String EXTRA_TOPIC = "_topic";
    public static final String EXTRA_ORDER = "_order";

    private OrderCreateBinding binding;
    private CreateOrderPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindView(R.layout.order_activity_create);
        setTitle(R.string.title_order_create);
        // The order extra wins: when both extras are present, the topic extra is not read.
        Order order = get(EXTRA_ORDER);
        if (order != null) {
            showProgress();
            // The activity is passed as the error handler; on failure onTopicLoaded is not
            // reached, so presenter stays null.
            ApiManager.createService(TopicApi.class).getTopic(order.getAdvisorId(), order.getTopicId())
                    .subscribe(OrderCreateTopicSubscriber.create(this, order), this);
        } else {
            onTopicLoaded(null, (Topic) get(EXTRA_TOPIC));
        }
    }

    /**
     * Called by the subscriber with the loaded order, or directly with a null order; hideProgress
     * balances the showProgress of the order path and is harmless on the direct one.
     */
    final void onTopicLoaded(Order order, Topic topic) {
        hideProgress();
        presenter = new CreateOrderPresenter(this, binding, topic, order, this);
        binding.setOrderModel(presenter);
        binding.executePendingBindings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, and skipped when the topic never loaded.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }
}
