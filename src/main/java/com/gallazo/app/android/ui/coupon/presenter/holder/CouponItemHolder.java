/*
 * Binds one coupon from the list response to its data-bound row, formatting the amount and
 * choosing status text and background from the coupon's status code. A status of "20" or "30" gets
 * the invalid background, and any other status shows the time left until expiry. bind also writes
 * the expiry flag back onto the bean, so the bean's state depends on its last bind.
 */
package com.gallazo.app.android.ui.coupon.presenter.holder;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.CouponItemBinding;
import com.gallazo.app.android.network.response.CouponListResponse;

import org.threeten.bp.OffsetDateTime;

public class CouponItemHolder extends CouponViewHolder {

    private final CouponItemBinding binding;

    public CouponItemHolder(View itemView, OnCouponClickListener listener) {
        super(itemView, listener);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bind(CouponListResponse.CouponsBean couponsBean) {
        binding.setCoupon(couponsBean);
        float amount = couponsBean.getAmount();
        int intAmount = (int) amount;
        // A fractional amount such as 12.5 goes through the coupon_amount format string, while a
        // whole amount such as 20.0 truncates to 20 and prints with no decimals.
        if (amount - intAmount != 0) {
            binding.setAmount(itemView.getContext().getResources().getString(R.string.coupon_amount, amount));
        } else {
            binding.setAmount(intAmount + "");
        }
        if (!"20".equalsIgnoreCase(couponsBean.getStatus()) && !"30".equalsIgnoreCase(couponsBean.getStatus())) {
            binding.couponLayout.setBackgroundResource(R.drawable.bg_item_coupon);
            couponsBean.setExpiry(false);
            // Counts whole days from now to expiry, truncated toward zero. An expiry 30 hours
            // ahead gives 1, while one 10 hours ahead gives 0 and, like a past date, falls to the
            // generic wording.
            long days = org.threeten.bp.temporal.ChronoUnit.DAYS.between(OffsetDateTime.now(), couponsBean.getExpiryDate());
            if (days > 0) {
                binding.statusText.setText(itemView.getResources().getString(R.string.coupon_item_willexpiry_day, days));
            } else {
                binding.statusText.setText(R.string.coupon_item_willexpiry);
            }
        } else {
            couponsBean.setExpiry(true);
            // Status "20" shows the used text and "30" the expired text, and both get the invalid
            // background below.
            if ("20".equalsIgnoreCase(couponsBean.getStatus())) {
                binding.statusText.setText(R.string.coupon_item_used);
            } else if ("30".equalsIgnoreCase(couponsBean.getStatus())) {
                binding.statusText.setText(R.string.coupon_item_expiry);
            }
            binding.couponLayout.setBackgroundResource(R.drawable.bg_item_coupon_invalid);
        }
    }
}
