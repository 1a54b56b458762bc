/*
 * Holds a list of accounts, each an Account bean with an id, type, name and number, all strings.
 * The outer list has only a getter, so it is null on a fresh instance. Account has a getter and
 * setter for each property, and its bean-serialization mark means a parcel wrapper rebuilds it by
 * creating an empty instance and calling those setters.
 */
package com.gallazo.app.android.network.response;

import java.util.List;
import org.parceler.Parcel;

public class AccountResponse {
    /**
     * Null until something fills it; getAccounts returns this same list object.
     */
    private List<AccountResponse.Account> accounts;

    public List<AccountResponse.Account> getAccounts() {
        return accounts;
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class Account {
        private String id;
        private String type;
        private String accountName;
        private String accountNo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }
    }
}
