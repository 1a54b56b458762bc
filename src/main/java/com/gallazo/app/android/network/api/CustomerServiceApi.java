/*
 * Fetches the customer service phone numbers from misc/phone_numbers as a CustomeServiceNo
 * Observable.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.response.CustomeServiceNo;

import retrofit2.http.GET;

import rx.Observable;

public interface CustomerServiceApi {

    @GET("misc/phone_numbers")
    Observable<CustomeServiceNo> getServicePhoneNumbers();

}
