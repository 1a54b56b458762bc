/*
 * Lists all messages or only unread messages for a user, and calls read_all for that user.
 */
package com.gallazo.app.android.network.api;

import com.google.gson.JsonObject;
import com.gallazo.app.android.network.response.MessageResponse;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface MessageApi {

    @GET("user/{userId}/messages")
    Observable<MessageResponse> listMessages(@Path("userId") String userId);

    @GET("user/{userId}/messages/unread")
    Observable<MessageResponse> listUnreadMessages(@Path("userId") String userId);

    /**
     * The reply is read as a raw Gson JsonObject and is not mapped to a typed model.
     */
    @PUT("user/{userId}/messages/read_all")
    Observable<JsonObject> markAllRead(@Path("userId") String userId);

}
