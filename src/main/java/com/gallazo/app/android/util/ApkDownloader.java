package com.gallazo.app.android.util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Observable;

/** Saves a downloaded body (an update APK, a recording) to a file. */
public class ApkDownloader {

    /**
     * Writes body to file when subscribed, emitting the progress in percent (0 to 100); completes
     * when the file is written.
     */
    public static Observable<Float> download(ResponseBody body, File file) {
        return Observable.create(new FileDownloader(body, file));
    }

    /** Closes quietly; null is ignored. */
    static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
