/*
 * Binds a question list presenter to a layout, setting the presenter's adapter on a RecyclerView
 * and routing submit-button clicks to the presenter's onAddClick. A placeholder layout and image
 * are located by id for the screen's own use, and no binding pass updates them. A presenter set
 * through setQuestion, or a change it reports, raises a dirty bit and requests a rebind.
 * executeBindings then reads and clears the bits under the lock and applies the listener and the
 * adapter together. A single QuestionClickListener is cached and re-aimed at the current
 * presenter.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.question.adapter2.QuestionnaireAdapter;
import com.gallazo.app.android.ui.question.editor.QuestionListPresenter;

public class ActivityMyQuestionBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 3 and 4 of the mapped array to views found by id; slots 0 to 2 come from
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: presenter changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    private QuestionListPresenter question;
    /**
     * Created on the first dirty pass that has a presenter and kept for later passes.
     */
    private QuestionClickListener questionListener;
    private final LinearLayout rootLayout;
    public final Button submitButton;
    public final ImageView placeholderImage;
    public final RelativeLayout layoutPlaceholder;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds.put(R.id.layout_placeholder, 3);
        sViewsWithIds.put(R.id.iv_placeholder, 4);
    }

    /**
     * There are five slots. The root, the list and the submit button are tag-bound, and their tags
     * are cleared. The placeholder views in slots 3 and 4 keep their tags.
     */
    public ActivityMyQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] os = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.submitButton = (Button) os[2];
        this.submitButton.setTag(null);
        this.placeholderImage = (ImageView) os[4];
        this.layoutPlaceholder = (RelativeLayout) os[3];
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) os[1];
        this.recyclerView.setTag(null);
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
                setQuestion((QuestionListPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Moves the slot-0 observation onto this presenter and off any previous one, sets bit 0 and
     * schedules a rebind.
     */
    public void setQuestion(QuestionListPresenter question) {
        updateRegistration(0, question);
        this.question = question;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public QuestionListPresenter getQuestion() {
        return this.question;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeQuestion((QuestionListPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Property id 0 sets bit 0 and returns true. Any other property id returns false, so no rebind
     * happens for it.
     */
    private boolean onChangeQuestion(QuestionListPresenter question, int fieldId) {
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
        QuestionnaireAdapter questionnaireAdapter = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuestionListPresenter presenter = this.question;
        QuestionClickListener questionClickListener = null;
        if (!((dirtyFlags & 3) == 0 || presenter == null)) {
            questionnaireAdapter = presenter.getAdapter();
            questionClickListener = this.questionListener;
            if (questionClickListener == null) {
                questionClickListener = new QuestionClickListener();
                this.questionListener = questionClickListener;
            }
            // The returned value is the cached listener itself, because this branch is reached
            // only with a non-null presenter.
            questionClickListener = questionClickListener.setQuestion(presenter);
        }
        if ((dirtyFlags & 3) != 0) {
            this.submitButton.setOnClickListener(questionClickListener);
            this.recyclerView.setAdapter(questionnaireAdapter);
        }
    }

    public static ActivityMyQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyQuestionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_question, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyQuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_question, null, false), bindingComponent);
    }

    public static ActivityMyQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_my_question_0".equals(view.getTag())) {
            return new ActivityMyQuestionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /**
     * Forwards submit-button clicks to onAddClick of the presenter it currently holds. setQuestion
     * returns null for a null presenter, so the result can clear a click handler directly.
     */
    public static class QuestionClickListener implements View.OnClickListener {

        private QuestionListPresenter question;

        public QuestionClickListener setQuestion(QuestionListPresenter question) {
            this.question = question;
            return question == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.question.onAddClick(arg0);
        }
    }
}
