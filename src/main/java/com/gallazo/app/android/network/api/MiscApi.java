/*
 * Groups miscellaneous Retrofit endpoints: sending a captcha, share info, registering a device and
 * updating or removing it by device id, version checks, cancel and reject reason lists, hot
 * keywords, H5 URLs, downloading from any URL, upload tokens and a single topic selection. Most
 * return RxJava Observables; getUploadToken returns a plain Retrofit Call, which the caller runs
 * with execute or enqueue.
 */
package com.gallazo.app.android.network.api;

import okhttp3.ResponseBody;

import com.gallazo.app.android.network.request.CatpcheRequest;
import com.gallazo.app.android.network.request.CheckVerRequest;
import com.gallazo.app.android.network.request.DeviceRequest;
import com.gallazo.app.android.network.request.ShareRequest;
import com.gallazo.app.android.network.response.CheckVerResponse;
import com.gallazo.app.android.network.response.DeviceResponse;
import com.gallazo.app.android.network.response.H5UrlsResponse;
import com.gallazo.app.android.network.response.HotKeyWordsResponse;
import com.gallazo.app.android.network.response.OrderRejectReasonsResponse;
import com.gallazo.app.android.network.response.SelectionResponse;
import com.gallazo.app.android.network.response.ShareResponse;
import com.gallazo.app.android.network.response.UploadTokenResponse;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface MiscApi {

    @POST("misc/captcha/send")
    Observable<Void> sendCaptcha(@Body CatpcheRequest request);

    @POST("misc/getShareInfo")
    Observable<ShareResponse> getShareInfo(@Body ShareRequest request);

    @POST("misc/device")
    Observable<DeviceResponse> registerDevice(@Body DeviceRequest request);

    /**
     * updateDevice and deleteDevice use the same misc/device/{deviceId} path, with PUT and DELETE
     * respectively.
     */
    @PUT("misc/device/{deviceId}")
    Observable<Void> updateDevice(@Path("deviceId") String deviceId, @Body DeviceRequest request);

    @DELETE("misc/device/{deviceId}")
    Observable<Void> deleteDevice(@Path("deviceId") String deviceId);

    @POST("misc/version/check")
    Observable<CheckVerResponse> checkVersion(@Body CheckVerRequest request);

    /**
     * Cancel reasons and reject reasons share the OrderRejectReasonsResponse type and differ only
     * in path.
     */
    @GET("misc/order_cancel_reasons")
    Observable<OrderRejectReasonsResponse> getOrderCancelReasons();

    @GET("misc/order_reject_reasons")
    Observable<OrderRejectReasonsResponse> getOrderRejectReasons();

    @GET("misc/hotKeywords")
    Observable<HotKeyWordsResponse> getHotKeywords();

    @GET("misc/h5Urls")
    Observable<H5UrlsResponse> getH5Urls();

    @GET
    @Streaming
    Observable<Response<ResponseBody>> downloadUrl(@Url String url);

    /**
     * Returns a Call, not an Observable, so it can run synchronously; bucket is sent as a query
     * value.
     */
    @GET("misc/upload_token")
    Call<UploadTokenResponse> getUploadToken(@Query("bucket") String bucket);

    @GET("misc/topic_selection/{selectionId}")
    Observable<SelectionResponse> getTopicSelection(@Path("selectionId") String selectionId);

}
