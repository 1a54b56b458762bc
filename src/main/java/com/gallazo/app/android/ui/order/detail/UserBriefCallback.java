/*
 * Binds a fetched user summary to one order list item. The view model, flag and order are captured
 * when the request is made, and when the UserBriefResponse arrives all three go to bindUser. Each
 * item needs its own instance because the captured order differs.
 */
package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.network.response.UserBriefResponse;

final class UserBriefCallback implements rx.functions.Action1 {
    private final OrderListPresenter.OrderItemViewModel presenter;
    private final boolean flag;
    private final Order order;

    private UserBriefCallback(OrderListPresenter.OrderItemViewModel presenter, boolean flag, Order order) {
        this.presenter = presenter;
        this.flag = flag;
        this.order = order;
    }

    public static rx.functions.Action1 of(OrderListPresenter.OrderItemViewModel presenter, boolean flag, Order order) {
        return new UserBriefCallback(presenter, flag, order);
    }

    @Override
    public void call(Object object) {
        presenter.bindUser(flag, order, ((UserBriefResponse) object));
    }
}
