/*
 * Holds the account returned after an edit; BEAN serialization makes Parceler copy it through the
 * getter and setter, as its generated wrapper does.
 */
package com.gallazo.app.android.network.response.call;

import com.gallazo.app.android.network.response.AccountResponse;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class EditAccountResponse {
    private AccountResponse.Account account;

    public AccountResponse.Account getAccount() {
        return this.account;
    }

    public void setAccount(AccountResponse.Account account) {
        this.account = account;
    }
}
