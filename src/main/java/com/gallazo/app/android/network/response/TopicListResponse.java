/*
 * Holds a topic list response: a list of Topic items and a TopicsAggs block of filter values. That
 * block holds audience, job function and industry strings, and a list of Province entries, each
 * with a name and cities. Gson fills the classes from JSON through the SerializedName mappings,
 * and Parceler moves them through Android parcels via their getters and setters.
 */
package com.gallazo.app.android.network.response;

import com.google.gson.annotations.SerializedName;
import com.gallazo.app.android.network.model.Topic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * BEAN mode makes Parceler read and write through the public getters and setters, so each property
 * needs both, along with a no-argument constructor.
 */
@Parcel(Parcel.Serialization.BEAN)
public class TopicListResponse implements Serializable {

    private ArrayList<Topic> topics;
    private TopicsAggs topicsAggs;

    //region getter & setter
    public ArrayList<Topic> getTopics() {
        // A null list is answered with a new empty list that is not stored, so items added to the
        // returned list are lost unless they are passed to setTopics.
        if (topics == null) {
            return new ArrayList<>();
        }
        return topics;
    }

    public void setTopics(ArrayList<Topic> topics) {
        this.topics = topics;
    }

    public TopicsAggs getTopicsAggs() {
        return topicsAggs;
    }

    public void setTopicsAggs(TopicsAggs topicsAggs) {
        this.topicsAggs = topicsAggs;
    }
    //endregion

    @Parcel(Parcel.Serialization.BEAN)
    public static class TopicsAggs implements Serializable {
        /**
         * The JSON key location fills this field, which is exposed through getLocations and
         * setLocations.
         */
        @SerializedName(value = "location")
        private ArrayList<Province> locations;
        private ArrayList<String> industry;
        private ArrayList<String> jobFunction;
        private ArrayList<String> audience;

        /**
         * Locations begin as an empty list, while industry, jobFunction and audience begin as
         * null.
         */
        public TopicsAggs() {
            locations = new ArrayList<>();
        }

        //region getter & setter
        public ArrayList<Province> getLocations() {
            return locations;
        }

        public void setLocations(ArrayList<Province> locations) {
            this.locations = locations;
        }

        public List<String> getIndustry() {
            return industry;
        }

        public void setIndustry(ArrayList<String> industry) {
            this.industry = industry;
        }

        public List<String> getJobFunction() {
            return jobFunction;
        }

        public void setJobFunction(ArrayList<String> jobFunction) {
            this.jobFunction = jobFunction;
        }

        public ArrayList<String> getAudience() {
            return audience;
        }

        public void setAudience(ArrayList<String> audience) {
            this.audience = audience;
        }
        //endregion
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class Province implements Serializable {
        /**
         * The JSON keys location1 and location2 fill name and cities.
         */
        @SerializedName(value = "location1")
        private String name;
        @SerializedName(value = "location2")
        private ArrayList<String> cities;

        /**
         * Cities begin as an empty list, but setCities can replace them with null, for example
         * when a parcel recorded the list as -1.
         */
        public Province() {
            cities = new ArrayList<>();
        }

        //region getter & setter
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<String> getCities() {
            return cities;
        }

        public void setCities(ArrayList<String> cities) {
            this.cities = cities;
        }
        //endregion


    }
}
