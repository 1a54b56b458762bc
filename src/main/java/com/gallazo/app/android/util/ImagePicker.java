package com.gallazo.app.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts the system screens that give the app a picture: the gallery, the camera and the crop
 * screen. Each answers in the activity's onActivityResult under the request code given.
 */
public class ImagePicker {

    /** Lets the user pick an image from the gallery; the result's data is its Uri. */
    public void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** Takes a photo with the camera, which writes it to output. */
    public void takePhoto(Activity activity, int requestCode, Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Same as takePhoto. */
    public void captureImage(Activity activity, int requestCode, Uri output) {
        takePhoto(activity, requestCode, output);
    }

    /**
     * Crops source to the aspect aspectX:aspectY, scaled to outputX by outputY pixels, writing
     * the JPEG to output.
     */
    public void cropImage(Activity activity, Uri source, Uri output, int aspectX, int aspectY,
                          int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", "JPEG");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
