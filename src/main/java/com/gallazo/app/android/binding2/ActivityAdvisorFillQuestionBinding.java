/*
 * Binds a layout made of a RelativeLayout and a RecyclerView to a QuestionReplyPresenter, giving
 * the list the adapter that the presenter returns. setQuestionItem stores the presenter, attaches
 * a listener to it and sets dirty bit 0x1. invalidateAll sets bit 0x2, and a change the presenter
 * reports also sets 0x1 through onFieldChange. executeBindings then takes and clears the flags
 * under the lock and, when either bit is set, reads getAdapter() and hands the result to
 * questionList. The static inflate and bind methods create instances, and bind rejects a root view
 * whose tag does not belong to this layout.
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
import com.gallazo.app.android.ui.question.adapter2.QuestionAdapter;
import com.gallazo.app.android.ui.question.editor.QuestionReplyPresenter;

public class ActivityAdvisorFillQuestionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x2 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout container;

    public final RecyclerView questionList;

    private QuestionReplyPresenter questionItem;

    public ActivityAdvisorFillQuestionBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable listener slot, which setQuestionItem uses as
        // slot 0 for the presenter.
        super(bindingComponent, root, 1);
        // The returned array holds the two mapped views: index 0 is the root container and index 1
        // is the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.questionList = (RecyclerView) bindings[1];
        this.questionList.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the list gets an adapter even if setQuestionItem is never
        // called; that adapter is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 means rebind everything; the 0x3 mask in executeBindings covers it
                // together with the presenter bit 0x1.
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
        // Only variable id 14 is accepted. Any other id returns false and leaves the binding
        // unchanged, and a value of another type fails the cast.
        switch(variableId) {
            case 14 :
                setQuestionItem((QuestionReplyPresenter) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setQuestionItem(QuestionReplyPresenter QuestionItem) {
        // Moves listener slot 0 onto the new presenter, so its change notifications reach
        // onFieldChange with local id 0.
        updateRegistration(0, QuestionItem);
        this.questionItem = QuestionItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // Only schedules the bind; the adapter is read later in executeBindings, not here.
        super.requestRebind();
    }

    public QuestionReplyPresenter getQuestionItem() {
        return questionItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionItem((QuestionReplyPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionItem(QuestionReplyPresenter QuestionItem, int fieldId) {
        // Only fieldId 0 marks the presenter dirty. A notification for any other field id returns
        // false and causes no rebind.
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
        synchronized (this) {
            // Copying and clearing under the lock keeps a flag set during the view update for the
            // next pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionAdapter adapter = null;
        QuestionReplyPresenter questionItem = this.questionItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null presenter leaves adapter null, so setAdapter below detaches whatever
                // adapter the list had.
                if (questionItem != null) {
                    // read questionItem.adapter
                    adapter = questionItem.getAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.questionList.setAdapter(adapter);
        }
    }

    public static ActivityAdvisorFillQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAdvisorFillQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id, so the cast holds for views
        // inflated from activity_advisor_fill_question.
        return (ActivityAdvisorFillQuestionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_advisor_fill_question, root, attachToRoot, bindingComponent);
    }

    public static ActivityAdvisorFillQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAdvisorFillQuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_advisor_fill_question, null, false), bindingComponent);
    }

    public static ActivityAdvisorFillQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAdvisorFillQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout, or one with no tag,
        // throws RuntimeException here.
        if (!"layout/activity_advisor_fill_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdvisorFillQuestionBinding(bindingComponent, view);
    }
}
