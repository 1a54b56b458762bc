/*
 * Declares read-only misc endpoints for entries, slides and topic selections, each returned as an
 * RxJava Observable.
 */
package com.gallazo.app.android.network.api;

import com.gallazo.app.android.network.response.EntriesResponse;
import com.gallazo.app.android.network.response.SelectionsResponse;
import com.gallazo.app.android.network.response.SlidesResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface EntryApi {

    @GET("misc/entries")
    Observable<EntriesResponse> listEntries();

    /**
     * position is an int, so it is always sent, for example ?position=1.
     */
    @GET("misc/slides")
    Observable<SlidesResponse> listSlides(@Query("position") int position);

    @GET("misc/topic_selections")
    Observable<SelectionsResponse> listTopicSelections();

}
