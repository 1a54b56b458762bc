/*
 * Share request that passes the fixed string "H5" and its params to ShareRequest. Params is
 * Serializable and keeps one URL string in a field named URL.
 */
package com.gallazo.app.android.network.request;

import java.io.Serializable;

public class H5ShareRequest extends ShareRequest<H5ShareRequest.Params> {

    public H5ShareRequest(Params params) {
        super("H5", params);
    }

    public static class Params implements Serializable {
        private String URL;

        public Params(String url) {
            URL = url;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String url) {
            URL = url;
        }
    }
}
