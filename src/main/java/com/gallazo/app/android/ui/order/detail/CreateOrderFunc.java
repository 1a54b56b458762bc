/*
 * RxJava Func1 that maps a UserResponse to the observable returned by OrderApi.createOrder. A
 * chain can move from a loaded user to order creation this way, with the request fixed at
 * construction.
 */
package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.OrderApi;
import com.gallazo.app.android.network.request.order.CreateRequest;
import com.gallazo.app.android.network.response.OrderCreateResponse;
import com.gallazo.app.android.network.response.UserResponse;

class CreateOrderFunc implements rx.functions.Func1 {

    final CreateRequest request;
    final CreateOrderPresenter owner;

    CreateOrderFunc(CreateOrderPresenter owner, CreateRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public Object call(Object o) {
        return createOrder((UserResponse) o);
    }

    /**
     * Each call builds the service through ApiManager and sends the request given to the
     * constructor.
     */
    public rx.Observable<OrderCreateResponse> createOrder(UserResponse user) {
        return ApiManager
                .createService(OrderApi.class)
                .createOrder(request);
    }
}
