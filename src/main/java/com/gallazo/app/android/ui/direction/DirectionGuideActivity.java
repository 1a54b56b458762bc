/*
 * Shows one tall guide image as a column of ImageViews by cutting it into equal horizontal strips
 * with BitmapRegionDecoder. The image bounds are read first without decoding pixels. Each strip is
 * then decoded from a fresh resource stream, added to the layout at full screen width, and given a
 * height that keeps the original aspect ratio. Decoding in strips keeps each bitmap smaller than
 * the full image would be.
 */
package com.gallazo.app.android.ui.direction;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.util.ScreenUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class DirectionGuideActivity extends AbstractActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direction_guide);
        LinearLayout ll = (LinearLayout) findViewById(R.id.activity_direction_guide);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass that fills outWidth and outHeight without allocating pixels; these two
        // values size every strip below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.img_direction_guide, options);

        // RGB_565 takes two bytes per pixel instead of four, halving each strip's memory, at the
        // cost of any alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;

        BitmapRegionDecoder brd = null;
        InputStream is = null;
        String PACKAGE_NAME = getPackageName();
        final int COUNT = 4;
        int screenWidth = ScreenUtils.getScreenWidth();
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        // The guide image is decoded and shown as COUNT horizontal strips
        for (int i = 0; i < COUNT; i++) {
            ImageView iv = new ImageView(this);
            // A new stream and decoder are opened for each strip because both are closed and
            // recycled at the end of every iteration.
            try {
                is = getContentResolver().openInputStream(Uri.parse("android.resource://" + PACKAGE_NAME + "/drawable/img_direction_guide"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                is = null;
            }
            try {
                brd = BitmapRegionDecoder.newInstance(is, false);
            } catch (IOException e) {
                e.printStackTrace();
                brd = null;
            }
            // Strip i spans rows i*h/4 to (i+1)*h/4 in integer division; for a height of 1000,
            // strip 1 covers rows 250 to 500.
            iv.setImageBitmap(brd.decodeRegion(new Rect(0, i * originalHeight / COUNT, originalWidth, originalHeight / COUNT + i * originalHeight / COUNT), options));
            // Recycling frees the decoder's native memory; the strip bitmap it already returned
            // stays usable.
            brd.recycle();
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // FIT_XY stretches the strip to exactly the width and height set on its layout params
            // below.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            ll.addView(iv);
            // addView with no params gives the child LinearLayout.LayoutParams, so the cast holds,
            // and the params are edited in place before the first layout pass.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
            // With a 1080-pixel screen and a 720 by 4000 image, each strip is 1080 * 4000 / 4 /
            // 720 = 1500 pixels tall.
            lp.width = screenWidth;
            lp.height = lp.width * originalHeight / COUNT / originalWidth;//计算新图的高
        }
    }


}
