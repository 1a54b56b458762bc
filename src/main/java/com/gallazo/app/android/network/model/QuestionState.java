package com.gallazo.app.android.network.model;

import com.b.a.a.c_2;

/**
 * Each constant is tagged with a fixed two-digit string code.
 */
public enum QuestionState {
    @c_2(a = "00") PendingReply,
    @c_2(a = "10") Replyed;
}
