package com.gallazo.app.android.util;

import com.alipay.sdk.app.PayTask;
import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.OrderApi;
import com.gallazo.app.android.network.calladapter.HttpException;
import com.gallazo.app.android.network.exception.ResponseException;
import com.gallazo.app.android.network.response.AlipayResponse;
import com.gallazo.app.android.network.response.CouponListResponse;
import com.gallazo.app.android.network.response.OrderInfoResponse;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Response;
import rx.Observable;
import rx.Subscriber;

/**
 * Pays an order when subscribed (off the main thread: both backend calls and the Alipay SDK
 * block). A coupon that covers the whole pay price pays the order by itself through the backend's
 * coupon payment; otherwise the backend signs an Alipay order (for the rest of the price when a
 * coupon is given) and the Alipay SDK pays it, its result string going out as an AlipayResult.
 */
final class PaymentTask implements Observable.OnSubscribe<PaymentManager.PaymentResult> {
    private final PaymentManager manager;
    private final OrderInfoResponse order;
    private final CouponListResponse.CouponsBean coupon;

    PaymentTask(PaymentManager manager, OrderInfoResponse order, CouponListResponse.CouponsBean coupon) {
        this.manager = manager;
        this.order = order;
        this.coupon = coupon;
    }

    @Override
    public void call(Subscriber<? super PaymentManager.PaymentResult> subscriber) {
        OrderApi api = ApiManager.createService(OrderApi.class);
        String couponId = coupon == null ? null : coupon.getId();
        try {
            if (coupon != null && coupon.getAmount() >= order.getTopicSnap().getPayPrice()) {
                Response<OrderInfoResponse> response = api.payWithCoupon(order.getId(), couponId).execute();
                if (!response.isSuccessful()) {
                    subscriber.onError(toError(response));
                    return;
                }
                subscriber.onNext(manager.new PaymentResult(response.body()));
            } else {
                Response<AlipayResponse> response = api.getAlipayInfo(order.getId(), couponId).execute();
                if (!response.isSuccessful()) {
                    subscriber.onError(toError(response));
                    return;
                }
                String result = new PayTask(manager.activity).pay(response.body().getOrderInfo(), true);
                subscriber.onNext(manager.new PaymentResult(new PaymentManager.AlipayResult(result)));
            }
            subscriber.onCompleted();
        } catch (IOException e) {
            subscriber.onError(e);
        }
    }

    /** The backend's error answer (499 with errCode/errMessage/errLevel) or the bare HTTP error. */
    private static Throwable toError(Response<?> response) {
        if (response.code() == 499) {
            ResponseException exception = new Gson().fromJson(response.errorBody().charStream(), ResponseException.class);
            exception.setResponse(response);
            return exception;
        }
        return new HttpException(response);
    }
}
