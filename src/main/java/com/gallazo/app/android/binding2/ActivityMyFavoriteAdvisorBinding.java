/*
 * Binds a favourite-advisor list presenter to a layout with a refresh container and a
 * RecyclerView, setting the presenter's adapter on the list. setAdvisor and change notifications
 * from the observed presenter raise a dirty bit and request a rebind. executeBindings consumes the
 * bits under the lock and applies the adapter. The inflate and bind overloads lead to the
 * constructor, which maps two views and invalidates everything so that the first pass runs.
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

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.favoriteadvisor.adapter.AdvisorAdapter;
import com.gallazo.app.android.ui.favoriteadvisor.presenter.AdvisorListPresenter;
import com.xlf.nrl.NsRefreshLayout;

public class ActivityMyFavoriteAdvisorBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: presenter changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    private AdvisorListPresenter advisor;
    public final RecyclerView recyclerView;
    public final NsRefreshLayout refreshLayout;

    /**
     * Slot 0 is the refresh layout and slot 1 the list, both taken from binding tags, which are
     * then cleared. Calling invalidateAll last ensures an adapter pass even before a presenter is
     * set.
     */
    public ActivityMyFavoriteAdvisorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] os = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) os[1];
        this.recyclerView.setTag(null);
        this.refreshLayout = (NsRefreshLayout) os[0];
        this.refreshLayout.setTag(null);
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
                setAdvisor((AdvisorListPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The presenter is observed in local slot 0, and the registration moves from any previous
     * presenter to this one. Setting bit 0 before requesting the rebind ensures that the scheduled
     * pass sees the change.
     */
    public void setAdvisor(AdvisorListPresenter advisor) {
        updateRegistration(0, advisor);
        this.advisor = advisor;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public AdvisorListPresenter getAdvisor() {
        return this.advisor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAdvisor((AdvisorListPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A change with property id 0 sets bit 0 and returns true, so a rebind follows. Other property
     * ids return false and leave the adapter as it is.
     */
    private boolean onChangeAdvisor(AdvisorListPresenter advisor, int fieldId) {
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
        AdvisorAdapter advisorAdapter = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AdvisorListPresenter advisor = this.advisor;
        if (!((dirtyFlags & 3) == 0 || advisor == null)) {
            advisorAdapter = advisor.getAdapter();
        }
        if ((dirtyFlags & 3) != 0) {
            this.recyclerView.setAdapter(advisorAdapter);
        }
    }

    public static ActivityMyFavoriteAdvisorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil.inflate with this layout's resource, and the component passed
     * in is handed through unchanged.
     */
    public static ActivityMyFavoriteAdvisorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyFavoriteAdvisorBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_favorite_advisor, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyFavoriteAdvisorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyFavoriteAdvisorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.activity_my_favorite_advisor, null, false), bindingComponent);
    }

    public static ActivityMyFavoriteAdvisorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyFavoriteAdvisorBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout's binding marker; a view with any other tag causes a
        // RuntimeException.
        if ("layout/activity_my_favorite_advisor_0".equals(view.getTag())) {
            return new ActivityMyFavoriteAdvisorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
