/*
 * Title row of view type 2 carrying text, color, text size and top padding; each shorter
 * constructor chains to the next longer one.
 */
package com.gallazo.app.android.ui.main.home.item;

import android.support.annotation.ColorInt;

public class TitleItem extends HomeItem {
    public final String title;
    public final int color;
    public final float textSize;
    public final int topPadding;

    /**
     * Defaults through the chain: color 0, text size 60 and top padding 0.
     */
    public TitleItem(String title) {
        this(title, 0);
    }

    public TitleItem(String title, @ColorInt int color) {
        this(title, color, 60);
    }

    public TitleItem(String title, @ColorInt int color, float textSize) {
        this(title, color, textSize, 0);
    }

    public TitleItem(String title, @ColorInt int color, float textSize, int topPadding) {
        super(2);
        this.title = title;
        this.color = color;
        this.textSize = textSize;
        this.topPadding = topPadding;
    }
}
