/*
 * Emits the whole content of one file from the app's private "gallazo" directory as a single
 * string to each subscriber, then completes. Reading runs on whichever thread subscribes, since
 * nothing here picks a scheduler.
 */
package com.gallazo.app.android.util;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads a file from the app-private "gallazo" directory when subscribed. Any IOException,
 * including a missing file, is passed to onError.
 */
final class CacheFileReader implements Observable.OnSubscribe<String> {
    final Context context;
    final String fileName;

    CacheFileReader(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        BufferedInputStream inputStream = null;
        try {
            // getDir creates the directory if it does not exist, so only the file itself can be
            // missing, which FileInputStream reports as an IOException.
            File internalStorage = context.getDir("gallazo", Context.MODE_PRIVATE);
            File resultFile = new File(internalStorage, fileName);
            inputStream = new BufferedInputStream(new FileInputStream(resultFile));
            StringBuilder builder = new StringBuilder();
            int c;
            // Each byte becomes one char with the same value from 0 to 255, so a file of 3 bytes
            // yields a 3-char string.
            while ((c = inputStream.read()) != -1) {
                builder.append((char) c);
            }
            subscriber.onNext(builder.toString());
            subscriber.onCompleted();
        } catch (IOException e) {
            subscriber.onError(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
