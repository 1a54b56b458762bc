/*
 * Bean wrapping one Balance. With BEAN serialization, the parcel wrappers move both classes
 * through their getters and setters rather than through fields.
 */
package com.gallazo.app.android.network.response;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN)
public class BalanceResponse {

    private Balance balance;

    public Balance getBalance() {
        return balance;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    /**
     * Both amounts default to 0 until their setters run; its parcel wrapper writes and reads total
     * before withdrawable.
     */
    @Parcel(value = Parcel.Serialization.BEAN)
    public static class Balance {
        /**
         * 总金额
         */
        private float total;

        /**
         * 可提现金额
         */
        private float withdrawable;

        public float getTotal() {
            return total;
        }

        public void setTotal(float total) {
            this.total = total;
        }

        public float getWithdrawable() {
            return withdrawable;
        }

        public void setWithdrawable(float withdrawable) {
            this.withdrawable = withdrawable;
        }
    }
}
