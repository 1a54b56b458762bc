/*
 * Enum of question kinds that Gson maps to and from the JSON string codes "1" and "2".
 */
package com.gallazo.app.android.network.model;

import com.google.gson.annotations.SerializedName;

public enum QuestionType {
    @SerializedName(value = "1") Single,
    @SerializedName(value = "2") Text;
}
