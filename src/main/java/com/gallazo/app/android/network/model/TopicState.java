/*
 * Enum of topic states that Gson maps to two-digit string codes, each holding an int id exposed
 * through ResEmum.
 */
package com.gallazo.app.android.network.model;

import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

public enum TopicState implements ResEmum {
    /**
     * Every constant passes 0, so getResId returns 0 for all of them; ordinal order follows
     * declaration, so Hide ("90") comes after Delete ("99").
     */
    @SerializedName(value = "00") Normal(0),
    @SerializedName(value = "10") PendingReviewed(0),
    @SerializedName(value = "20") Pended(0),
    @SerializedName(value = "30") RejectReviewed(0),
    @SerializedName(value = "40") FromSale(0),
    @SerializedName(value = "99") Delete(0),
    @SerializedName(value = "90") Hide(0);

    private final int resId;

    @Override
    public int getResId() {
        return resId;
    }

    TopicState(@StringRes int resId) {
        this.resId = resId;
    }
}
