/*
 * Data-free home row of view type 4, rendered by DirectionGuideHolder.
 */
package com.gallazo.app.android.ui.main.home.item;

public class ThemeItem extends HomeItem {
    public ThemeItem() {
        super(4);
    }
}
