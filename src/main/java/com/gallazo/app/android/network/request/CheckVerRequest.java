/*
 * Immutable request pairing a versionNo string with a platform string, both set only in the
 * constructor.
 */
package com.gallazo.app.android.network.request;

public class CheckVerRequest {
    public final String versionNo;
    public final String platform;

    public CheckVerRequest(String versionNo, String platform) {
        this.versionNo = versionNo;
        this.platform = platform;
    }

}
