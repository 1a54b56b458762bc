/*
 * Connects a CommentListPresenter to a pull-to-refresh layout that holds a RecyclerView, by giving
 * the RecyclerView the adapter the presenter returns. setCommentList registers the presenter as an
 * observable and marks it dirty. A field-0 change notification from the presenter marks it dirty
 * again, and executeBindings then fetches the adapter again. The refresh layout and the
 * RecyclerView are public fields, so the caller configures them directly.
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
import com.gallazo.app.android.ui.comment.adapter.EvaluateMeAdapter;
import com.gallazo.app.android.ui.comment.presenter.CommentListPresenter;
import com.xlf.nrl.NsRefreshLayout;

public class EvaluateOfMeFragmentBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private CommentListPresenter mCommentList;
  /**
   * Begins at -1, so a pending binding is reported until the constructor's invalidateAll sets only
   * the full-refresh bit 2.
   */
  private long mDirtyFlags = -1L;
  public final RecyclerView recyclerView;

  public final NsRefreshLayout refreshLayout;

  public EvaluateOfMeFragmentBinding(DataBindingComponent bindingComponent, View root)
  {
    // One observable slot, slot 0, used for the presenter.
    super(bindingComponent, root, 1);
    Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.recyclerView = ((RecyclerView)bindings[1]);
    this.recyclerView.setTag(null);
    // Index 0 is the layout root, here the refresh layout, and index 1 the RecyclerView inside it.
    this.refreshLayout = ((NsRefreshLayout)bindings[0]);
    this.refreshLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet = true;
    switch (variableId)
    {
    case 14:
      setCommentList((CommentListPresenter)variable);
      break;
    default:
      variableSet = false;
    }

    return variableSet;
  }

  public void setCommentList(CommentListPresenter CommentList) {
    // Registers the presenter in slot 0 so its notifications reach onChangeCommentList; a later
    // call replaces whatever that slot held.
    updateRegistration(0, CommentList);
    this.mCommentList = CommentList;

    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  public CommentListPresenter getCommentList() {
    return this.mCommentList;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId) {
    case 0:
      return onChangeCommentList((CommentListPresenter)object, fieldId);
    }
    return false;
  }

  private boolean onChangeCommentList(CommentListPresenter CommentList, int fieldId) {
    switch (fieldId)
    {
    // Only field id 0 sets the presenter bit; other field ids return false and request no rebind.
    case 0:
      synchronized (this) {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    EvaluateMeAdapter commentListAdapter = null;

    CommentListPresenter commentList = this.mCommentList;
    // Mask 0x3 covers the presenter bit 1 and the full-refresh bit 2; with a null presenter the
    // adapter stays null.
    if (((dirtyFlags & 0x3) != 0) && 
      (commentList != null)) {
      commentListAdapter = commentList.getAdapter();
    }

    // Uses the same mask, so a null adapter is applied too, which detaches any earlier adapter
    // from the RecyclerView.
    if ((dirtyFlags & 0x3) != 0)
      this.recyclerView.setAdapter(commentListAdapter);
  }

  public static EvaluateOfMeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static EvaluateOfMeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (EvaluateOfMeFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_evaluate_of_me, root, attachToRoot, bindingComponent);
  }

  public static EvaluateOfMeFragmentBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static EvaluateOfMeFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflating with no parent goes through bind, which rejects views lacking the
    // fragment_evaluate_of_me root tag.
    return bind(inflater.inflate(R.layout.fragment_evaluate_of_me, null, false), bindingComponent);
  }

  public static EvaluateOfMeFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static EvaluateOfMeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/fragment_evaluate_of_me_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new EvaluateOfMeFragmentBinding(bindingComponent, view);
  }
  static
  {
    sIncludes = null;
    sViewsWithIds = null;
  }
}
