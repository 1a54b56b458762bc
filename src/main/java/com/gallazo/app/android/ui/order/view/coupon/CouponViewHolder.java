/*
 * Binds one coupon row. It sets the coupon on the data binding, formats its amount, marks the
 * coupon expired or not, and writes either a status text or a days-to-expiry text. The bound
 * coupon is kept so that createIntent can parcel it under "_coupon", the same key the activity
 * declares as RESULT_COUPON.
 */
package com.gallazo.app.android.ui.order.view.coupon;

import static org.threeten.bp.temporal.ChronoUnit.DAYS;

import android.content.Intent;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.CouponItemBinding;
import com.gallazo.app.android.network.response.CouponListResponse;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.common.adapter.BindingAdapter;

import org.threeten.bp.OffsetDateTime;
import org.parceler.Parcels;

public class CouponViewHolder extends BindingAdapter.BindingViewHolder {
    private CouponListResponse.CouponsBean coupon;

    public CouponViewHolder(CouponItemBinding binding, BaseListAdapter.OnIntentClickListener listener) {
        super(binding, listener);
    }

    public void bindCoupon(CouponItem item) {

        CouponListResponse.CouponsBean coupon = item.data;
        ((CouponItemBinding) binding).setCoupon(coupon);
        this.coupon = coupon;
        float amount = coupon.getAmount();
        // The cast truncates toward zero. For example, 12.5 gives 12 and leaves 0.5, so the
        // formatted resource is used, while 12.0 leaves 0 and shows "12".
        int amountInt = (int) amount;
        // Whole amounts are shown without decimals
        if (amount - amountInt != 0) {
            ((CouponItemBinding) binding).setAmount(itemView.getContext().getResources().getString(R.string.coupon_amount, amount));
        } else {
            ((CouponItemBinding) binding).setAmount(amountInt + "");
        }
        if (coupon.getStatus().equals("30")) {
            // setExpiry changes the coupon bean itself, so the object that createIntent later
            // parcels carries this flag.
            coupon.setExpiry(true);
            ((CouponItemBinding) binding).expiryText.setText(R.string.coupon_item_expiry);
        } else if (coupon.getStatus().equals("20")) {
            coupon.setExpiry(true);
            ((CouponItemBinding) binding).expiryText.setText(R.string.coupon_item_used);
        } else {
            coupon.setExpiry(false);
            // Counts whole days from now to the expiry time. For example, 30 hours ahead gives 1,
            // 20 hours ahead gives 0, and a past date gives a negative number; both of the last
            // two use the text without a day count.
            long dateBetween = DAYS.between(OffsetDateTime.now(),coupon.getExpiryDate());
            if (dateBetween > 0) {
                ((CouponItemBinding) binding).expiryText.setText(itemView.getResources().getString(R.string.coupon_item_willexpiry_day,dateBetween));
            } else {
                ((CouponItemBinding) binding).expiryText.setText(R.string.coupon_item_willexpiry);
            }
        }
    }

    @Override
    public void bind(Object item) {
        bindCoupon((CouponItem) item);
    }

    @Override
    protected Intent createIntent() {
        return new Intent().putExtra("_coupon", Parcels.wrap(coupon));
    }
}
