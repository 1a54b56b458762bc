/*
 * Declares the account endpoints as a Retrofit interface. Each method maps to one HTTP request
 * under user/{userId}/account, with the userId argument substituted into the path. The JSON reply
 * comes back through an RxJava Observable typed to the matching response class.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.response.AccountResponse;
import com.gallazo.app.android.network.response.BalanceResponse;
import com.gallazo.app.android.network.response.EditAccountRequest;
import com.gallazo.app.android.network.response.JournalResponse;
import com.gallazo.app.android.network.response.call.EditAccountResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface AccountApi {
    @GET("user/{userId}/account/balance")
    Observable<BalanceResponse> getBalance(@Path("userId") String userId);

    /**
     * Adding and updating a withdraw account send the same EditAccountRequest body. The update
     * differs only by the PUT verb and the extra accountId path segment.
     */
    @POST("user/{userId}/account/withdraw_account")
    Observable<EditAccountResponse> addWithdrawAccount(@Path("userId") String userId, @Body EditAccountRequest request);

    @PUT("user/{userId}/account/withdraw_account/{accountId}")
    Observable<EditAccountResponse> updateWithdrawAccount(@Path("userId") String userId, @Path("accountId") String accountId, @Body EditAccountRequest request);

    @GET("user/{userId}/account/withdraw_accounts")
    Observable<AccountResponse> getWithdrawAccounts(@Path("userId") String userId);

    @GET("user/{userId}/account/journal")
    Observable<JournalResponse> getJournal(@Path("userId") String userId);
}
