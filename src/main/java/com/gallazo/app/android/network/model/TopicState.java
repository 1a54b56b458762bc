package com.gallazo.app.android.network.model;

import android.support.annotation.ai;

import com.b.a.a.c_2;

/**
 * Declaration order differs from code order: Hide (90) follows Delete (99), so ordinals do not
 * sort by code.
 */
public enum TopicState implements ResEmum {
    @c_2(a = "00") Normal(0),
    @c_2(a = "10") PendingReviewed(0),
    @c_2(a = "20") Pended(0),
    @c_2(a = "30") RejectReviewed(0),
    @c_2(a = "40") FromSale(0),
    @c_2(a = "99") Delete(0),
    @c_2(a = "90") Hide(0);

    private final int resId;

    @Override
    public int getResId() {
        return resId;
    }

    TopicState(@ai int resId) {
        this.resId = resId;
    }
}
