/*
 * Declares the user endpoints as a Retrofit interface. Each method is one HTTP request keyed by
 * the userId path segment and answered through an RxJava Observable of the parsed response.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.request.order.PropertiesModifyRequest;
import com.gallazo.app.android.network.request.user.BasePropertyModifyRequest;
import com.gallazo.app.android.network.response.AdvisorListResponse;
import com.gallazo.app.android.network.response.UserBriefResponse;
import com.gallazo.app.android.network.response.UserResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface UserApi {
    @GET("user/{userId}/profile")
    Observable<UserResponse> getProfile(@Path("userId") String userId);

    /**
     * The two update calls hit different paths and take different bodies: update_properties takes
     * a PropertiesModifyRequest and update_property takes a BasePropertyModifyRequest. Both return
     * the full UserResponse.
     */
    @PUT("user/{userId}/update_properties")
    Observable<UserResponse> updateProperties(@Path("userId") String userId,@Body PropertiesModifyRequest request);

    @PUT("user/{userId}/update_property")
    Observable<UserResponse> updateProperty(@Path("userId") String userId, @Body BasePropertyModifyRequest request);

    @GET("user/{userId}")
    Observable<UserResponse> getUser(@Path("userId") String userId);

    @GET("user/{userId}/brief")
    Observable<UserBriefResponse> getBrief(@Path("userId") String userId);

    @GET("user/{userId}/followed")
    Observable<AdvisorListResponse> getFollowedAdvisors(@Path("userId") String userId);

    /**
     * Typed as Void, so no response body is parsed into an object.
     */
    @POST("user/{userId}/invite")
    Observable<Void> invite(@Path("userId") String userId);

}
