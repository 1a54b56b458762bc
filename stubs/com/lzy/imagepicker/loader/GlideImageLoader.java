/*
 * Stand-in for lzy ImagePicker 0.2.x's com.lzy.imagepicker.loader.GlideImageLoader (not served on
 * Maven Central). The app has no Glide, so the stand-in decodes the file itself, scaled down to
 * about the requested size, on a background thread, and sets it on the view unless the view has
 * been given another path meanwhile.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlideImageLoader implements ImageLoader {
    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();

    @Override
    public void displayImage(final Activity activity, final String path, final ImageView imageView,
                             final int width, final int height) {
        imageView.setTag(path);
        imageView.setImageDrawable(null);
        DECODER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(path, width, height);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void clearMemoryCache() {
    }

    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && height > 0
                && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
