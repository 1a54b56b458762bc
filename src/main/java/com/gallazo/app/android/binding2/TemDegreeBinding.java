/*
 * Binds one selectable item to a small row: the label goes to degreeText, and the badge is visible
 * only while the item is selected. setUser() sets bit 0x1 and invalidateAll() sets 0x2.
 * executeBindings() takes and clears the bits under the lock and rewrites both views when either
 * bit is set. The static inflate and bind methods build the binding from the tem_degree layout.
 */
package com.gallazo.app.android.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.user.presenter.item.SelectableItem;

public class TemDegreeBinding extends android.databinding.ViewDataBinding {

  /**
   * Null because the layout includes no other binding layouts, and every mapped view has a
   * binding, so no id-only map is needed either.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  public final ImageView badge;
  private final RelativeLayout container;
  private final TextView degreeText;

  /**
   * Starts with every bit set, and the constructor's call to invalidateAll() narrows it to 0x2.
   */
  private long dirtyFlags = -1L;
  private SelectableItem user;

  /**
   * 0 observed fields means onFieldChange() handles nothing; mapBindings() fills three slots, with
   * the root RelativeLayout at 0.
   */
  public TemDegreeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.badge = (ImageView) bindings[2];
    this.badge.setTag(null);
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.degreeText = (TextView) bindings[1];
    this.degreeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 lies inside the 0x3 mask, so the next pass rewrites both views.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * Only variable id 14 is known; any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    switch (variableId) {
      case 14:
        setUser((SelectableItem) variable);
        variableSet = true;
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  /**
   * Changes inside the item are not observed, so a toggled selection shows only after setUser() or
   * invalidateAll() runs again.
   */
  public void setUser(SelectableItem user) {
    this.user = user;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  public SelectableItem getUser() {
    return user;
  }

  @Override
  protected void executeBindings() {
    // 0 equals View.VISIBLE, so a selected item keeps the badge shown; only the not-selected
    // branch below changes this.
    int userSelectedVisibility = 0;
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SelectableItem user = this.user;
    String userLabel = null;

    if ((dirtyFlags & 0x3L) != 0) {
      boolean userSelected;
      if (user != null) {
        // read user.label
        userLabel = user.getLabel();
        // read user.selected
        userSelected = user.isSelected();
      } else {
        // A null user leaves the label null and counts as not selected, so the badge becomes
        // INVISIBLE.
        userSelected = false;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (userSelected) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      // the badge keeps its space when hidden
      if (!userSelected) {
        userSelectedVisibility = View.INVISIBLE;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.badge.setVisibility(userSelectedVisibility);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.degreeText, userLabel);
    }
  }

  public static TemDegreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TemDegreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (TemDegreeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.tem_degree, root, attachToRoot, bindingComponent);
  }
  public static TemDegreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TemDegreeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.tem_degree, null, false), bindingComponent);
  }
  public static TemDegreeBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Throws unless the root carries the tem_degree layout tag, so a view from another layout is
   * rejected.
   */
  public static TemDegreeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/tem_degree_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new TemDegreeBinding(bindingComponent, view);
  }
}
