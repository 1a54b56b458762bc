/*
 * Declares Retrofit endpoints for the order lifecycle: creation, listing a user's orders, fetching
 * one, confirmation by the advisor or the advisee, cancellation, rejection, and payment through
 * Alipay info or a coupon. The state-changing calls are PUTs on order/{orderId}/... paths that
 * answer with an OrderInfoResponse. The two payment calls return plain Retrofit Calls instead of
 * Observables.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.request.order.AdviseeConfirmRequest;
import com.gallazo.app.android.network.request.order.AdvisorConfirmRequest;
import com.gallazo.app.android.network.request.order.CancelRequest;
import com.gallazo.app.android.network.request.order.CreateRequest;
import com.gallazo.app.android.network.request.order.OrderRejectRequest;
import com.gallazo.app.android.network.response.AlipayResponse;
import com.gallazo.app.android.network.response.OrderCreateResponse;
import com.gallazo.app.android.network.response.OrderInfoResponse;
import com.gallazo.app.android.network.response.OrderListResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderApi {

    @POST("orders")
    Observable<OrderCreateResponse> createOrder(@Body CreateRequest createRequest);

    /**
     * Each sortBy entry becomes its own query value, so ["a","b"] with from 0 and size 20 gives
     * ?from=0&size=20&sortBy=a&sortBy=b.
     */
    @GET("user/{userId}/orders")
    Observable<OrderListResponse> listUserOrders(@Path("userId") String userId,
                                         @Query("from") int fromIndex,
                                         @Query("size") int size,
                                         @Query("sortBy") List<String> sortBy);

    @GET("order/{orderId}")
    Observable<OrderInfoResponse> getOrder(@Path("orderId") String orderId);

    @PUT("order/{orderId}/advisor_confirm")
    Observable<OrderInfoResponse> confirmByAdvisor(@Path("orderId") String orderId,
                                           @Body AdvisorConfirmRequest request);

    @PUT("order/{orderId}/advisee_confirm")
    Observable<OrderInfoResponse> confirmByAdvisee(@Path("orderId") String orderId,
                                           @Body AdviseeConfirmRequest request);

    @PUT("order/{orderId}/cancel")
    Observable<OrderInfoResponse> cancelOrder(@Path("orderId") String orderId,
                                      @Body CancelRequest request);

    @PUT("order/{orderId}/reject")
    Observable<OrderInfoResponse> rejectOrder(@Path("orderId") String orderId,
                                      @Body OrderRejectRequest request);

    /**
     * Retrofit drops a null couponId from the query string, leaving only the order id in the path.
     */
    @GET("order/{orderId}/alipayInfo")
    Call<AlipayResponse> getAlipayInfo(@Path("orderId") String orderId, @Query("couponId") String couponId);

    /**
     * Takes the same path and query shape as getAlipayInfo but answers with an OrderInfoResponse.
     */
    @GET("order/{orderId}/couponPay")
    Call<OrderInfoResponse> payWithCoupon(@Path("orderId") String orderId, @Query("couponId") String couponId);

}
