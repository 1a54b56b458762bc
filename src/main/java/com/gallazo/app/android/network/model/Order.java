/*
 * Data holder for one order: its identifiers, the advisor and advisee on either side, a price, a
 * series of timestamps, reason lists and several status enums, each with a getter and a setter.
 * The @Parcel BEAN annotation has Parceler move state through those getter and setter pairs. That
 * is why Order$$Parcelable calls every one of them in a fixed order. Getters and setters pass
 * values straight through with no copy or check.
 */
package com.gallazo.app.android.network.model;

import java.util.List;

import org.threeten.bp.OffsetDateTime;
import org.parceler.Parcel;

/**
 * With BEAN serialization a field needs both a getter and a setter to be carried. A new field also
 * has to be added to Order$$Parcelable's write and read at the same position in each.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Order {

    private String orderNo;
    private String id;
    /**
     * Main order state; OrderState maps the server's code and supplies a display string.
     */
    private OrderState status;
    private String topicId;
    /**
     * Separate from topicId: this is a full Topic object parceled through Topic$$Parcelable, while
     * topicId is only a string.
     */
    private Topic topicSnap;
    /**
     * May be null; the parcel keeps null apart from an empty list.
     */
    private List<OffsetDateTime> suggestTimes;
    private RequirementBean requirement;
    /**
     * A primitive float, so it reads as 0.0 until set and cannot be null.
     */
    private float price;
    private OffsetDateTime serviceTime;
    private String advisorId;
    private String adviseeId;
    private OffsetDateTime advisorConfirmTime;
    private OffsetDateTime adviseeConfirmTime;
    /**
     * Both reason lists may be null and are parceled with a -1 count in that case.
     */
    private List<String> rejectReasons;
    private List<String> cancleReasons;
    private OffsetDateTime cancleTime;
    private OffsetDateTime rejectTime;
    private OffsetDateTime paymentTime;
    /**
     * Unlike the other status fields, this one is a raw String, so no code mapping or resource
     * lookup applies.
     */
    private String donateStatus;
    private MessageState messageStatus;
    private CallState callStatus;
    private PayState paymentStatus;
    private AdviceStatus adviceStatus;
    private CommentState commentStatus;
    private OffsetDateTime createTime;
    private OffsetDateTime executeTime;
    private String adviseeName;
    private String advisorName;

    public AdviceStatus getAdviceStatus() {
        return adviceStatus;
    }

    public void setAdviceStatus(AdviceStatus adviceStatus) {
        this.adviceStatus = adviceStatus;
    }

    public CallState getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(CallState callStatus) {
        this.callStatus = callStatus;
    }

    public OffsetDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(OffsetDateTime createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getAdviseeId() {
        return adviseeId;
    }

    public void setAdviseeId(String adviseeId) {
        this.adviseeId = adviseeId;
    }

    public String getAdviseeName() {
        return adviseeName;
    }

    public void setAdviseeName(String adviseeName) {
        this.adviseeName = adviseeName;
    }

    public String getAdvisorId() {
        return advisorId;
    }

    public void setAdvisorId(String advisorId) {
        this.advisorId = advisorId;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public RequirementBean getRequirement() {
        return requirement;
    }

    public void setRequirement(RequirementBean requirement) {
        this.requirement = requirement;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public OffsetDateTime getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(OffsetDateTime serviceTime) {
        this.serviceTime = serviceTime;
    }

    public OrderState getStatus() {
        return status;
    }

    public void setStatus(OrderState status) {
        this.status = status;
    }

    public MessageState getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(MessageState messageStatus) {
        this.messageStatus = messageStatus;
    }

    public CommentState getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(CommentState commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getDonateStatus() {
        return donateStatus;
    }

    public void setDonateStatus(String donateStatus) {
        this.donateStatus = donateStatus;
    }

    public PayState getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(PayState paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public OffsetDateTime getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(OffsetDateTime paymentTime) {
        this.paymentTime = paymentTime;
    }

    public OffsetDateTime getAdvisorConfirmTime() {
        return advisorConfirmTime;
    }

    public void setAdvisorConfirmTime(OffsetDateTime advisorConfirmTime) {
        this.advisorConfirmTime = advisorConfirmTime;
    }

    public OffsetDateTime getAdviseeConfirmTime() {
        return adviseeConfirmTime;
    }

    public void setAdviseeConfirmTime(OffsetDateTime adviseeConfirmTime) {
        this.adviseeConfirmTime = adviseeConfirmTime;
    }

    public OffsetDateTime getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(OffsetDateTime executeTime) {
        this.executeTime = executeTime;
    }

    public OffsetDateTime getCancleTime() {
        return cancleTime;
    }

    public void setCancleTime(OffsetDateTime cancleTime) {
        this.cancleTime = cancleTime;
    }

    public OffsetDateTime getRejectTime() {
        return rejectTime;
    }

    public void setRejectTime(OffsetDateTime rejectTime) {
        this.rejectTime = rejectTime;
    }

    public Topic getTopicSnap() {
        return topicSnap;
    }

    public void setTopicSnap(Topic topicSnap) {
        this.topicSnap = topicSnap;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this Order.
     */
    public List<OffsetDateTime> getSuggestTimes() {
        return suggestTimes;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here.
     */
    public void setSuggestTimes(List<OffsetDateTime> suggestTimes) {
        this.suggestTimes = suggestTimes;
    }

    /**
     * Shares its list the same way suggestTimes does: the returned list is the field itself.
     */
    public List<String> getCancleReasons() {
        return cancleReasons;
    }

    public void setCancleReasons(List<String> cancleReasons) {
        this.cancleReasons = cancleReasons;
    }

    public List<String> getRejectReasons() {
        return rejectReasons;
    }

    public void setRejectReasons(List<String> rejectReasons) {
        this.rejectReasons = rejectReasons;
    }
}
