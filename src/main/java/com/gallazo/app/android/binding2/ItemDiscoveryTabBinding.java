/*
 * Binds a discovery tab item, a RelativeLayout holding a SimpleDraweeView and a TextView, to a
 * ServicePackage, showing its thumbnail URL and title. It reserves no observable listener slots,
 * so only two things make it dirty: setServicePackage sets bit 1 and invalidateAll sets bit 2. A
 * change made inside the package object after it is set does not reach the views until one of
 * these runs again. executeBindings takes and clears the flags and, under mask 3, reads title and
 * thumbnail once and passes them to the two views. The static inflate and bind methods create
 * instances after checking the root tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.network.response.ServicePackageResponse;

public class ItemDiscoveryTabBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 2.
     */
    private long mDirtyFlags = -1L;

    public final SimpleDraweeView thumbnail;

    public final RelativeLayout container;

    private final TextView title;

    private ServicePackageResponse.ServicePackage servicePackage;

    public ItemDiscoveryTabBinding(DataBindingComponent bindingComponent, View root) {
        // Zero listener slots: nothing inside the package is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Three mapped views: index 0 is the container, 1 the thumbnail and 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.thumbnail = (SimpleDraweeView) bindings[1];
        this.thumbnail.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so with no package set the views receive a null URL and null
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 2 means rebind everything; with the package bit 1 it makes up mask 3 in
                // executeBindings.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted. Any other id returns false, and a value of another type
        // fails the cast.
        switch(variableId) {
            case 14 :
                setServicePackage((ServicePackageResponse.ServicePackage) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setServicePackage(ServicePackageResponse.ServicePackage ServicePackage) {
        // Stored without updateRegistration, so later edits to this object's fields do not trigger
        // a rebind.
        this.servicePackage = ServicePackage;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        // Schedules executeBindings; the title and thumbnail are read then, not at the time of
        // this call.
        super.requestRebind();
    }

    public ServicePackageResponse.ServicePackage getServicePackage() {
        return servicePackage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there are never field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps flags set during the update for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServicePackageResponse.ServicePackage servicePackage = this.servicePackage;


        String servicePackageTitle = null;
        String servicePackageThumbnail = null;

        if ((dirtyFlags & 3) != 0) {

                // A null package leaves both strings null, and those nulls are passed on to the
                // views.
                if (servicePackage != null) {
                    // read servicePackage.title
                    servicePackageTitle = servicePackage.getTitle();
                    // read servicePackage.thumbnail
                    servicePackageThumbnail = servicePackage.getThumbnail();
                }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {

            // Both views are refreshed whenever bit 1 or bit 2 is set; with mask 3 there is no
            // finer split between them.
            BindingAdapters.setImageUrl(this.thumbnail, servicePackageThumbnail);
            TextViewBindingAdapter.setText(this.title, servicePackageTitle);
        }
    }

    public static ItemDiscoveryTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDiscoveryTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id, so the cast holds for views
        // inflated from item_discovery_tab.
        return (ItemDiscoveryTabBinding)DataBindingUtil.inflate(inflater, R.layout.item_discovery_tab, root, attachToRoot, bindingComponent);
    }

    public static ItemDiscoveryTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDiscoveryTabBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the root's tag before building the binding.
        return bind(inflater.inflate(R.layout.item_discovery_tab, null, false), bindingComponent);
    }

    public static ItemDiscoveryTabBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDiscoveryTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with a null tag, throws RuntimeException
        // instead of binding.
        if (!"layout/item_discovery_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscoveryTabBinding(bindingComponent, view);
    }
}
