/*
 * Maps the call status codes "00", "10", "20", "30" and "99" to enum constants via
 * @SerializedName. A code outside this set deserializes to null through Gson's enum adapter.
 */
package com.gallazo.app.android.network.model;

import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

/**
 * 响应码
 */
public enum CallState implements ResEmum {
    /**
     * 用户不可用
     */
    @SerializedName(value = "00")
    Disable(0),
    /**
     * 可以打电话
     */
    @SerializedName(value = "10")
    Normal(0),
    /**
     * 呼叫中
     */
    @SerializedName(value = "20")
    Calling(0),
    /**
     * 通话准备阶段
     */
    @SerializedName(value = "30")
    Called(0),
    /**
     * 呼叫出错了
     */
    @SerializedName(value = "99")
    Error(0);

    /**
     * Built with 0 for every constant, so getResId returns 0.
     */
    private final int resId;
    @Override
    public int getResId() {
        return resId;
    }

    CallState(@StringRes int resId) {
        this.resId = resId;
    }
}
