/*
 * Maps the advice status codes "10", "20" and "00" to enum constants through Gson's
 * @SerializedName.
 */
package com.gallazo.app.android.network.model;

import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

public enum AdviceStatus implements ResEmum {
    /**
     * 普通
     */
    @SerializedName(value = "10")
    Normal(0),
    /**
     * 已提交
     */
    @SerializedName(value = "20")
    Sent(0),
    /**
     * 已关闭
     */
    @SerializedName(value = "00")
    Disable(0);
    /**
     * Every constant is built with 0, so getResId returns 0 for each.
     */
    private final int resId;

    AdviceStatus(@StringRes int resId) {
        this.resId = resId;
    }

    @Override
    public int getResId() {
        return resId;
    }
}
