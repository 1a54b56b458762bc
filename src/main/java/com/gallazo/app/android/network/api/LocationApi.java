/*
 * Fetches the location list from misc/locations as a LocationResponse Observable.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.response.LocationResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface LocationApi {

    @GET("misc/locations")
    Observable<LocationResponse> listLocations();

}
