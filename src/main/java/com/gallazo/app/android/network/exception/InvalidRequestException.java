package com.gallazo.app.android.network.exception;

import c.as;

/**
 * This is unchecked, so any catch of IllegalArgumentException also receives it.
 */
public class InvalidRequestException extends IllegalArgumentException {
    public final retrofit2.Response<?> response;
    public final as request;

    public InvalidRequestException(retrofit2.Response<?> response, as request) {
        // request is dereferenced before super returns, so a null request throws
        // NullPointerException here.
        super("请求参数错误 " + '(' + request.b() + ")\nurl=>" + request.a().toString());
        this.response = response;
        this.request = request;
    }
}
