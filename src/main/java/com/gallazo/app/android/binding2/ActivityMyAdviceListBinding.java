/*
 * Binds an advice list presenter to a layout that holds a refresh container and a RecyclerView,
 * and pushes the presenter's adapter into the list. Calling setAdvice, or a change reported by the
 * observed presenter, sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads
 * and clears those bits under the object lock, then applies the adapter. The static inflate and
 * bind methods are the entry points, and each path ends in the constructor, which maps the views
 * and schedules the first full binding.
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
import com.gallazo.app.android.ui.advice.adapter.AdviceAdapter;
import com.gallazo.app.android.ui.advice.list.AdviceListPresenter;
import com.xlf.nrl.NsRefreshLayout;

public class ActivityMyAdviceListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: presenter changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    private AdviceListPresenter advice;
    public final RecyclerView recyclerView;
    public final NsRefreshLayout refreshLayout;

    /**
     * mapBindings fills two slots, 0 with the refresh layout and 1 with the list, from binding
     * tags in the layout. Clearing those tags leaves the views without binding markers. The 1
     * passed to super is the number of observed local fields, which matches the single
     * registration slot that setAdvice uses.
     */
    public ActivityMyAdviceListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] os = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.refreshLayout = (NsRefreshLayout) os[0];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) os[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marking everything dirty here means the first pass sets the list's adapter even if
        // setAdvice is never called.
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
                setAdvice((AdviceListPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Moves the observation in slot 0 to the new presenter, stores it, sets bit 0 and requests a
     * rebind. With null, the next pass gives the list a null adapter.
     */
    public void setAdvice(AdviceListPresenter advice) {
        updateRegistration(0, advice);
        this.advice = advice;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public AdviceListPresenter getAdvice() {
        return this.advice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAdvice((AdviceListPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only property id 0 marks the presenter dirty and returns true. Changes to any other property
     * are ignored and cause no rebind.
     */
    private boolean onChangeAdvice(AdviceListPresenter advice, int fieldId) {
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
        AdviceAdapter adviceAdapter = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AdviceListPresenter advice = this.advice;
        // The adapter stays null when there is no presenter, so a dirty pass with a null presenter
        // detaches the list's adapter.
        if (!((dirtyFlags & 3) == 0 || advice == null)) {
            adviceAdapter = advice.getAdapter();
        }
        if ((dirtyFlags & 3) != 0) {
            this.recyclerView.setAdapter(adviceAdapter);
        }
    }

    public static ActivityMyAdviceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyAdviceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyAdviceListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_advice_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyAdviceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and binds the detached view directly, so no parent layout params are
     * applied.
     */
    public static ActivityMyAdviceListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_advice_list, null, false), bindingComponent);
    }

    public static ActivityMyAdviceListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals this layout's binding marker; any other tag throws
     * RuntimeException.
     */
    public static ActivityMyAdviceListBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_my_advice_list_0".equals(view.getTag())) {
            return new ActivityMyAdviceListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
