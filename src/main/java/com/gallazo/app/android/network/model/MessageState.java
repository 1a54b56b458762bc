/*
 * Maps the message status codes "00" and "10" to constants through @SerializedName.
 */
package com.gallazo.app.android.network.model;

import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

public enum MessageState  implements ResEmum {
    /**
     * 不可发消息
     */
    @SerializedName(value = "00")
    Disable(0),
    /**
     * 可以发消息
     */
    @SerializedName(value = "10")
    Normal(0);

    /**
     * Both constants pass 0, so getResId returns 0 for either.
     */
    private final int resId;

    @Override
    public int getResId() {
        return resId;
    }

    MessageState(@StringRes int resId) {
        this.resId = resId;
    }
}
