/*
 * Maps upper-case page-type strings from JSON, such as "QA_ANSWER", to constants of the same name.
 * Unlike the status enums, it carries no string resource.
 */
package com.gallazo.app.android.network.model;

import com.google.gson.annotations.SerializedName;

public enum H5UrlType {
    @SerializedName(value = "INVITE")
    INVITE, @SerializedName(value = "ADVICE")
    ADVICE, @SerializedName(value = "ABOUT")
    ABOUT, @SerializedName(value = "ADVICE_PREVIEW")
    ADVICE_PREVIEW,
    @SerializedName(value = "QA_ANSWER")
    QA_ANSWER,
    @SerializedName(value = "QA_QUESTION")
    QA_QUESTION, @SerializedName(value = "ADVISOR_COMMENTS")
    ADVISOR_COMMENTS
}
