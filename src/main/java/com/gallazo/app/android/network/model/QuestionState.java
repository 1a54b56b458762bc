/*
 * Enum of question reply states that Gson reads and writes as the string codes "00" and "10".
 */
package com.gallazo.app.android.network.model;

import com.google.gson.annotations.SerializedName;

public enum QuestionState {
    @SerializedName(value = "00") PendingReply,
    @SerializedName(value = "10") Replyed;
}
