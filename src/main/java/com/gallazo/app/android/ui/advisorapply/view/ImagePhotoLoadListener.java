/*
 * Fresco controller listener that waits for the final image and passes its decoded width and
 * height to the activity's photoDraweeView, so the view can size itself to the loaded picture.
 */
package com.gallazo.app.android.ui.advisorapply.view;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class ImagePhotoLoadListener extends BaseControllerListener {
    final SingleImageDisplayActivity activity;

    ImagePhotoLoadListener(SingleImageDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
        updatePhotoSize(id, (ImageInfo) imageInfo, anim);
    }

    public void updatePhotoSize(String id, ImageInfo imageInfo,
                                Animatable anim) {
        super.onFinalImageSet(id, imageInfo, anim);
        // When no image info arrives, the size update is skipped and the view keeps its current
        // size.
        if (imageInfo != null) {
            activity.photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
        }
    }
}
