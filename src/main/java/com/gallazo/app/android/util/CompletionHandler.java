/*
 * Adapts the upload library's completion callback to RxJava. It holds the subscriber, the token
 * response and the uploaded file, and forwards each completion with them to UploadTask.onComplete,
 * which emits the result.
 */
package com.gallazo.app.android.util;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;

import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscriber;

final class CompletionHandler implements UpCompletionHandler {
    private final Subscriber subscriber;
    private final Response response;
    private final File file;

    private CompletionHandler(Subscriber subscriber, Response response, File file) {
        this.subscriber = subscriber;
        this.response = response;
        this.file = file;
    }

    public static UpCompletionHandler create(Subscriber subscriber, Response response, File file) {
        return new CompletionHandler(subscriber, response, file);
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject json) {
        // The key and json from the callback are passed along, but onComplete reads only info, the
        // token response and the file.
        UploadTask.onComplete(subscriber, response, file, key, info, json);
    }
}
