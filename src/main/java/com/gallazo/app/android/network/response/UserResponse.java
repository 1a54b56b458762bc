/*
 * Holds a user's profile as a Parceler bean. UserResponse$$Parcelable reads and writes it through
 * these getters and setters and hands the nested Location to its own wrapper. The three year
 * fields start at -1 rather than Java's default 0, so an unfilled year stays distinct from a real
 * 0 and keeps that value through parceling.
 */
package com.gallazo.app.android.network.response;

import org.parceler.Parcel;

/**
 * A user's profile. type is "advisor" for advisors; -1 marks a year field that is not set.
 */
@Parcel(Parcel.Serialization.BEAN)
public class UserResponse {
    private String userId;
    private String userName;
    private String name;
    private String mobile;
    private String type;
    private String avatar;
    private String email;
    private String gender;
    private String company;
    private String title;
    private String highestDegree;
    private int graduateYear = -1;
    private int jobYear = -1;
    private int managementYear = -1;
    /**
     * Stays null until setLocation is called, and the parcel reader always sets it to a rebuilt or
     * shared Location.
     */
    private UserResponse.Location location;
    private String impressionImage;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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
     * No range check is made, so any int, including -1, is stored as given.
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

    public UserResponse.Location getLocation() {
        return location;
    }

    /**
     * Stores the reference as given, so a Location shared between users stays shared, and the
     * parcel identity map keeps that sharing.
     */
    public void setLocation(UserResponse.Location location) {
        this.location = location;
    }

    public String getImpressionImage() {
        return impressionImage;
    }

    public void setImpressionImage(String impressionImage) {
        this.impressionImage = impressionImage;
    }

    /**
     * Static so it can be built without an enclosing UserResponse, which the reader needs when it
     * calls new UserResponse.Location().
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class Location {
        private String location1;
        private String location2;

        /**
         * UserResponse$Location$$Parcelable uses this constructor and then fills both fields
         * through the setters.
         */
        public Location() {
        }

        /**
         * Sets both parts at once with no check, so either may be null.
         */
        public Location(String location1, String location2) {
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
}
