/*
 * Copies an HTTP response body into a file and emits the running percentage after each chunk,
 * completing once the stream ends. Read or write failures go to onError, and both streams are
 * closed in the finally block.
 */
package com.gallazo.app.android.util;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;

import rx.Observable;
import rx.Subscriber;

final class FileDownloader implements Observable.OnSubscribe<Float> {
    final ResponseBody body;
    final File file;

    FileDownloader(ResponseBody body, File file) {
        this.body = body;
        this.file = file;
    }

    @Override
    public void call(Subscriber<? super Float> subscriber) {
        InputStream input = null;
        OutputStream output = null;
        try {
            input = body.byteStream();
            long contentLength = body.contentLength();
            // A body with unknown (-1) or zero length is refused, since the percentage divides by
            // it.
            if (contentLength <= 0) {
                ApkDownloader.close(input);
                subscriber.onError(new Exception("file error"));
                return;
            }
            output = new FileOutputStream(file);

            byte[] data = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
                total += count;
                // The percent formatter shows at least two decimals: 1024 of 4096 bytes formats as
                // "25.00%", the trailing "%" is cut off and 25.0 is emitted, so values run from 0
                // to 100.
                NumberFormat format = NumberFormat.getPercentInstance(java.util.Locale.US);
                format.setMinimumFractionDigits(2);
                String result = format.format((float) total / contentLength);
                Logger.forClass(ApkDownloader.class).debug(result);
                subscriber.onNext(Float.valueOf(Float.valueOf(result.substring(0, result.length() - 1))));
            }
            output.flush();
            subscriber.onCompleted();
        } catch (IOException e) {
            e.printStackTrace();
            subscriber.onError(e);
        } finally {
            ApkDownloader.close(input);
            ApkDownloader.close(output);
        }
    }
}
