/*
 * Uploads one file for a subscriber in two steps: a blocking request for an upload token of the
 * given type, then an upload of the file to the configured host under that token's key. The upload
 * library's completion callback reaches onComplete through CompletionHandler, which emits one
 * UploadResult and completes. CancellationSignal lets unsubscribing cancel the transfer, and
 * progressHandler receives progress.
 */
package com.gallazo.app.android.util;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.AppApplication;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.api.MiscApi;
import com.gallazo.app.android.network.calladapter.HttpException;
import com.gallazo.app.android.network.response.UploadTokenResponse;
import com.gallazo.app.android.util.Uploader.UploadResult;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

final class UploadTask implements Observable.OnSubscribe<UploadResult> {
    final String type;
    final File file;
    final UpProgressHandler progressHandler;

    UploadTask(String type, File file, UpProgressHandler progressHandler) {
        this.type = type;
        this.file = file;
        this.progressHandler = progressHandler;
    }

    @Override
    public void call(Subscriber<? super UploadResult> subscriber) {
        try {
            // execute() blocks the subscribing thread; Uploader subscribes on the io scheduler.
            Response<UploadTokenResponse> response =
                    ApiManager.createService(MiscApi.class)
                            .getUploadToken(type)
                            .execute();
            if (response.isSuccessful()) {
                // The upload host is a setting: the backend replacement's upload endpoint.
                String host = AppApplication.getInstance().getString(R.string.upload_host);
                // The zone uses the same host for both its primary and its backup address.
                UploadManager uploadManager = new UploadManager(new Configuration.Builder()
                        .zone(new Zone(new ServiceAddress(host), new ServiceAddress(host))).dns(null).build());
                uploadManager.put(
                        file,
                        response.body().getKey(),
                        response.body().getUploadToken(),
                        CompletionHandler.create(subscriber, response, file),
                        new UploadOptions(
                                null, null, false,
                                progressHandler, CancellationSignal.create(subscriber)));
            } else {
                // A non-2xx token response becomes an HttpException built from that response, and
                // no upload is attempted.
                subscriber.onError(new HttpException(response));
            }
        } catch (IOException e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
    /**
     * Upload failures are emitted through onNext as an UploadResult with success false and
     * info.error, not through onError, so subscribers must check success.
     */
    static void onComplete(Subscriber subscriber, Response response, File file, String key, ResponseInfo info, JSONObject json) {
        // On success, url comes from the token response, not from the upload reply, and size is
        // file.length() read at this point.
        if (info.isOK()) {
            subscriber.onNext(new UploadResult(
                    ((UploadTokenResponse) (response.body())).getUrl(),
                    file.length()));
        } else {
            subscriber.onNext(new UploadResult(info.error));
        }
        subscriber.onCompleted();
    }
}
