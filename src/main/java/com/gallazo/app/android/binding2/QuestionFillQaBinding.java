/*
 * Binds a question row to a QuestionItemViewModel in both directions: item.question fills
 * titleText, item.answer fills the answerInput EditText, and QaTextListener writes typed text back
 * into item.answer. The bits are 0x1 question, 0x2 answer, 0x4 the item variable and 0x8 full
 * invalidation. A write-back sets answer, which raises 0x2, so the next pass passes the same text
 * back to answerInput through TextViewBindingAdapter.setText.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.question.editor.QuestionItemViewModel;

public class QuestionFillQaBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final EditText answerInput;
    private final LinearLayout container;
    private final TextView titleText;
    /**
     * Package-private so that QaTextListener can read the current item when the text changes.
     */
    QuestionItemViewModel item;
    // writes the edited answer back into item.answer
    private InverseBindingListener textListener = new QaTextListener(this);
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 0x8; every access is under
     * synchronized(this).
     */
    private long dirtyFlags = -1;

    public QuestionFillQaBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 question, 1 answer.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.answerInput = (EditText) bindings[2];
        this.answerInput.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this method sets 0x8, and 0x8 is the only bit that installs the text listener,
            // so the listener is attached during the constructor's first pass.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                setItem((QuestionItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The 0x4 bit causes both fields to be reread and re-registered but leaves the text listener
     * alone; QaTextListener looks up item itself, so it follows the new model.
     */
    public void setItem(QuestionItemViewModel Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public QuestionItemViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeAnswer((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Fires both for sets made elsewhere and for edits relayed by QaTextListener.
     */
    private boolean onChangeAnswer(ObservableField<String> Answer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears under the lock, so changes made during the pass, including
        // write-backs, set new bits for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> itemAnswer = null;
        String itemAnswerGet = null;
        String itemTitleGet = null;
        ObservableField<String> itemTitle = null;
        QuestionItemViewModel item = this.item;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: item.question.set("Q") raises 0x1. Since 0x1 & 0xd matches, titleText is
            // refreshed, while 0x1 & 0xe is 0, so answerInput is not touched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    // read item.question
                    itemTitle = item.question;
                }
                updateRegistration(0, itemTitle);

                if (itemTitle != null) {
                    // read item.question.get()
                    itemTitleGet = itemTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (item != null) {
                    // read item.answer
                    itemAnswer = item.answer;
                }
                // Points slot 1 at the current answer field, or unregisters it when the item or
                // field is null.
                updateRegistration(1, itemAnswer);

                if (itemAnswer != null) {
                    // read item.answer.get()
                    itemAnswerGet = itemAnswer.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.answerInput, itemAnswerGet);
        }
        // Passing null for the three callbacks leaves textListener as the only callback attached
        // to answerInput's text changes.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.answerInput, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitleGet);
        }
    }

    public static QuestionFillQaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionFillQaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding registered for item_question_fill_qa, hence the cast.
        return (QuestionFillQaBinding) DataBindingUtil.inflate(inflater, R.layout.item_question_fill_qa, root, attachToRoot, bindingComponent);
    }

    public static QuestionFillQaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionFillQaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_question_fill_qa, null, false), bindingComponent);
    }

    public static QuestionFillQaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionFillQaBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views without the tag "layout/item_question_fill_qa_0" throw instead of being mapped.
        if (!"layout/item_question_fill_qa_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionFillQaBinding(bindingComponent, view);
    }
}
