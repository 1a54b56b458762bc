/*
 * Maps the payment status codes "00", "10", "20" and "99" to constants via @SerializedName. Each
 * constant carries a display string resource returned by getResId.
 */
package com.gallazo.app.android.network.model;

import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.gallazo.app.android.R;

public enum PayState implements ResEmum {
    /**
     * 不可使用
     */
    @SerializedName(value = "00")
    Disable(R.string.pay_state_disable),
    /**
     * 可以支付
     */
    @SerializedName(value = "10")
    Normal(R.string.pay_state_normal),

    /**
     * 支付完毕
     */
    @SerializedName(value = "20")
    Payed(R.string.pay_state_payed),
    /**
     * 付款错误
     */
    @SerializedName(value = "99")
    Error(R.string.pay_state_error);

    private final int resId;
    @Override
    public int getResId() {
        return resId;
    }

    PayState(@StringRes int resId) {
        this.resId = resId;
    }
}
