/*
 * Declares Retrofit endpoints for comments and their tags: default and per-advisor tags, creating
 * a comment on an order, listing comments by topic or by user, and fetching comment options. Each
 * returns an RxJava Observable.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.request.CommentRequest;
import com.gallazo.app.android.network.response.AdvisorTagResponse;
import com.gallazo.app.android.network.response.CommentResponse;
import com.gallazo.app.android.network.response.CommentTagResponse;
import com.gallazo.app.android.network.response.OptionsResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CommentApi {

    @GET("comment/default_tags")
    Observable<CommentTagResponse> getDefaultCommentTags();

    @GET("advisor/{advisorId}/comment_tags")
    Observable<AdvisorTagResponse> getAdvisorCommentTags(@Path("advisorId") String advisorId);

    /**
     * The reply is the nested CommentResponse.Comment, a single comment, while the list calls
     * return the whole CommentResponse.
     */
    @POST("order/{orderId}/comment")
    Observable<CommentResponse.Comment> createComment(@Path("orderId") String orderId, @Body CommentRequest request);

    @GET("topic/{topicId}/comments")
    Observable<CommentResponse> listTopicComments(@Path("topicId") String topicId);

    /**
     * Retrofit leaves a null type out of the query string.
     */
    @GET("user/{userId}/comments")
    Observable<CommentResponse> listUserComments(@Path("userId") String userId, @Query("type") String type);

    @GET("comment/options")
    Observable<OptionsResponse> listCommentOptions();

}
