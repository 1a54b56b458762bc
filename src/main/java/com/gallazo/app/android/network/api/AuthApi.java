/*
 * Declares sign-in and sign-up calls, which post an AuthRequest and yield an AuthResponse
 * Observable, plus a check on a mobile number.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.request.AuthRequest;
import com.gallazo.app.android.network.response.AuthResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HEAD;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface AuthApi {

    @POST("users/signin")
    Observable<AuthResponse> signIn(@Body AuthRequest request);

    @POST("users/signup")
    Observable<AuthResponse> signUp(@Body AuthRequest request);

    /**
     * Retrofit requires HEAD methods to return Void, so the result can only be read from the
     * status code.
     */
    @HEAD("user/mobile/{mobile}")
    Call<Void> checkMobile( @Path("mobile") String mobile);

}
