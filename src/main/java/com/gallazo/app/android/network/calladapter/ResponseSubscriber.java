package com.gallazo.app.android.network.calladapter;

import c.as;

import com.gallazo.app.android.network.exception.InvalidRequestException;
import com.gallazo.app.android.network.exception.ResponseException;

import retrofit2.Response;

import rx.ek;

/**
 * Maps each response to the downstream: a 2xx response gives its body, and other statuses give an
 * exception chosen by status code.
 */
class ResponseSubscriber extends ek {
    final ResponseOperator operator;
    final ek downstream;

    ResponseSubscriber(ResponseOperator operator, ek child, ek downstream) {
        super(child);
        this.operator = operator;
        this.downstream = downstream;
    }

    @Override
    public void a(Object o) {
        this.handleResponse((Response) o);
    }

    public void handleResponse(Response response) {
        if (response.isSuccessful()) {
            // The body may be null for a 2xx response with no content.
            downstream.a(response.body());
        } else if (response.code() == 499) {
            as request = response.raw().a();
            // The error body is parsed with a new default instance, so no custom type adapters
            // apply to ResponseException.
            ResponseException exception = new com.b.a.k().a(response.errorBody().charStream(), ResponseException.class);
            exception.setResponse(response);
            exception.setRequest(request);
            downstream.a(exception);
        } else if (response.code() == 400) {
            as request = response.raw().a();
            // 400 gets its own exception type. Other non-2xx codes except 499 fall through to
            // HttpException.
            InvalidRequestException exception = new InvalidRequestException(response, request);
            downstream.a(exception);
        } else {
            downstream.a(new HttpException(response));
        }
    }

    @Override
    public void m_() {
        downstream.m_();
    }

    @Override
    public void a(Throwable t) {
        downstream.a(t);
    }
}
