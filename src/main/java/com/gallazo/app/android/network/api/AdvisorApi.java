/*
 * Declares Retrofit endpoints for advisor data keyed by a user id: reading an advisor application,
 * full and brief advisor profiles, updating one or many profile properties, and submitting an
 * application. Results arrive as RxJava Observables built by the registered call adapter.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.request.AdvisorApplyRequest;
import com.gallazo.app.android.network.request.PropertiesUpdateRequest;
import com.gallazo.app.android.network.request.PropertyModifyRequest;
import com.gallazo.app.android.network.response.AdvisorBriefResponse;
import com.gallazo.app.android.network.response.AdvisorResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface AdvisorApi {

    /**
     * AdvisorApplyRequest is both the body that applyAsAdvisor sends and the body read back here.
     */
    @GET("user/{userId}/application")
    Observable<AdvisorApplyRequest> getApplication(@Path("userId") String userId);

    @GET("advisor/{userId}")
    Observable<AdvisorResponse> getAdvisor(@Path("userId") String userId);

    @GET("advisor/{userId}/brief")
    Observable<AdvisorBriefResponse> getAdvisorBrief(@Path("userId") String userId);

    @PUT("advisor/{userId}/update_properties")
    Observable<AdvisorResponse> updateProperties(@Path("userId") String userId, @Body PropertiesUpdateRequest request);

    @PUT("advisor/{userId}/update_property")
    Observable<AdvisorResponse> updateProperty(@Path("userId") String userId, @Body PropertyModifyRequest request);

    @POST("user/{userId}/applicate_advisor")
    Observable<AdvisorApplyRequest> applyAsAdvisor(@Path("userId") String userId, @Body AdvisorApplyRequest request);

}
