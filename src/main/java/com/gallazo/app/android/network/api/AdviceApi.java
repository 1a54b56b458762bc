/*
 * Declares Retrofit endpoints for advice records: marking one read, sending one against an order,
 * fetching one, and listing them per advisor or per user. Each method returns an RxJava
 * Observable, so the Retrofit instance needs a call adapter that can produce one.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.model.Advice;
import com.gallazo.app.android.network.request.AdviceSendRequest;
import com.gallazo.app.android.network.response.AdviceListResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface AdviceApi {

    @PUT("advice/{adviceId}/read")
    Observable<Advice> markAdviceRead(@Path("adviceId") String adviceId);

    @POST("order/{orderId}/advice")
    Observable<Advice> sendAdvice(@Path("orderId") String orderId, @Body AdviceSendRequest request);

    @GET("advice/{adviceId}")
    Observable<Advice> getAdvice(@Path("adviceId") String adviceId);

    @GET("advisor/{advisorId}/advices")
    Observable<AdviceListResponse> listAdvisorAdvices(@Path("advisorId") String advisorId);

    /**
     * fromIndex and size are sent as the from and size query values, so fromIndex 20 with size 10
     * makes the URL end in ?from=20&size=10.
     */
    @GET("user/{userId}/advices")
    Observable<AdviceListResponse> listUserAdvices(@Path("userId") String userId, @Query("from") int fromIndex,
                                           @Query("size") int size);

}
