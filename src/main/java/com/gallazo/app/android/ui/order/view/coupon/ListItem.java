/*
 * Base list row that pairs a payload with the viewType the adapter uses to choose a layout and
 * holder.
 */
package com.gallazo.app.android.ui.order.view.coupon;

public abstract class ListItem<D> {

    public static final int TYPE_TOP_BUTTON = 1;
    public static final int TYPE_COUPON = 2;
    public final int viewType;
    public final D data;

    protected ListItem(int type, D data) {
        this.viewType = type;
        this.data = data;
    }

}
