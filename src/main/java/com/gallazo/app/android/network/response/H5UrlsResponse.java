/*
 * Wraps a list of UrlBean values; getUrls returns the stored list.
 */
package com.gallazo.app.android.network.response;

import java.util.List;

public class H5UrlsResponse {
    private List<UrlBean> urls;

    public List<UrlBean> getUrls() {
        return urls;
    }
}
