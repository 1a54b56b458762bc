/*
 * Maps coupon type strings from JSON to constants and exposes a string resource for each type.
 */
package com.gallazo.app.android.network.model;

import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.gallazo.app.android.R;

public enum CouponType implements ResEmum {

    @SerializedName(value = "MANJIAN")
    Manjian(R.string.coupon_type_manjian),
    /**
     * Only Manjian has a string resource; SpecifiedAdvisor returns 0 from getResId.
     */
    @SerializedName(value = "SPECIFIED_ADVISOR")
    SpecifiedAdvisor(0);
    private final int resId;

    @Override
    public int getResId() {
        return resId;
    }

    private CouponType(@StringRes int resId) {
        this.resId = resId;
    }
}
