/*
 * Binds a discovery tab layout, a refresh layout holding a recycler view, to a DiscoveryPresenter
 * so the recycler view shows the presenter's adapter. Setting the presenter or invalidating sets a
 * bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the object lock and applies the adapter only when bit 1 or bit 2 is set. The static inflate and
 * bind methods build an instance either from the layout resource or from an already inflated view
 * whose root tag must match this layout.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.main.discovery.DiscoveryAdapter;
import com.gallazo.app.android.ui.main.discovery.DiscoveryPresenter;
import com.xlf.nrl.NsRefreshLayout;

public class DiscoveryTabFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final RecyclerView recyclerView;
    private DiscoveryPresenter viewModel;
    public final NsRefreshLayout refreshLayout;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces it with 2; bit 1 marks a new presenter and bit 2 a full refresh.
     */
    private long dirtyFlags = -1L;

    public DiscoveryTabFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's two tagged views by index, 0 the root refresh layout and 1 the
        // recycler view; both tags are cleared right after.
        Object[] bindings = mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.refreshLayout = (NsRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                setViewModel((DiscoveryPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
        }

    /**
     * No observer is registered on the presenter, so later changes inside it do not trigger a
     * rebind; only calling this setter again or invalidateAll does.
     */
    public void setViewModel(DiscoveryPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public DiscoveryPresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing the flags under the lock lets a setter running meanwhile mark
        // new work for the next pass instead of having it wiped here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiscoveryPresenter viewModel = this.viewModel;
        DiscoveryAdapter viewModelGetAdapter = null;

        // With a null presenter the adapter stays null, so the recycler view's adapter is cleared.
        // Example: after invalidateAll the flags are 2, and 2 & 0x3 is nonzero, so the adapter is
        // read and set.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    viewModelGetAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(viewModelGetAdapter);
        }
    }
    public static DiscoveryTabFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DiscoveryTabFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (DiscoveryTabFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.main_fragment_tab_discovery, root, attachToRoot, bindingComponent);
    }
    public static DiscoveryTabFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DiscoveryTabFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.main_fragment_tab_discovery, null, false), bindingComponent);
    }
    public static DiscoveryTabFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DiscoveryTabFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout fails here with a RuntimeException naming
        // the tag it carries.
        if (!"layout/main_fragment_tab_discovery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoveryTabFragmentBinding(bindingComponent, view);
    }
}
