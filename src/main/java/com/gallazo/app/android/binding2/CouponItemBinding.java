/*
 * Binds a coupon, plus a separately supplied amount string, to one coupon row. Neither variable is
 * observed, so the row only changes when setCoupon or setAmount is called again. Each setter marks
 * its own dirty bit, and executeBindings redraws only the views that bit feeds. The coupon
 * supplies the condition and expiry texts, the amount goes to the amount text, and couponLayout
 * and the status text are left for the holders to set.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.network.model.CouponType;
import com.gallazo.app.android.network.response.CouponListResponse;

/**
 * Binds one coupon row (order_coupon_item): amount, condition, expiry date, and the status text
 * that the holders fill themselves. The status text is reachable as statusText and as expiryText,
 * the names the two coupon holders use. Dirty bits: 0x1 coupon, 0x2 amount, 0x4 full rebind.
 */
public class CouponItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // coupon_layout and tv_status have ids but no binding expressions, so they are found by id
        // at slots 1 and 5.
        sViewsWithIds.put(R.id.coupon_layout, 1);
        sViewsWithIds.put(R.id.tv_status, 5);
    }

    /**
     * Root of the row; it is mapped only so its binding tag can be cleared.
     */
    private final FrameLayout mboundView0;
    public final RelativeLayout couponLayout;
    public final TextView amountText;
    public final TextView conditionText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView expiryText;
    private CouponListResponse.CouponsBean coupon;
    private String amount;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CouponItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: neither variable registers a listener, so onFieldChange has nothing
        // to receive.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.couponLayout = (RelativeLayout) bindings[1];
        // couponLayout is found by id and keeps its tag.
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.conditionText = (TextView) bindings[3];
        this.conditionText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.statusText = (TextView) bindings[5];
        // Both names refer to the same TextView, so a change made through either one shows on the
        // same view.
        this.expiryText = this.statusText;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 9 is the coupon and 5 is the amount; any other id is refused with false.
        switch (variableId) {
            case 9:
                setCoupon((CouponListResponse.CouponsBean) variable);
                return true;
            case 5:
                setAmount((String) variable);
                return true;
        }
        return false;
    }

    public void setCoupon(CouponListResponse.CouponsBean coupon) {
        // The coupon is stored without being observed, so edits to its fields only appear after
        // another setCoupon call.
        this.coupon = coupon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public CouponListResponse.CouponsBean getCoupon() {
        return coupon;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public String getAmount() {
        return amount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponListResponse.CouponsBean coupon = this.coupon;
        String amount = this.amount;
        String condition = null;
        org.threeten.bp.OffsetDateTime expiryDate = null;

        // Runs on the coupon bit 0x1 or the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0 && coupon != null) {
            expiryDate = coupon.getExpiryDate();
            CouponListResponse.DeductCondition deductCondition = coupon.getDeductCondition();
            // For example, a Manjian condition with number value 100.0 fills
            // coupon_condition_manjian with 100, and because the int cast drops any fraction, 99.9
            // gives 99. Any other type, or no condition at all, uses coupon_condition_none.
            if (deductCondition != null && deductCondition.getType() == CouponType.Manjian) {
                condition = conditionText.getResources().getString(R.string.coupon_condition_manjian,
                        (int) deductCondition.getNumberValue());
            } else {
                condition = conditionText.getResources().getString(R.string.coupon_condition_none);
            }
        }
        // A null coupon still reaches this block, which leaves the condition text empty and passes
        // a null date to setDateTimeText.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.conditionText, condition);
            BindingAdapters.setDateTimeText(this.dateText,
                    dateText.getResources().getString(R.string.coupon_expiry_date), expiryDate);
        }
        // Runs on the amount bit 0x2 or the full-rebind bit 0x4, so an amount change redraws only
        // the amount text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amount);
        }
    }

    public static CouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CouponItemBinding) DataBindingUtil.inflate(inflater, R.layout.order_coupon_item, root, attachToRoot, bindingComponent);
    }

    public static CouponItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CouponItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.order_coupon_item, null, false), bindingComponent);
    }

    public static CouponItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CouponItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of order_coupon_item, judged by its layout tag.
        if (!"layout/order_coupon_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponItemBinding(bindingComponent, view);
    }
}
