package com.gallazo.app.android.network.request;

/**
 * Asks the server for share texts: type names what is shared, params identify it.
 */
public class ShareRequest<T> {

    public final String type;
    public final T params;

    public ShareRequest(String type, T params) {
        this.type = type;
        this.params = params;
    }
}
