package com.gallazo.app.android.network.calladapter;

import retrofit2.Response;

/**
 * The response or error from a call. Contains either the response or the error.
 */
public final class Result<T> {
    /**
     * Exactly one of response or error is non-null; the two factories enforce this.
     */
    public static <T> Result<T> error(Throwable error) {
        if (error == null) {
            throw new NullPointerException("error == null");
        }
        return new Result<>(null, error);
    }

    public static <T> Result<T> success(Response<T> response) {
        if (response == null) {
            throw new NullPointerException("response == null");
        }
        return new Result<>(response, null);
    }

    private final Response<T> response;
    private final Throwable error;

    private Result(Response<T> response, Throwable error) {
        this.response = response;
        this.error = error;
    }

    /** The response received from executing an HTTP call. */
    public Response<T> getResponse() {
        return response;
    }

    /** Error thrown attempting to execute an HTTP call. */
    public Throwable getError() {
        return error;
    }

    /** Indicates that this instance represents a call error. */
    public boolean isFailure() {
        // A non-2xx response still counts as success here; only an exception thrown while
        // executing sets error.
        return error != null;
    }
}
