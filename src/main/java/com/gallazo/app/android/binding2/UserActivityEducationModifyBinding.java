/*
 * Binds the education screen's list to a HighestDegreeViewModel. setViewModel registers the model
 * as observed field 0 and marks bit 0x1; executeBindings then sets the model's DegreeAdapter on
 * the RecyclerView. A whole-object change notification from the model, or a call to invalidateAll,
 * repeats that adapter lookup on the next pass.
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
import android.widget.LinearLayout;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.user.DegreeAdapter;
import com.gallazo.app.android.ui.user.profile.HighestDegreeViewModel;

public class UserActivityEducationModifyBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    private HighestDegreeViewModel viewModel;
    
    private long mDirtyFlags = -1;
    
    public UserActivityEducationModifyBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field id, 0, which setViewModel uses for the view model.
        super(bindingComponent, root, 1);
        // Two slots: the root layout at 0 and the RecyclerView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh flag, and the 0x3 mask in executeBindings includes it. The
            // first pass therefore sets an adapter even before any model is given, and in that
            // case the adapter is null.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Only id 14 is accepted; any other id returns false.
            case 14:
                setViewModel((HighestDegreeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(HighestDegreeViewModel ViewModel) {
        // The model is registered first, so its change notifications re-dirty 0x1 through
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    public HighestDegreeViewModel getViewModel() {
        return viewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HighestDegreeViewModel) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeViewModel(HighestDegreeViewModel ViewModel, int fieldId) {
        // Only field id 0 is handled; a notification for any single property id returns false and
        // does not reset the adapter.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock keeps a change made during this pass pending for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DegreeAdapter viewModelAdapter = null;

        HighestDegreeViewModel viewModel = this.viewModel;

        // 0x3 = view model (0x1) + full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            
            // A null model yields a null adapter, which detaches any earlier adapter from the
            // list.
            this.recyclerView.setAdapter(viewModelAdapter);
        }
    }
    
    public static UserActivityEducationModifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static UserActivityEducationModifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (UserActivityEducationModifyBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_education_modify, root, attachToRoot, bindingComponent);
    }
    
    public static UserActivityEducationModifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static UserActivityEducationModifyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds.
        return bind(inflater.inflate(R.layout.user_activity_education_modify, null, false), bindingComponent);
    }
    
    public static UserActivityEducationModifyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static UserActivityEducationModifyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as this layout's root, a null tag included.
        if (!"layout/user_activity_education_modify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserActivityEducationModifyBinding(bindingComponent, view);
    }
    
    //flag mapping
    //flag 0 (0x1L): viewModel
    //flag 1 (0x2L): null
    //end
}
