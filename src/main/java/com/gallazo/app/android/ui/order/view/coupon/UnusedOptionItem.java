/*
 * Leading TYPE_TOP_BUTTON row whose payload is the label text it shows.
 */
package com.gallazo.app.android.ui.order.view.coupon;

public final class UnusedOptionItem extends ListItem<String> {
    protected UnusedOptionItem(String data) {
        super(TYPE_TOP_BUTTON, data);
    }

}
