/*
 * Maps the server's order status codes to constants through Gson's @SerializedName and gives each
 * constant a display string resource through getResId. The codes run from "00" to "98" with gaps.
 * A code not listed, such as "94", deserializes to null through Gson's enum adapter, so a null
 * from Order.getStatus is possible.
 */
package com.gallazo.app.android.network.model;

import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.gallazo.app.android.R;

/**
 * Inside the app, the parcel stores constants by name, for example PendingConsult, while JSON uses
 * the code, for example "40". The two forms are independent of each other.
 */
public enum OrderState implements ResEmum {
    /**
     * 新
     */
    @SerializedName(value = "00")
    New(R.string.pay_state_normal),
    /**
     * 等待付款确认
     */
    @SerializedName(value = "10")
    PendingForVerify(R.string.order_state_pendingforverify),
    /**
     * 等待专家确认
     */
    @SerializedName(value = "20")
    PendingAdvisorConfirm(R.string.order_state_pendingadvisorconfirm),
    /**
     * 等待咨询
     */
    @SerializedName(value = "30")
    Confirm(R.string.order_state_confirm),
    /**
     * 等待取经者打电话"
     */
    @SerializedName(value = "40")
    PendingConsult(R.string.order_state_pendingconsult),
    /**
     * 取经者已拨打电话电话
     */
    @SerializedName(value = "50")
    Consulting(R.string.order_state_consulting),
    /**
     * 异常
     */
    @SerializedName(value = "80")
    Abnormal(R.string.order_state_abnormal),
    /**
     * 完成
     */
    @SerializedName(value = "90")
    Complete(R.string.order_state_complete),
    /**
     * 付款认证失败
     */
    @SerializedName(value = "91")
    VerifiedFail(R.string.order_state_verifiedfail),
    /**
     * 专家回绝
     */
    @SerializedName(value = "92")
    AdvisorReject(R.string.order_state_advisorreject),
    /**
     * 取经者取消
     */
    @SerializedName(value = "93")
    AdviseeCancel(R.string.order_state_adviseecancel),
    /**
     * 专家超时未接单
     */
    @SerializedName(value = "95")
    AdvisorTimeout(R.string.order_state_advisortimeout),
    /**
     * 取经者超时未确认
     */
    @SerializedName(value = "96")
    AdviseeTimeout(R.string.order_state_adviseetimeout),
    /**
     * 专家在有效时间内取消
     */
    @SerializedName(value = "97")
    AdvisorCancel(R.string.order_state_advisorcancel),
    /**
     * 没有按时拨打电话
     */
    @SerializedName(value = "98")
    NoCallTimeout(R.string.order_state_nocalltimeout);

    /**
     * Holds the resource id passed at construction; getResId returns it unchanged.
     */
    private final int resId;

    @Override
    public int getResId() {
        return resId;
    }

    OrderState(@StringRes int resId) {
        this.resId = resId;
    }
}
