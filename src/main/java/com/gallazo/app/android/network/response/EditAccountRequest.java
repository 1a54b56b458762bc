/*
 * Immutable holder of three strings (type, account name and account number), fixed by the
 * constructor and read through public final fields.
 */
package com.gallazo.app.android.network.response;

public class EditAccountRequest {

    public final String type;
    public final String accountName;
    public final String accountNo;

    public EditAccountRequest(String type, String accountName, String accountNo) {
        this.type = type;
        this.accountName = accountName;
        this.accountNo = accountNo;
    }
}
