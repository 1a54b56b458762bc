/*
 * Data-free home row of view type 5, rendered by ServiceEntryHolder.
 */
package com.gallazo.app.android.ui.main.home.item;

public class FunctionItem extends HomeItem {
    public FunctionItem() {
        super(5);
    }
}
