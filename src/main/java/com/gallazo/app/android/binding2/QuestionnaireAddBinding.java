/*
 * Connects a QuestionnaireEditor to the questionnaire screen. The button in slot 1 gets a listener
 * that forwards taps to onAddQuestionClicked(), and the RecyclerView in slot 2 gets the adapter
 * returned by getAdapter(). setQuestion(), a whole-object notification from the model and
 * invalidateAll() each set a bit in mDirtyFlags and request a rebind. executeBindings() takes and
 * clears the bits and, when either is set, applies both the listener and the adapter again. A null
 * model leaves the button without a listener and the list without an adapter.
 */
package com.gallazo.app.android.binding2;

import com.gallazo.app.android.R;

/**
 * Unlike the question binding, the button and the list are public fields, so callers can reach
 * them directly.
 */
public class QuestionnaireAddBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.Button mboundView1;
    public final android.support.v7.widget.RecyclerView mboundView2;
    // variables
    private com.gallazo.app.android.ui.question.editor.QuestionnaireEditor mQuestion;
    // listeners
    private AddQuestionClickListener mQuestionAndroidViewViewOnClickListener;
    // dirty bits: 0x1 question, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public QuestionnaireAddBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed slot, the model in slot 0, and three view slots, 0 to 2.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, and the only mask used, 0x3, covers it together with
            // the model bit 0x1.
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
        // Uses the same variable id 14 as the question binding, but the cast here is to
        // QuestionnaireEditor, so passing a QuestionEditViewModel fails with ClassCastException.
        if (14 == variableId) {
            setQuestion((com.gallazo.app.android.ui.question.editor.QuestionnaireEditor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQuestion(com.gallazo.app.android.ui.question.editor.QuestionnaireEditor Question) {
        updateRegistration(0, Question);
        this.mQuestion = Question;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public com.gallazo.app.android.ui.question.editor.QuestionnaireEditor getQuestion() {
        return mQuestion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestion((com.gallazo.app.android.ui.question.editor.QuestionnaireEditor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestion(com.gallazo.app.android.ui.question.editor.QuestionnaireEditor Question, int fieldId) {
        // Only a whole-object notification, fieldId 0, marks the model dirty; other property ids
        // change nothing. So getAdapter() is read again only after fieldId 0, setQuestion() or
        // invalidateAll().
        switch (fieldId) {
            case 0 :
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallazo.app.android.ui.question.editor.QuestionnaireEditor question = mQuestion;
        AddQuestionClickListener questionAndroidViewViewOnClickListener = null;
        com.gallazo.app.android.ui.question.adapter2.QuestionnaireListAdapter adapter = null;

        // getAdapter() is called on every pass where either bit is set and the model is non-null.
        // The listener object is created once and reused after that.
        if ((dirtyFlags & 0x3L) != 0 && question != null) {
                    // read question.adapter
                    adapter = question.getAdapter();

                    if(mQuestionAndroidViewViewOnClickListener == null)
                        mQuestionAndroidViewViewOnClickListener = new AddQuestionClickListener();
                    questionAndroidViewViewOnClickListener = mQuestionAndroidViewViewOnClickListener.setValue(question);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(questionAndroidViewViewOnClickListener);
            // The adapter is set again on each such pass, even when getAdapter() returns the same
            // instance. With a null model, both the listener and the adapter are set to null.
            this.mboundView2.setAdapter(adapter);
        }
    }
    // Listener Stub Implementations
    public static class AddQuestionClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.question.editor.QuestionnaireEditor value;
        public AddQuestionClickListener setValue(com.gallazo.app.android.ui.question.editor.QuestionnaireEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onAddQuestionClicked(arg0);
        }
    }
    public static QuestionnaireAddBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionnaireAddBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (QuestionnaireAddBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_questionnaire_add, root, attachToRoot, bindingComponent);
    }
    public static QuestionnaireAddBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionnaireAddBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_questionnaire_add, null, false), bindingComponent);
    }
    public static QuestionnaireAddBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionnaireAddBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/activity_questionnaire_add_0, and any other tag,
        // including none, throws RuntimeException.
        if (!"layout/activity_questionnaire_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionnaireAddBinding(bindingComponent, view);
    }
}
