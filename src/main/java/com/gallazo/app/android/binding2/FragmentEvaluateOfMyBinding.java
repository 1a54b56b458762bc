/*
 * Pending work is tracked in mDirtyFlags. setComment sets bit 0x1, and so does the presenter
 * reporting a whole-object change; invalidateAll sets 0x2, and each path then requests a rebind.
 * executeBindings takes and clears the bits under the object lock and, if either bit was set,
 * reads the presenter's adapter and installs it on the RecyclerView. Instances come from the
 * static inflate and bind factories, which check the layout's root tag before constructing the
 * binding.
 */
package com.gallazo.app.android.binding2;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.comment.presenter.SentCommentListPresenter;
import com.xlf.nrl.NsRefreshLayout;

/**
 * Binds a SentCommentListPresenter to the fragment's refresh layout and list. The only value written
 * to a view is the list adapter.
 */
public class FragmentEvaluateOfMyBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final RecyclerView recyclerView;

    public final NsRefreshLayout refreshLayout;

    private SentCommentListPresenter mComment;

    /**
     * Bit 0x1 means the presenter was replaced or reported a change, and 0x2 means a full refresh;
     * the constructor's invalidateAll overwrites the all-ones start with 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentEvaluateOfMyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves one observed slot, local field 0, which setComment fills with the
        // presenter.
        super(bindingComponent, root, 1);
        // mapBindings collects the two views by index: 0 is the root refresh layout and 1 is the
        // list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        // The views' tags are cleared once they are mapped; setRootTag then marks the root with
        // this binding.
        this.recyclerView.setTag(null);
        this.refreshLayout = (NsRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, and 0x2 alone passes the 0x3 test in executeBindings,
            // so the adapter is re-read even when no presenter is set.
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // variable id of the comment presenter
            case 14 :
                setComment((SentCommentListPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setComment(SentCommentListPresenter Comment) {
        // Registering the presenter as local field 0 routes its change notifications to
        // onFieldChange, and replacing the presenter moves that listener to the new object.
        updateRegistration(0, Comment);
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public SentCommentListPresenter getComment() {
        return mComment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComment((SentCommentListPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the data binding id for a whole-object change, marks the presenter dirty; a
     * change to a single property returns false and schedules nothing.
     */
    private boolean onChangeComment(SentCommentListPresenter Comment, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means that a change arriving while
            // views update sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallazo.app.android.ui.comment.adapter.EvaluateMyAdapter commentAdapter = null;
        SentCommentListPresenter Comment = mComment;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no presenter the adapter stays null, so setAdapter(null) detaches any
                // adapter from the list.
                if (Comment != null) {
                    // read comment.adapter
                    commentAdapter = Comment.getAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(commentAdapter);
        }
    }

    public static FragmentEvaluateOfMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluateOfMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentEvaluateOfMyBinding)android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.fragment_evaluate_of_my, root, attachToRoot, bindingComponent);
    }
    public static FragmentEvaluateOfMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluateOfMyBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_evaluate_of_my, null, false), bindingComponent);
    }
    public static FragmentEvaluateOfMyBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluateOfMyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag at all, fails this equals check and
        // raises a RuntimeException that names the tag found.
        if (!"layout/fragment_evaluate_of_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEvaluateOfMyBinding(bindingComponent, view);
    }
}
