/*
 * Binds the activity_topic_comment layout to a CommentPresenter by handing the presenter's adapter
 * to the RecyclerView. A new presenter, or a whole-object change on it, sets bit 0x1;
 * invalidateAll sets 0x2. executeBindings takes a copy of those bits and clears them. If either
 * bit is set, it calls getAdapter and gives the result to commentList, or gives it null when no
 * presenter is set. The static inflate and bind methods create an instance, and bind first checks
 * the root view's tag.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.advisor.comment.presenter.CommentPresenter;
import com.xlf.nrl.NsRefreshLayout;

public class ActivityTopicCommentBinding
        extends
        android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final RecyclerView commentList;
    public final NsRefreshLayout refreshLayout;
    private CommentPresenter adapterModel;
    private long mDirtyFlags = -1L;

    public ActivityTopicCommentBinding(DataBindingComponent bindingComponent,
                                       View root) {
        // One registration slot, 0, which the presenter uses.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds);
        this.commentList = (RecyclerView) bindings[1];
        this.commentList.setTag(null);
        this.refreshLayout = (NsRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings includes it, so the
            // first pass sets the adapter.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                // Only variable id 14 is accepted; any other id returns false.
                setAdapterModel((CommentPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAdapterModel(CommentPresenter adapterModel) {
        // Moves the slot 0 observer to the new presenter, so changes on an earlier presenter no
        // longer trigger rebinds.
        updateRegistration(0, adapterModel);
        this.adapterModel = adapterModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public CommentPresenter getAdapterModel() {
        return adapterModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAdapterModel((CommentPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a whole-object change, sets bit 0x1; other property ids return false, and
     * the adapter is not fetched again.
     */
    private boolean onChangeAdapterModel(CommentPresenter AdapterModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock so a change that arrives during the pass
        // starts another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallazo.app.android.ui.advisor.comment.CommentAdapter adapterModelAdapter = null;
        com.gallazo.app.android.ui.advisor.comment.presenter.CommentPresenter adapterModel = this.adapterModel;

        // 0x3 covers both the presenter bit and the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {

                if (adapterModel != null) {
                    // read adapterModel.adapter
                    adapterModelAdapter = adapterModel.getAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Sets null when there is no presenter, which removes any earlier adapter from the
            // list.
            this.commentList.setAdapter(adapterModelAdapter);
        }
    }

    /**
     * Inflates the view.
     */
    public static ActivityTopicCommentBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view.
     */
    public static ActivityTopicCommentBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {

        return (ActivityTopicCommentBinding) DataBindingUtil.inflate(
                inflater, R.layout.activity_topic_comment, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Inflates the view.
     */
    public static ActivityTopicCommentBinding inflate(
            android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view.
     */
    public static ActivityTopicCommentBinding inflate(
            android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then binds the result after the tag check.
        return bind(inflater.inflate(
                R.layout.activity_topic_comment, null, false), bindingComponent);
    }

    /**
     * Binds the view, assuming it's already been inflated.
     */
    public static ActivityTopicCommentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the view, assuming it's already been inflated.
     */
    public static ActivityTopicCommentBinding bind(android.view.View view,
            DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; any other view throws.
        if (!"layout/activity_topic_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityTopicCommentBinding(bindingComponent, view);
    }
}
