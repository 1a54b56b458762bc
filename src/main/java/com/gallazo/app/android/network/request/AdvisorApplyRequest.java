/*
 * Holds an advisor application: the applicant's identity and contact, education and career
 * figures, a list of attachments, one proposed topic and free-text fields, each behind a plain
 * getter and setter. Its nested Attachment and Topic are beans of their own, and all three carry
 * Parceler's BEAN annotation. The wrappers in this package copy them through these getters and
 * setters in a fixed property order.
 */
package com.gallazo.app.android.network.request;

import java.util.List;
import org.parceler.Parcel;

/**
 * An application to become an advisor; the server answers with the stored application. -1 marks a
 * year field that is not set.
 */
@Parcel(Parcel.Serialization.BEAN)
public class AdvisorApplyRequest {
    private String userId;
    private String status;
    private String name;
    private String hightestDegree;
    private String company;
    private String title;
    private String email;
    /**
     * -1 rather than Java's int default of 0, so a year of 0 and an unset year stay distinct.
     */
    private int graduateYear = -1;
    private int jobYear = -1;
    private int managementYears = -1;
    /**
     * Declared as List, but the parcel wrapper rebuilds it as an ArrayList; null and empty are
     * kept apart through the round trip.
     */
    private List<AdvisorApplyRequest.Attachment> attachments;
    /**
     * The nested AdvisorApplyRequest.Topic with only title and content, not the model Topic class
     * of the same simple name.
     */
    private AdvisorApplyRequest.Topic topic;
    private String certificate;
    /**
     * A String, not a date type, so any time format is up to whoever fills it.
     */
    private String suggestTime;
    private String experience;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHightestDegree() {
        return hightestDegree;
    }

    public void setHightestDegree(String hightestDegree) {
        this.hightestDegree = hightestDegree;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getGraduateYear() {
        return graduateYear;
    }

    public void setGraduateYear(int graduateYear) {
        this.graduateYear = graduateYear;
    }

    public int getJobYear() {
        return jobYear;
    }

    public void setJobYear(int jobYear) {
        this.jobYear = jobYear;
    }

    public int getManagementYears() {
        return managementYears;
    }

    public void setManagementYears(int managementYears) {
        this.managementYears = managementYears;
    }

    public List<AdvisorApplyRequest.Attachment> getAttachments() {
        return attachments;
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setAttachments(List<AdvisorApplyRequest.Attachment> attachments) {
        this.attachments = attachments;
    }

    public AdvisorApplyRequest.Topic getTopic() {
        return topic;
    }

    public void setTopic(AdvisorApplyRequest.Topic topic) {
        this.topic = topic;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getSuggestTime() {
        return suggestTime;
    }

    public void setSuggestTime(String suggestTime) {
        this.suggestTime = suggestTime;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    /**
     * Each attachment is a type string with a url; the parcel wrapper writes type before url.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class Attachment {
        private String type;
        private String url;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A proposed topic of title and content; inside this class the name Topic means this nested
     * type.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class Topic {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
