package com.gallazo.app.android.network.calladapter;

import retrofit2.Response;

/** Exception for a non-successful HTTP response. */
public final class HttpException extends Exception {
    private final int code;
    private final String message;
    /**
     * The response is transient, so after deserialization getResponse() returns null while code
     * and message survive.
     */
    private final transient Response<?> response;

    public HttpException(Response<?> response) {
        // For example, a 404 with message "Not Found" gives "HTTP 404 Not Found".
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
        this.message = response.message();
        this.response = response;
    }

    /** HTTP status code. */
    public int getCode() {
        return code;
    }

    /** HTTP status message. */
    public String getStatusMessage() {
        return message;
    }

    /** The full HTTP response. */
    public Response<?> getResponse() {
        return response;
    }
}
