/*
 * Holds one advisor topic as the app receives it: identity, text, status, three prices, duration,
 * score, three tag lists and a nested comment count, each behind a plain getter and setter with no
 * logic. Both Topic and its nested Counts implement Serializable and carry Parceler's BEAN
 * annotation. A whole Topic can therefore be passed in an Intent or Bundle either way, with
 * Parceler copying it through the getter and setter pairs.
 */
package com.gallazo.app.android.network.model;

import com.gallazo.app.android.network.model.TopicState;
import java.io.Serializable;
import java.util.ArrayList;
import org.parceler.Parcel;

/**
 * A topic (service) an advisor offers. payPrice is the price an order pays: the promote price
 * while promoteFlag is set, else the price.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Topic implements Serializable {
    private String id;
    private String advisorId;
    private String title;
    private String desc;
    private String url;
    private TopicState status;
    private float price;
    private float promotePrice;
    /**
     * Stored exactly as set: no setter here recomputes it from price, promotePrice or promoteFlag,
     * so code that changes those must set this one as well to keep the rule above.
     */
    private float payPrice;
    private boolean promoteFlag;
    private int duration;
    private float score;
    /**
     * Declared as ArrayList, a Serializable type. Each setter keeps the caller's list itself, so
     * later edits to that list show through the getter.
     */
    private ArrayList<String> industries;
    private ArrayList<String> jobFunctions;
    private ArrayList<String> audiences;
    /**
     * Null until setCounts is called, so readers must check it before calling getCommentedBy.
     */
    private Topic.Counts counts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdvisorId() {
        return advisorId;
    }

    public void setAdvisorId(String advisorId) {
        this.advisorId = advisorId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TopicState getStatus() {
        return status;
    }

    public void setStatus(TopicState status) {
        this.status = status;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(float promotePrice) {
        this.promotePrice = promotePrice;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    /**
     * Named with the is prefix that the bean convention uses for boolean properties, which lets
     * Parceler's BEAN mode pair it with setPromoteFlag.
     */
    public boolean isPromoteFlag() {
        return promoteFlag;
    }

    public void setPromoteFlag(boolean promoteFlag) {
        this.promoteFlag = promoteFlag;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public ArrayList<String> getIndustries() {
        return industries;
    }

    public void setIndustries(ArrayList<String> industries) {
        this.industries = industries;
    }

    public ArrayList<String> getJobFunctions() {
        return jobFunctions;
    }

    public void setJobFunctions(ArrayList<String> jobFunctions) {
        this.jobFunctions = jobFunctions;
    }

    public ArrayList<String> getAudiences() {
        return audiences;
    }

    public void setAudiences(ArrayList<String> audiences) {
        this.audiences = audiences;
    }

    public Topic.Counts getCounts() {
        return counts;
    }

    public void setCounts(Topic.Counts counts) {
        this.counts = counts;
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class Counts implements Serializable {
        private int commentedBy;

        public int getCommentedBy() {
            return commentedBy;
        }

        public void setCommentedBy(int commentedBy) {
            this.commentedBy = commentedBy;
        }
    }
}
