/*
 * Models an advisor's full profile: text fields, three year ints, and four nested bean types for
 * location, SNS accounts with a Weibo entry, and follower counts. Every class here is marked for
 * bean serialization, so a parcel wrapper reads each through its getters and rebuilds it by
 * calling the no-argument constructor and then the setters. A property needs both a getter and a
 * setter to make that round trip. Nested beans are held by reference, and getters return those
 * same objects, so changes made through them show on the profile.
 */
package com.gallazo.app.android.network.response;

import org.parceler.Parcel;

/**
 * An advisor's profile. -1 marks a year field that is not set.
 */
@Parcel(Parcel.Serialization.BEAN)
public class AdvisorResponse {
    private String id;
    private String name;
    private String avatar;
    private String title;
    private String company;
    private String highestDegree;
    /**
     * A bean built by the no-argument constructor keeps -1 here until a setter runs; 0 is stored
     * like any other year and does not mean unset.
     */
    private int graduateYear = -1;
    private int jobYear = -1;
    private int managementYear = -1;
    /**
     * Null until set; the parcel wrapper writes whatever this getter returns at the location slot
     * of the stream.
     */
    private AdvisorResponse.LocationBean location;
    private String impressionImage;
    private String selfIntroduce;
    private String speciality;
    private String experience;
    private String declaration;
    /**
     * Holds the Weibo entry one level down, so reaching a Weibo uid takes two getter calls.
     */
    private AdvisorResponse.SnsAccounts snsAccounts;
    /**
     * The same CountsBean type also appears in the brief advisor summary.
     */
    private AdvisorResponse.CountsBean counts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getHighestDegree() {
        return highestDegree;
    }

    public void setHighestDegree(String highestDegree) {
        this.highestDegree = highestDegree;
    }

    public int getGraduateYear() {
        return graduateYear;
    }

    /**
     * No range check is made: any int is stored, and -1 returns the year to unset.
     */
    public void setGraduateYear(int graduateYear) {
        this.graduateYear = graduateYear;
    }

    public int getJobYear() {
        return jobYear;
    }

    public void setJobYear(int jobYear) {
        this.jobYear = jobYear;
    }

    public int getManagementYear() {
        return managementYear;
    }

    public void setManagementYear(int managementYear) {
        this.managementYear = managementYear;
    }

    /**
     * Returns the held LocationBean itself, not a copy.
     */
    public AdvisorResponse.LocationBean getLocation() {
        return location;
    }

    public void setLocation(AdvisorResponse.LocationBean location) {
        this.location = location;
    }

    public String getImpressionImage() {
        return impressionImage;
    }

    public void setImpressionImage(String impressionImage) {
        this.impressionImage = impressionImage;
    }

    public String getSelfIntroduce() {
        return selfIntroduce;
    }

    public void setSelfIntroduce(String selfIntroduce) {
        this.selfIntroduce = selfIntroduce;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public AdvisorResponse.SnsAccounts getSnsAccounts() {
        return snsAccounts;
    }

    public void setSnsAccounts(AdvisorResponse.SnsAccounts snsAccounts) {
        this.snsAccounts = snsAccounts;
    }

    public AdvisorResponse.CountsBean getCounts() {
        return counts;
    }

    public void setCounts(AdvisorResponse.CountsBean counts) {
        this.counts = counts;
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class CountsBean {
        /**
         * A primitive, so it reads 0 until set; unlike the year fields it has no unset marker.
         */
        private int followedBy;

        public int getFollowedBy() {
            return followedBy;
        }

        public void setFollowedBy(int followedBy) {
            this.followedBy = followedBy;
        }
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class LocationBean {
        private String location1;
        private String location2;

        /**
         * Declared explicitly because the two-argument constructor below would otherwise remove
         * Java's implicit one, and the parcel wrapper creates an empty LocationBean before calling
         * setters.
         */
        public LocationBean() {
        }

        /**
         * Sets both parts at once; either may be null.
         */
        public LocationBean(String location1, String location2) {
            this.location1 = location1;
            this.location2 = location2;
        }

        public String getLocation1() {
            return location1;
        }

        public void setLocation1(String location1) {
            this.location1 = location1;
        }

        public String getLocation2() {
            return location2;
        }

        public void setLocation2(String location2) {
            this.location2 = location2;
        }
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class SnsAccounts {
        /**
         * Null until set; the only SNS entry this bean holds.
         */
        private AdvisorResponse.Weibo weibo;

        public AdvisorResponse.Weibo getWeibo() {
            return weibo;
        }

        public void setWeibo(AdvisorResponse.Weibo weibo) {
            this.weibo = weibo;
        }
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class Weibo {
        /**
         * All three Weibo strings are plain bean properties and travel in parcels like any other.
         */
        private String uid;
        private String accessToken;
        private String profileUrl;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getProfileUrl() {
            return profileUrl;
        }

        public void setProfileUrl(String profileUrl) {
            this.profileUrl = profileUrl;
        }
    }
}
