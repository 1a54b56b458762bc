/*
 * Declares Retrofit endpoints for topics: lookup by id or by user, filtering through a posted
 * query, collection and promoted lists, creation, and property or status updates. It also fetches
 * the industry, job function and audience lists from misc. Each method returns an RxJava
 * Observable.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.request.PropertyModifyRequest;
import com.gallazo.app.android.network.request.TopicFilterListRequest;
import com.gallazo.app.android.network.response.AudiencesResponse;
import com.gallazo.app.android.network.response.JobFunctionResponse;
import com.gallazo.app.android.network.response.TopicIndustryResponse;
import com.gallazo.app.android.network.response.TopicListResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TopicApi {

    /**
     * Looks a topic up by its id alone, while getTopic below also puts a user id in its path.
     */
    @GET("topic/{topicId}")
    Observable<Topic> getTopicById(@Path("topicId") String topicId);

    @GET("misc/industries")
    Observable<TopicIndustryResponse> listIndustries();

    @GET("misc/jobFunctions")
    Observable<JobFunctionResponse> listJobFunctions();

    @GET("misc/audiences")
    Observable<AudiencesResponse> listAudiences();

    /**
     * The filters are posted in a TopicFilterListRequest body, not sent as query values.
     */
    @POST("topics/query")
    Observable<TopicListResponse> queryTopics(@Body TopicFilterListRequest request);

    @GET("user/{userId}/topics")
    Observable<TopicListResponse> listUserTopics(@Path("userId") String userId);

    /**
     * The collection id is sent as the id query value together with from and size, for example
     * ?id=c&from=0&size=10.
     */
    @GET("topics/findByCollectionId")
    Observable<TopicListResponse> listCollectionTopics(@Query("id") String collectionId,
                                               @Query("from") int fromIndex, @Query("size") int size);

    @POST("user/{userId}/topic")
    Observable<Topic> createTopic(@Path("userId") String userId, @Body Topic topic);

    @GET("user/{userId}/topic/{topicId}")
    Observable<Topic> getTopic(@Path("userId") String userId, @Path("topicId") String topicId);

    @PUT("user/{userId}/topic/{topicId}/update_property")
    Observable<Topic> updateTopicProperty(@Path("userId") String userId, @Path("topicId") String topicId,
                                  @Body PropertyModifyRequest modifyRequest);

    /**
     * status is sent as a query value even though the method is a PUT, and Retrofit omits it when
     * it is null.
     */
    @PUT("user/{userId}/topic/{topicId}/update_status")
    Observable<Topic> updateTopicStatus(@Path("userId") String userId, @Path("topicId") String topicId,
                                @Query("status") String status);

    @GET("topics/promotes")
    Observable<TopicListResponse> listPromotedTopics();

}
