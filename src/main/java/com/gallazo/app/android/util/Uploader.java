/*
 * Public entry point for uploads. Each method creates an Observable around an UploadTask for the
 * given type ("audio" or "image" via the shortcuts) and runs it on the io scheduler.
 */
package com.gallazo.app.android.util;

import com.qiniu.android.storage.UpProgressHandler;

import java.io.File;

import rx.Observable;

public class Uploader {
    /**
     * Exactly one of url or error is set, matching success, and size is 0 for failures.
     */
    public static class UploadResult {
        public final String url;
        public final String error;
        public final long size;
        public final boolean success;

        public UploadResult(String url, long size) {
            this.url = url;
            this.success = true;
            this.size = size;
            this.error = null;
        }

        public UploadResult(String error) {
            this.error = error;
            this.url = null;
            this.size = 0;
            this.success = false;
        }
    }

    public static Observable<UploadResult> uploadAudio(File file, UpProgressHandler handler) {
        return upload(file, "audio", handler);
    }

    public static Observable<UploadResult> uploadImage(File file, UpProgressHandler handler) {
        return upload(file, "image", handler);
    }

    /**
     * No observeOn is applied here, so events are not moved to the main thread.
     */
    public static Observable<UploadResult> upload(File file, final String type, final UpProgressHandler handler) {
        return Observable.create(new UploadTask(type, file, handler))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }
}
