/*
 * Maps the comment status codes "00", "10" and "20" to enum constants via @SerializedName for
 * Gson.
 */
package com.gallazo.app.android.network.model;

import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

public enum CommentState  implements ResEmum {
    /**
     * 不可点评
     */
    @SerializedName(value = "00")
    Disable(0),
    /**
     * 可以点评
     */
    @SerializedName(value = "10")
    Normal(0),
    /**
     * 已评价
     */
    @SerializedName(value = "20")
    Commented(0);

    /**
     * Every constant passes 0, so getResId always returns 0 here.
     */
    private final int resId;

    CommentState(@StringRes int resId) {
        this.resId = resId;
    }

    @Override
    public int getResId() {
        return resId;
    }
}
