/*
 * Binds a coupon list presenter to a layout, giving the RecyclerView the presenter's adapter and
 * giving the action text a click listener that forwards to the presenter. Placeholder and refresh
 * views are found by id and exposed as fields for the owning screen, but executeBindings never
 * touches them. A presenter set through setCoupon, or a change it reports, sets a dirty bit and
 * requests a rebind. executeBindings then applies the listener and the adapter together. One
 * CouponClickListener instance is cached and pointed at the current presenter on each pass.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.coupon.adapter.CouponAdapter;
import com.gallazo.app.android.ui.coupon.presenter.CouponListPresenter;
import com.xlf.nrl.NsRefreshLayout;

public class ActivityMyCouponBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 3 through 6 of the array that mapBindings returns, for views
     * located by id rather than by binding tag. The static block fills this map before any
     * constructor runs.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: presenter changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    private CouponListPresenter coupon;
    /**
     * Created lazily on the first dirty pass that has a presenter, then reused, so later rebinds
     * only re-point it.
     */
    private CouponClickListener listener;
    private final RelativeLayout rootLayout;
    private final TextView couponAction;
    private final RecyclerView recyclerView;
    public final ImageView placeholderImage;
    public final RelativeLayout layoutPlaceholder;
    public final NsRefreshLayout refreshLayout;
    public final TextView placeholderText;

    static {
        sViewsWithIds.put(R.id.layout_placeholder, 3);
        sViewsWithIds.put(R.id.iv_placeholder, 4);
        sViewsWithIds.put(R.id.tv_placeholder, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
    }

    /**
     * The array has seven slots. Slots 0 to 2 (root, action text, list) come from binding tags and
     * have those tags cleared. Slots 3 to 6 come from sViewsWithIds and keep their tags.
     */
    public ActivityMyCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] os = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.placeholderImage = (ImageView) os[4];
        this.layoutPlaceholder = (RelativeLayout) os[3];
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        this.couponAction = (TextView) os[1];
        this.couponAction.setTag(null);
        this.recyclerView = (RecyclerView) os[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (NsRefreshLayout) os[6];
        this.placeholderText = (TextView) os[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                setCoupon((CouponListPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Re-registers observed slot 0 on the new presenter, which drops the old presenter's listener,
     * then sets bit 0 and requests a rebind.
     */
    public void setCoupon(CouponListPresenter coupon) {
        updateRegistration(0, coupon);
        this.coupon = coupon;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public CouponListPresenter getCoupon() {
        return this.coupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCoupon((CouponListPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only property id 0 returns true and sets bit 0. Any other property change is reported as
     * unhandled and does not rebind.
     */
    private boolean onChangeCoupon(CouponListPresenter coupon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        CouponAdapter couponAdapter = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CouponListPresenter presenter = this.coupon;
        CouponClickListener couponClickListener = null;
        if (!((dirtyFlags & 3) == 0 || presenter == null)) {
            couponClickListener = this.listener;
            if (couponClickListener == null) {
                couponClickListener = new CouponClickListener();
                this.listener = couponClickListener;
            }
            // Here the presenter is non-null, so setCoupon returns the same cached listener now
            // aimed at this presenter.
            couponClickListener = couponClickListener.setCoupon(presenter);
            couponAdapter = presenter.getAdapter();
        }
        if ((dirtyFlags & 3) != 0) {
            this.couponAction.setOnClickListener(couponClickListener);
            this.recyclerView.setAdapter(couponAdapter);
        }
    }

    public static ActivityMyCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyCouponBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_coupon, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_coupon, null, false), bindingComponent);
    }

    public static ActivityMyCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_my_coupon_0".equals(view.getTag())) {
            return new ActivityMyCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /**
     * Forwards clicks on the action view to the presenter's onViewClick. setCoupon returns null
     * for a null presenter, so its result can go straight to setOnClickListener and clear the
     * handler.
     */
    public static class CouponClickListener implements View.OnClickListener {

        private CouponListPresenter coupon;

        public CouponClickListener setCoupon(CouponListPresenter coupon) {
            this.coupon = coupon;
            return coupon == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.coupon.onViewClick(arg0);
        }
    }
}
