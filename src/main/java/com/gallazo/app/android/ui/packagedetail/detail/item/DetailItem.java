/*
 * Base row model for the detail list, tagged with a view type: 0 for the package header and 1 for
 * a topic.
 */
package com.gallazo.app.android.ui.packagedetail.detail.item;

import java.io.Serializable;

public class DetailItem implements Serializable{
    public static final int TYPE_PACKAGE = 0;
    public static final int TYPE_TOPIC = 1;

    public int viewType;
    /**
     * Package-private, so only the subclasses in this package set the type.
     */
    DetailItem(int viewType) {
        this.viewType = viewType;
    }

}
