package com.gallazo.app.android.util;

/** The ImagePicker under the name the advisor application screens use. */
public class ImageHelper extends ImagePicker {
}
