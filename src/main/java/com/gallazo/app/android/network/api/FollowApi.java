/*
 * Declares follow endpoints keyed by a user id: listing followed entries, updating them with a
 * FollowUpdateRequest, and checking whether the user follows a given advisor.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.request.FollowUpdateRequest;
import com.gallazo.app.android.network.response.FollowListResponse;
import com.gallazo.app.android.network.response.IsFollowResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface FollowApi {

    @GET("user/{userId}/followed")
    Observable<FollowListResponse> listFollowed(@Path("userId") String userId);

    @PUT("user/{userId}/followed")
    Observable<Response<Void>> updateFollow(@Path("userId") String userId, @Body FollowUpdateRequest request);

    /**
     * Wrapping the result in Response keeps the status code and headers next to the parsed
     * IsFollowResponse.
     */
    @GET("user/{userId}/isFollowing")
    Observable<Response<IsFollowResponse>> checkFollowing(@Path("userId") String userId, @Query("advisorId") String advisorId);

}
