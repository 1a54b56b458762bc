/*
 * Declares order-scoped call endpoints for creating a call, ending the service and listing calls,
 * each keyed by the order id in the path.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.response.call.CallListResponse;
import com.gallazo.app.android.network.response.call.CallResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface CallApi {

    @POST("order/{orderId}/call/create")
    Observable<CallResponse> createCall(@Path("orderId") String orderId);

    /**
     * Answers with a CallResponse, the same type as createCall.
     */
    @PUT("order/{orderId}/service/end")
    Observable<CallResponse> endService(@Path("orderId") String orderId);

    @GET("order/{orderId}/calls")
    Observable<CallListResponse> listCalls(@Path("orderId") String orderId);

}
