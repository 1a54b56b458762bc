/*
 * Subscriber that ResponseOperator inserts between a stream of Retrofit responses and the
 * downstream subscriber. A 2xx response passes its body on, and any other status ends the stream
 * with an error whose type depends on the code. Completion and upstream errors pass through
 * unchanged.
 */
package com.gallazo.app.android.network.calladapter;

import okhttp3.Request;

import com.gallazo.app.android.network.exception.InvalidRequestException;
import com.gallazo.app.android.network.exception.ResponseException;

import retrofit2.Response;

import rx.Subscriber;

class ResponseSubscriber extends Subscriber {
    final ResponseOperator operator;
    final Subscriber downstream;

    ResponseSubscriber(ResponseOperator operator, Subscriber child, Subscriber downstream) {
        // Passing the child to super shares its subscription list, so unsubscribing downstream
        // also unsubscribes upstream.
        super(child);
        this.operator = operator;
        this.downstream = downstream;
    }

    @Override
    public void onNext(Object o) {
        this.handleResponse((Response) o);
    }

    public void handleResponse(Response response) {
        if (response.isSuccessful()) {
            downstream.onNext(response.body());
        } else if (response.code() == 499) {
            Request request = response.raw().request();
            // A 499 error body is read as JSON into a ResponseException, filling only fields
            // marked @Expose. The response and request are attached afterwards.
            ResponseException exception = new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(response.errorBody().charStream(), ResponseException.class);
            exception.setResponse(response);
            exception.setRequest(request);
            downstream.onError(exception);
        } else if (response.code() == 400) {
            Request request = response.raw().request();
            InvalidRequestException exception = new InvalidRequestException(response, request);
            downstream.onError(exception);
        } else {
            // Any other non-2xx code, for example 404 or 500, becomes an HttpException that
            // carries that code.
            downstream.onError(new HttpException(response));
        }
    }

    @Override
    public void onCompleted() {
        downstream.onCompleted();
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
    }
}
