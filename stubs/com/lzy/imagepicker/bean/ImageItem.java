/*
 * Stand-in for lzy ImagePicker's com.lzy.imagepicker.bean.ImageItem (ImagePicker 0.2.x/0.3.x, not
 * served on Maven Central): one image of the device. Two items are the same image when their
 * paths and times added are equal.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageItem)) {
            return false;
        }
        ImageItem item = (ImageItem) o;
        return path != null && path.equals(item.path) && addTime == item.addTime;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
