/*
 * Posts a user requirement and reads the reply body back as the same AdvisorRecommandRequest type.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.request.AdvisorRecommandRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface RecommendApi {

    @POST("misc/user_requirement")
    Observable<AdvisorRecommandRequest> submitRequirement(@Body AdvisorRecommandRequest request);

}
