/*
 * Holds the coupon list from a response. Each CouponsBean carries an amount, a status string, an
 * expiry date and flag, and a nested DeductCondition pairing a CouponType with a float. Both
 * nested classes are Parceler BEAN types whose getter and setter pairs are what their $$Parcelable
 * wrappers call. Those wrappers must be kept in step when a property is added, removed or retyped.
 */
package com.gallazo.app.android.network.response;

import com.gallazo.app.android.network.model.CouponType;
import java.util.List;
import org.parceler.Parcel;
import org.threeten.bp.OffsetDateTime;

public class CouponListResponse {
    private List<CouponListResponse.CouponsBean> coupons;

    public List<CouponListResponse.CouponsBean> getCoupons() {
        return coupons;
    }

    /**
     * status: "10" usable, "20" used, "30" expired. expiry is set on the client when the expiry date
     * is near.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class CouponsBean {
        private String id;
        /**
         * Held and parceled as a float, so amounts have float precision; for example 0.1 is not
         * stored exactly.
         */
        private float amount;
        private String status;
        private OffsetDateTime expiryDate;
        private CouponListResponse.DeductCondition deductCondition;
        /**
         * Defaults to false; the coupon wrapper writes it as 1 or 0.
         */
        private boolean expiry;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public OffsetDateTime getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(OffsetDateTime expiryDate) {
            this.expiryDate = expiryDate;
        }

        public CouponListResponse.DeductCondition getDeductCondition() {
            return deductCondition;
        }

        public void setDeductCondition(CouponListResponse.DeductCondition deductCondition) {
            this.deductCondition = deductCondition;
        }

        public boolean isExpiry() {
            return expiry;
        }

        public void setExpiry(boolean expiry) {
            this.expiry = expiry;
        }
    }

    /**
     * For a Manjian coupon, numberValue is the lowest price it applies to.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class DeductCondition {
        private CouponType type;
        /**
         * A primitive float, so an unset value reads as 0.0 rather than null.
         */
        private float numberValue;

        public CouponType getType() {
            return type;
        }

        public void setType(CouponType type) {
            this.type = type;
        }

        public float getNumberValue() {
            return numberValue;
        }

        public void setNumberValue(float numberValue) {
            this.numberValue = numberValue;
        }
    }
}
