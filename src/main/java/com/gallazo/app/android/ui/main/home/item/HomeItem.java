package com.gallazo.app.android.ui.main.home.item;

/**
 * One card of the home feed; viewType picks the holder in HomeAdapter (0 spacer, 2 title,
 * 3 banner, 4 direction guide, 5 service entry, 6 selections, 7 topic).
 */
public class HomeItem {
    public final int viewType;

    public HomeItem(int viewType) {
        this.viewType = viewType;
    }
}
