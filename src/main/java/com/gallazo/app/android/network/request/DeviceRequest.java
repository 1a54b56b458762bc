/*
 * Describes the device for push registration: the user, the push token, and platform, OS version,
 * manufacturer and model strings, all fixed in the constructor as public final fields.
 */
package com.gallazo.app.android.network.request;

public class DeviceRequest {

    public final String userId;
    public final String pushToken;
    public final String platform;
    public final String osVersion;
    public final String manufacturer;
    public final String model;

    public DeviceRequest(String userId, String pushToken, String platform, String osVersion, String manufacturer, String model) {
        this.userId = userId;
        this.pushToken = pushToken;
        this.platform = platform;
        this.osVersion = osVersion;
        this.manufacturer = manufacturer;
        this.model = model;
    }
}
