/*
 * Unchecked exception that keeps the failed Retrofit response and OkHttp request for callers to
 * inspect.
 */
package com.gallazo.app.android.network.exception;

import okhttp3.Request;

public class InvalidRequestException extends IllegalArgumentException {
    public final retrofit2.Response<?> response;
    public final Request request;

    public InvalidRequestException(retrofit2.Response<?> response, Request request) {
        // The message embeds the request's method and URL, so request must be non-null.
        super("请求参数错误 " + '(' + request.method() + ")\nurl=>" + request.url().toString());
        this.response = response;
        this.request = request;
    }
}
