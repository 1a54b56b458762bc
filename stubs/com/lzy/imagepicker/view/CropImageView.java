/*
 * Stand-in for lzy ImagePicker's com.lzy.imagepicker.view.CropImageView (not served on Maven
 * Central). Only its Style (the crop frame's shape, an ImagePicker setting) is used: the app turns
 * cropping off, and the stand-in picker does not crop.
 */
package com.lzy.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE,
        CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
