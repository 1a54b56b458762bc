/*
 * Binds the package detail layout to a PackageDetailPresenter by installing the adapter the
 * presenter creates on the RecyclerView. The presenter is the only observed slot: setting it, or a
 * whole-object change notification, sets bit 0x1 and requests a rebind. executeBindings then asks
 * the presenter for an adapter and sets it on the list. Instances are built through the inflate
 * and bind factories, which check the root tag.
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
import android.widget.RelativeLayout;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.packagedetail.PackageDetailAdapter;
import com.gallazo.app.android.ui.packagedetail.detail.PackageDetailPresenter;

public class PackageDetailBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  public final RecyclerView recyclerView;
  private final RelativeLayout rootView;
  private PackageDetailPresenter viewModel;
  /**
   * Starts with all bits set until invalidateAll writes 0x2; bit 0x1 means the presenter changed
   * and 0x2 means a full refresh, with every access under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public PackageDetailBinding(DataBindingComponent bindingComponent, View root) {
    // One observed slot, slot 0, holds the presenter.
    super(bindingComponent, root, 1);
    // Two mapped views: index 0 is the root and index 1 is the RecyclerView.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    this.rootView = (RelativeLayout) bindings[0];
    this.rootView.setTag(null);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      switch(variableId) {
        // Only variable id 14 is accepted; other ids return false and a value of the wrong type
        // makes the cast throw.
        case 14 :
          setViewModel((PackageDetailPresenter) variable);
          return true;
      }
    return false;
  }

  public void setViewModel(PackageDetailPresenter viewModel) {
    // The slot 0 observer moves to the new presenter, or is removed when the argument is null.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public PackageDetailPresenter getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((PackageDetailPresenter) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(PackageDetailPresenter ViewModel, int fieldId) {
    // Only field id 0 sets the dirty bit; other property ids are ignored and cause no rebind.
    switch (fieldId) {
      case 0:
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
    // Copying and clearing under the lock means a change made during binding leaves a new bit and
    // triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PackageDetailAdapter viewModelCreateAdapter = null;
    PackageDetailPresenter viewModel = this.viewModel;

    // 0x3 matches either bit, so both a presenter change and a full refresh call createAdapter
    // again and replace the list's adapter with its result.
    if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.createAdapter()
                    viewModelCreateAdapter = viewModel.createAdapter();
                }
    }
    // When the presenter is null, the adapter stays null here and the RecyclerView's adapter is
    // removed.
    if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(viewModelCreateAdapter);
    }
  }
  public static PackageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static PackageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (PackageDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_package_detail, root, attachToRoot, bindingComponent);
  }
  public static PackageDetailBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static PackageDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_package_detail, null, false), bindingComponent);
  }
  public static PackageDetailBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static PackageDetailBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only the root of activity_package_detail carries this tag; any other view throws before
    // construction.
    if (!"layout/activity_package_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PackageDetailBinding(bindingComponent, view);
  }
}
