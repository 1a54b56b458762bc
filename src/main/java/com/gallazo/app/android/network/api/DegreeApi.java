/*
 * Fetches the degree list from misc/degrees as a Degree Observable.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.response.Degree;

import retrofit2.http.GET;

import rx.Observable;

public interface DegreeApi {

    @GET("misc/degrees")
    Observable<Degree> listDegrees();

}
