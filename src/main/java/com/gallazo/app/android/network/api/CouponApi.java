/*
 * Lists a user's coupons and exchanges a coupon for that user; both calls answer with a
 * CouponListResponse.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.request.CouponExchangeRequest;
import com.gallazo.app.android.network.response.CouponListResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface CouponApi {

    @GET("user/{userId}/coupons")
    Observable<CouponListResponse> listCoupons(@Path("userId") String userId);

    /**
     * Answers with the same list type that listCoupons returns.
     */
    @POST("user/{userId}/coupons/exchange")
    Observable<CouponListResponse> exchangeCoupon(@Path("userId") String userId, @Body CouponExchangeRequest request);

}
