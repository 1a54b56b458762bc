/*
 * Holds a list of Location entries, each pairing one string, location1, with a list of strings,
 * location2; the getters return the stored values.
 */
package com.gallazo.app.android.network.response;

import java.util.List;

public class LocationResponse {
    private List<LocationResponse.Location> locations;

    public List<LocationResponse.Location> getLocations() {
        return locations;
    }

    /**
     * A province (location1) and its cities (location2).
     */
    public static class Location {
        private String location1;
        private List<String> location2;

        public String getLocation1() {
            return location1;
        }

        public List<String> getLocation2() {
            return location2;
        }
    }
}
