/*
 * Builds a topic list request from a keyword, from and size numbers, an aggsMode string and eight
 * string sets. Its setters and add methods return this so that calls can be chained. It is
 * Parcelable: writeToParcel writes the fields in a fixed order and the protected Parcel
 * constructor reads them back in that same order. TopicFilterListRequestCreator, exposed as
 * CREATOR, calls that constructor. A new field must be written and read at the same position.
 */
package com.gallazo.app.android.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;

public class TopicFilterListRequest implements Parcelable {
    private String keyword;
    private int from;
    /**
     * With the no-argument constructor, from starts at 0 and size at 10; the Parcel constructor
     * overwrites both with whatever values were written.
     */
    private int size = 10;

    /**
     * Stays "Y" unless setAggsMode or the Parcel constructor replaces it.
     */
    private String aggsMode = "Y";

    /**
     * mustMatch, mustHave and mustNot start null; of these only mustMatch has an add method that
     * creates its set, and the other two are set only through their setters.
     */
    private HashSet<String> mustMatch;

    private HashSet<String> mustHave;

    private HashSet<String> mustNot;

    /**
     * 读者
     */
    private HashSet<String> audiences;

    /**
     * 行业
     */
    private HashSet<String> industries;

    private HashSet<String> jobFunctions;

    /**
     * 地区
     */
    private HashSet<String> locations;

    /**
     * sortBy is the only set the no-argument constructor creates; the others stay null until
     * something fills them.
     */
    private HashSet<String> sortBy;

    public TopicFilterListRequest() {
        sortBy = new HashSet<String>();
    }

    public String getKeyword() {
        return keyword;
    }

    public TopicFilterListRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public int getFrom() {
        return from;
    }

    public TopicFilterListRequest setFrom(int from) {
        this.from = from;
        return this;
    }

    public int getSize() {
        return size;
    }

    public TopicFilterListRequest setSize(int size) {
        this.size = size;
        return this;
    }

    public String getAggsMode() {
        return aggsMode;
    }

    public TopicFilterListRequest setAggsMode(String aggsMode) {
        this.aggsMode = aggsMode;
        return this;
    }

    public HashSet<String> getMustMatch() {
        return mustMatch;
    }

    /**
     * The set is created on first add; adding a string that is already present leaves it
     * unchanged.
     */
    public TopicFilterListRequest addMustMatch(String mustMatch) {
        if (this.mustMatch == null) {
            this.mustMatch = new HashSet<>();
        }
        this.mustMatch.add(mustMatch);
        return this;
    }

    public TopicFilterListRequest setMustMatch(HashSet<String> mustMatch) {
        this.mustMatch = mustMatch;
        return this;
    }

    public HashSet<String> getMustHave() {
        return mustHave;
    }

    public TopicFilterListRequest setMustHave(HashSet<String> mustHave) {
        this.mustHave = mustHave;
        return this;
    }

    public HashSet<String> getMustNot() {
        return mustNot;
    }

    public TopicFilterListRequest setMustNot(HashSet<String> mustNot) {
        this.mustNot = mustNot;
        return this;
    }

    public HashSet<String> getAudiences() {
        return audiences;
    }

    public TopicFilterListRequest setAudiences(HashSet<String> audiences) {
        this.audiences = audiences;
        return this;
    }

    public HashSet<String> getIndustries() {
        // The getter stores a new empty set when the field is null, so after one call
        // writeToParcel writes an empty set instead of null.
        if (this.industries == null) {
            this.industries = new HashSet<>();
        }
        return industries;
    }

    /**
     * Passing null is allowed; the next getIndustries or addIndustries then creates an empty set
     * again.
     */
    public TopicFilterListRequest setIndustries(HashSet<String> industires) {
        this.industries = industires;
        return this;
    }

    public HashSet<String> getJobFunctions() {
        if (this.jobFunctions == null) {
            this.jobFunctions = new HashSet<>();
        }
        return jobFunctions;
    }

    public TopicFilterListRequest setJobFunctions(HashSet<String> jobFunctions) {
        this.jobFunctions = jobFunctions;
        return this;
    }

    public HashSet<String> getLocations() {
        if (this.locations == null) {
            this.locations = new HashSet<>();
        }
        return locations;
    }

    public TopicFilterListRequest addLocation(String id) {
        if (this.locations == null) {
            this.locations = new HashSet<>();
        }
        locations.add(id);
        return this;
    }

    public TopicFilterListRequest setLocations(HashSet<String> locations) {
        this.locations = locations;
        return this;
    }

    public HashSet<String> getSortBy() {
        if (this.sortBy == null) {
            this.sortBy = new HashSet<>();
        }
        return sortBy;
    }

    public TopicFilterListRequest addSortBy(String sortBy) {
        if (this.sortBy == null) {
            this.sortBy = new HashSet<>();
        }
        this.sortBy.add(sortBy);
        return this;
    }

    public TopicFilterListRequest setSortBy(HashSet<String> sortBy) {
        this.sortBy = sortBy;
        return this;
    }

    /**
     * Adds the given id to jobFunctions, creating the set first if it is null.
     */
    public TopicFilterListRequest addJobFunctions(String locationId) {
        if (this.jobFunctions == null) {
            this.jobFunctions = new HashSet<>();
        }
        this.jobFunctions.add(locationId);
        return this;
    }

    public TopicFilterListRequest addIndustries(String industryId) {
        if (this.industries == null) {
            this.industries = new HashSet<>();
        }
        // A duplicate id leaves the set unchanged either way, since HashSet.add ignores an element
        // that is already present.
        if (!industries.contains(industryId)) {
            this.industries.add(industryId);
        }
        return this;
    }

    /** 接口定义 */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here is keyword, from, size, aggsMode, then the eight sets; the Parcel
        // constructor reads in exactly this order.
        parcel.writeString(keyword);
        parcel.writeInt(from);
        parcel.writeInt(size);

        parcel.writeString(aggsMode);

        // A null set is written as null and read back as null, so a set that was never created
        // stays null after a round trip.
        parcel.writeSerializable(mustMatch);
        parcel.writeSerializable(mustHave);
        parcel.writeSerializable(mustNot);
        parcel.writeSerializable(audiences);

        parcel.writeSerializable(industries);
        parcel.writeSerializable(jobFunctions);
        parcel.writeSerializable(locations);
        parcel.writeSerializable(sortBy);
    }

    /**
     * Reached through TopicFilterListRequestCreator in the same package; every read matches one
     * write in writeToParcel by position.
     */
    protected TopicFilterListRequest(Parcel in) {
        keyword = in.readString();
        from = in.readInt();
        size = in.readInt();

        aggsMode = in.readString();

        // Each cast assumes the next serialized value is a HashSet of strings; if the read order
        // drifts from the write order, fields are swapped or the cast fails.
        mustMatch = (HashSet<String>) in.readSerializable();
        mustHave = (HashSet<String>) in.readSerializable();
        mustNot = (HashSet<String>) in.readSerializable();
        audiences = (HashSet<String>) in.readSerializable();

        industries = (HashSet<String>) in.readSerializable();
        jobFunctions = (HashSet<String>) in.readSerializable();
        locations = (HashSet<String>) in.readSerializable();
        sortBy = (HashSet<String>) in.readSerializable();
    }

    /**
     * Android finds the creator through this public static field named CREATOR, even though its
     * class is package-private.
     */
    public static final Creator<TopicFilterListRequest> CREATOR = new TopicFilterListRequestCreator();
}
