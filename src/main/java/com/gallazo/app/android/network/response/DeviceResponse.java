/*
 * Wraps one nested Device whose only property is a string id; both getters return the stored
 * values, null if never set.
 */
package com.gallazo.app.android.network.response;

public class DeviceResponse {
    private DeviceResponse.Device device;

    public DeviceResponse.Device getDevice() {
        return device;
    }

    public static class Device {
        private String id;

        public String getId() {
            return id;
        }
    }
}
