/*
 * Wraps one coupon as a list row tagged TYPE_COUPON, so the adapter builds a CouponViewHolder for
 * it.
 */
package com.gallazo.app.android.ui.order.view.coupon;

import com.gallazo.app.android.network.response.CouponListResponse;

public final class CouponItem extends ListItem<CouponListResponse.CouponsBean> {
    protected CouponItem(CouponListResponse.CouponsBean data) {
        super(TYPE_COUPON, data);
    }

}
