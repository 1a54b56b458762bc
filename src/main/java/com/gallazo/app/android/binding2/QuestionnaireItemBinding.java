/*
 * Binds a questionnaire list row to a TemplateViewModel: a title line and two count lines, each a
 * TextView fed by an ObservableField<String> on the item. executeBindings() registers each field
 * under a local id. When a field changes, onFieldChange routes that id to a handler that sets one
 * dirty bit and returns true, and the base class then schedules a pass that rewrites only the
 * matching view. setItem and invalidateAll() set bits that refresh all three views and re-register
 * all three fields. The static factories inflate or wrap a root view and throw on one whose tag
 * does not name this layout.
 */
package com.gallazo.app.android.binding2;

import android.util.SparseIntArray;
import android.view.View;

public class QuestionnaireItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nothing is found by id; all four views come from tags, in slots 0–3.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout container;
    private final android.widget.TextView titleView;
    private final android.widget.TextView singleChoiceView;
    private final android.widget.TextView shortAnswerView;
    private com.gallazo.app.android.ui.question.editor.TemplateViewModel item;
    /**
     * Bits: 0x1 is the title field, 0x2 the field under local id 1, 0x4 the field under local id
     * 2, 0x8 a new item and 0x10 a full rebind. The starting value -1 marks all of them pending.
     */
    private long mDirtyFlags = -1;

    public QuestionnaireItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of local field ids (0–2) routed in onFieldChange(int, Object, int).
        super(bindingComponent, root, 3);
        // Four slots, in order: container, title, single-choice count and short-answer count.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.singleChoiceView = (android.widget.TextView) bindings[2];
        this.singleChoiceView.setTag(null);
        this.shortAnswerView = (android.widget.TextView) bindings[3];
        this.shortAnswerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 is part of every mask tested in executeBindings(), so this refreshes all three text
     * views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Accepts only id 14, whose value must be a TemplateViewModel or the cast fails.
        boolean variableSet = true;
            switch (variableId) {
                case 14 :
                    setItem((com.gallazo.app.android.ui.question.editor.TemplateViewModel) variable);
                    break;
                default :
                    variableSet = false;
            }
            return variableSet;
    }

    public void setItem(com.gallazo.app.android.ui.question.editor.TemplateViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // 0x8 is part of each mask 0x19, 0x1c and 0x1a, so a new item rereads and re-registers
            // all three fields.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id 14 that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public com.gallazo.app.android.ui.question.editor.TemplateViewModel getItem() {
        return item;
    }

    /**
     * These ids must match the ones passed as updateRegistration(id, observable) in
     * executeBindings(): 0 is title, 1 is shortAnswer, 2 is singleChoice.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemShortAnswer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemSingleChoice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change of the field's value. Any other id returns false, so no
     * rebind follows.
     */
    private boolean onChangeItemTitle(android.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches only mask 0x1a, so just the short-answer view is refreshed.
     */
    private boolean onChangeItemShortAnswer(android.databinding.ObservableField<java.lang.String> ItemShortAnswer, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches only mask 0x1c, so just the single-choice view is refreshed.
     */
    private boolean onChangeItemSingleChoice(android.databinding.ObservableField<java.lang.String> ItemSingleChoice, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a field change during this pass triggers
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemShortAnswerGetAndItemShortAnswerMultipleChoiceShortAnswerGetAnd = null;
        com.gallazo.app.android.ui.question.editor.TemplateViewModel item = this.item;
        java.lang.String itemTitleGet = null;
        java.lang.String itemSingleChoiceGetAndItemSingleChoiceSingleChoiceGetAnd = null;
        android.databinding.ObservableField<java.lang.String> itemTitle = null;
        android.databinding.ObservableField<java.lang.String> itemSingleChoice = null;
        android.databinding.ObservableField<java.lang.String> itemShortAnswer = null;

        // 0x1f covers all five bits, and each inner mask pairs one field bit with 0x8 and 0x10.
        // Example: a title change sets 0x1, only 0x19 matches it, and the two count fields are
        // neither reread nor re-registered.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                    }
                    // Called even when itemTitle is null. Local id 0 must stay equal to case 0 in
                    // onFieldChange(int, Object, int).
                    updateRegistration(0, itemTitle);
                    // read item.title.get()
                    if (itemTitle != null) {
                        itemTitleGet = itemTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.singleChoice
                        itemSingleChoice = item.singleChoiceCount;
                    }
                    // Local id 2 ties changes of this field to onChangeItemSingleChoice. Passing
                    // null, as happens with no item, removes the listener left from an earlier
                    // field.
                    updateRegistration(2, itemSingleChoice);
                    // read item.singleChoice.get() + "道单选题"
                    itemSingleChoiceGetAndItemSingleChoiceSingleChoiceGetAnd = (itemSingleChoice != null ? itemSingleChoice.get() : null) + "道单选题";
            }
            // Follows the same steps for the second count under local id 1, which routes to
            // onChangeItemShortAnswer and bit 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.shortAnswer
                        itemShortAnswer = item.multiChoiceCount;
                    }
                    updateRegistration(1, itemShortAnswer);
                    // read item.shortAnswer.get() + "道问答题"
                    itemShortAnswerGetAndItemShortAnswerMultipleChoiceShortAnswerGetAnd = (itemShortAnswer != null ? itemShortAnswer.get() : null) + "道问答题";
            }
        }
        // Views are written only after every read is done. Each view is set only when its mask
        // matched, so an untouched view keeps its current text.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.singleChoiceView, itemSingleChoiceGetAndItemSingleChoiceSingleChoiceGetAnd);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.shortAnswerView, itemShortAnswerGetAndItemShortAnswerMultipleChoiceShortAnswerGetAnd);
        }
    }

    /**
     * Convenience overloads fall back to DataBindingUtil's default component. The ViewGroup forms
     * inflate through DataBindingUtil with the given parent and attach flag.
     */
    public static QuestionnaireItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionnaireItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (QuestionnaireItemBinding)android.databinding.DataBindingUtil.inflate(inflater,com.gallazo.app.android.R.layout.item_questionnaire, root, attachToRoot, bindingComponent);
    }
    public static QuestionnaireItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionnaireItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(com.gallazo.app.android.R.layout.item_questionnaire, null, false), bindingComponent);
    }
    public static QuestionnaireItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionnaireItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag layout/item_questionnaire_0. Any other tag, or a
        // null tag, throws RuntimeException before the constructor runs.
        if (!"layout/item_questionnaire_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionnaireItemBinding(bindingComponent, view);
    }
}
