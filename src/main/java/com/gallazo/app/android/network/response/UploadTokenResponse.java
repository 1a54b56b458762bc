package com.gallazo.app.android.network.response;

/**
 * A Qiniu upload token with the key to store the file under and the URL it will have.
 */
public class UploadTokenResponse {
    private String key;
    private String uploadToken;
    private String url;

    public String getKey() {
        return key;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public String getUrl() {
        return url;
    }
}
