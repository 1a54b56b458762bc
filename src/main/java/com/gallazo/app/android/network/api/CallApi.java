package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.response.call.CallListResponse;
import com.gallazo.app.android.network.response.call.CallResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.bh;

public interface CallApi {

    @POST("order/{orderId}/call/create")
    bh<CallResponse> createCall(@Path("orderId") String orderId);

    @PUT("order/{orderId}/service/end")
    bh<CallResponse> endService(@Path("orderId") String orderId);

    @GET("order/{orderId}/calls")
    bh<CallListResponse> listCalls(@Path("orderId") String orderId);

}
