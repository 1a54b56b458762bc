/*
 * Binds the bill detail layout to a JournalListViewModel by giving the view model's adapter to the
 * RecyclerView. setModel and whole-object change notifications from the view model set bit 0x1,
 * and invalidateAll sets 0x2. executeBindings runs when either bit is set, re-reads getAdapter and
 * installs the result.
 */
package com.gallazo.app.android.binding2;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.gallazo.app.android.ui.wallet.viewmodel.JournalListViewModel;

public class BillDetailBinding extends ViewDataBinding {

  @SuppressWarnings("unused")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @SuppressWarnings("unused")
  private static final android.util.SparseIntArray sViewsWithIds = null;
  /**
   * Guarded by synchronized(this). The constructor's invalidateAll replaces the -1 starting value
   * with 0x2.
   */
  private long mDirtyFlags = -1L;
  // views
  private final android.widget.RelativeLayout rootLayout;
  public final android.support.v7.widget.RecyclerView billRecyclerView;
  // variables
  private JournalListViewModel model;

  public BillDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Passes one observable slot, slot 0, which holds the view model itself.
    super(bindingComponent, root, 1);
    // Maps two views: index 0 is the root and index 1 is the RecyclerView.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.billRecyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
    this.billRecyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      switch(variableId) {
        case 14 :
          setModel((JournalListViewModel) variable);
          break;
        default:
          variableSet = false;
      }
    return variableSet;
  }

  public void setModel(JournalListViewModel Model) {
    // Registers the view model in slot 0 so its whole-object change notifications reach
    // onChangeModel. Passing null drops the registration.
    updateRegistration(0, Model);
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public JournalListViewModel getModel() {
    return model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((JournalListViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a change of the whole view model, marks bit 0x1. A notification for a single
   * property returns false and does not cause getAdapter to be read again.
   */
  private boolean onChangeModel(JournalListViewModel Model, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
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
    // Snapshots and clears the flags under the lock, so a change during the pass schedules another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gallazo.app.android.ui.wallet.viewmodel.JournalListViewModel model = this.model;
    com.gallazo.app.android.ui.wallet.adapter.BillDetailAdapter modelAdapter = null;

    // Mask 0x3 covers both the model bit and the full-refresh bit. A null model leaves
    // modelAdapter null, and setAdapter(null) then empties the list.
    if ((dirtyFlags & 0x3L) != 0) {



        if (model != null) {
          // read model.adapter
          modelAdapter = model.getAdapter();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.billRecyclerView.setAdapter(modelAdapter);
    }
  }

  public static BillDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static BillDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (BillDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gallazo.app.android.R.layout.activity_bill_detail, root, attachToRoot, bindingComponent);
  }
  public static BillDetailBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static BillDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.gallazo.app.android.R.layout.activity_bill_detail, null, false), bindingComponent);
  }
  public static BillDetailBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must carry this layout's tag string; any other view gets a RuntimeException.
   */
  public static BillDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/activity_bill_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BillDetailBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end
    */
}
