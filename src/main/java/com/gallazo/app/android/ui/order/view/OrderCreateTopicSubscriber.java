/*
 * Pairs each emitted Topic with the Order fixed at creation and hands both to
 * OrderCreateActivity.onTopicLoaded, so the callback knows which order the topic belongs to
 * without the activity having to store it.
 */
package com.gallazo.app.android.ui.order.view;

import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.network.model.Topic;

import rx.functions.Action1;

final class OrderCreateTopicSubscriber implements Action1 {
    private final OrderCreateActivity activity;
    private final Order order;

    private OrderCreateTopicSubscriber(OrderCreateActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    public static Action1 create(OrderCreateActivity activity, Order order) {
        return new OrderCreateTopicSubscriber(activity, order);
    }

    @Override
    public void call(Object topic) {
        activity.onTopicLoaded(order, (Topic) topic);
    }
}
