/*
 * Binds the location-modify layout to a LocationPickerPresenter. The constructor takes the root
 * LinearLayout and a RecyclerView from the inflated tree, then marks the binding fully dirty so
 * the first rebind runs. Setting a presenter, or a property change it reports while watched in
 * slot 0, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock, asks the presenter for a new adapter, and installs it on the list.
 * The static inflate and bind methods create instances.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.View;

import com.gallazo.app.android.ui.user.LocationAdapter;

public class LocationModifyBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Latest value passed to setPresenter; when it is null, executeBindings installs a null
     * adapter.
     */
    private com.gallazo.app.android.ui.user.profile.LocationPickerPresenter presenter;

    // views
    public final android.support.v7.widget.RecyclerView locationList;
    private final android.widget.LinearLayout rootLayout;

    public LocationModifyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observable slot, which setPresenter uses as slot 0;
        // mapBindings then collects two views, the root at index 0 and the list at index 1.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.locationList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.locationList.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the adapter is bound once even before any presenter is set.
        invalidateAll();
    }
    /**
     * Bit 0x1 means the presenter changed and bit 0x2 means a full invalidation; the constructor
     * replaces the -1 start value through invalidateAll. Each read and write holds the instance
     * lock.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the invalidation
                // bit, which the 0x3 mask in executeBindings covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 14 is accepted and routed to setPresenter; any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 14 :
                setPresenter((com.gallazo.app.android.ui.user.profile.LocationPickerPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPresenter(com.gallazo.app.android.ui.user.profile.LocationPickerPresenter presenter) {
        // Points observable slot 0 at the new presenter before storing it, so its property changes
        // reach onFieldChange.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public com.gallazo.app.android.ui.user.profile.LocationPickerPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.gallazo.app.android.ui.user.profile.LocationPickerPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.gallazo.app.android.ui.user.profile.LocationPickerPresenter Presenter, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the presenter bit and returns true; other ids are ignored.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationAdapter locationListAdapter = null;
        com.gallazo.app.android.ui.user.profile.LocationPickerPresenter presenter = this.presenter;

        // For example, after setPresenter the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // createAdapter is called again and a new adapter is built.
        if ((dirtyFlags & 0x3L) != 0) {



                if (presenter != null) {
                    // read presenter.createAdapter()
                    locationListAdapter = presenter.createAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null presenter the adapter stays null, so the list's adapter is cleared.
            this.locationList.setAdapter(locationListAdapter);
        }
    }


    public static LocationModifyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LocationModifyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LocationModifyBinding) DataBindingUtil.inflate(inflater, com.gallazo.app.android.R.layout.user_activity_location_modify, root, attachToRoot, bindingComponent);
    }
    public static LocationModifyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LocationModifyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check below still applies.
        return bind(inflater.inflate(com.gallazo.app.android.R.layout.user_activity_location_modify, null, false), bindingComponent);
    }
    public static LocationModifyBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LocationModifyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; a view from any other layout throws, and the
        // message names the tag that was found.
        if (!"layout/user_activity_location_modify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocationModifyBinding(bindingComponent, view);
    }
}
