/*
 * Posts a FeedbackRequest; the Response<Void> wrapper exposes the HTTP status and headers, and no
 * body is parsed.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.request.FeedbackRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface FeedbackApi {

    @POST("misc/feedback")
    Observable<Response<Void>> sendFeedback(@Body FeedbackRequest request);

}
