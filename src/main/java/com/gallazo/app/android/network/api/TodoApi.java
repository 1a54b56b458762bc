package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.response.TodosResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface TodoApi {

    /**
     * userId fills a path segment; null throws IllegalArgumentException.
     */
    @GET("user/{userId}/todos")
    Observable<TodosResponse> listTodos(@Path("userId") String userId);

}
