/*
 * Spacer row of view type 0 with a height and background value; the no-argument constructor uses
 * height 30 and background 0.
 */
package com.gallazo.app.android.ui.main.home.item;

public class SpaceItem extends HomeItem {
    public final float height;
    public final int background;

    public SpaceItem() {
        super(0);
        height = 30f;
        background = 0;
    }

    public SpaceItem(float height, int background) {
        super(0);
        this.height = height;
        this.background = background;
    }

    public SpaceItem(float height) {
        super(0);
        this.height = height;
        this.background = 0;
    }
}
