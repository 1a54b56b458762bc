package com.gallazo.app.android.network.api;

import com.b.a.aa;
import com.gallazo.app.android.network.response.MessageResponse;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.bh;

public interface MessageApi {

    @GET("user/{userId}/messages")
    bh<MessageResponse> listMessages(@Path("userId") String userId);

    @GET("user/{userId}/messages/unread")
    bh<MessageResponse> listUnreadMessages(@Path("userId") String userId);

    @PUT("user/{userId}/messages/read_all")
    bh<aa> markAllRead(@Path("userId") String userId);

}
