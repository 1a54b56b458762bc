package com.gallazo.app.android.binding2;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds a TemplateViewModel whose title, singleChoice and shortAnswer are observables. Flag bits
 * are: 0x1 title changed, 0x2 shortAnswer changed, 0x4 singleChoice changed, 0x8 new item, 0x10
 * full rebind.
 */
public class QuestionnaireItemBinding extends android.databinding.an {

    private static final android.databinding.an.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout container;
    private final android.widget.TextView titleView;
    private final android.widget.TextView singleChoiceView;
    private final android.widget.TextView shortAnswerView;
    private com.gallazo.app.android.ui.question.editor.TemplateViewModel item;
    private long mDirtyFlags = -1;

    public QuestionnaireItemBinding(android.databinding.j bindingComponent, View root) {
        // 3 is the number of local field ids (0–2) routed in a(int, Object, int).
        super(bindingComponent, root, 3);
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.singleChoiceView = (android.widget.TextView) bindings[2];
        this.singleChoiceView.setTag(null);
        this.shortAnswerView = (android.widget.TextView) bindings[3];
        this.shortAnswerView.setTag(null);
        a(root);
        e();
    }

    /**
     * 0x10 is part of every mask tested in d(), so this refreshes all three text views.
     */
    @Override
    public void e() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        i();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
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
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.i();
    }
    public com.gallazo.app.android.ui.question.editor.TemplateViewModel getItem() {
        return item;
    }

    /**
     * These ids must match the ones passed as a(id, observable) in d(): 0 is title, 1 is
     * shortAnswer, 2 is singleChoice.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((android.databinding.ab<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemShortAnswer((android.databinding.ab<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemSingleChoice((android.databinding.ab<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(android.databinding.ab<java.lang.String> ItemTitle, int fieldId) {
        // Only field id 0 sets the bit. Any other field id is ignored and returns false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemShortAnswer(android.databinding.ab<java.lang.String> ItemShortAnswer, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemSingleChoice(android.databinding.ab<java.lang.String> ItemSingleChoice, int fieldId) {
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
    protected void d() {
        long dirtyFlags = 0;
        // Read and clear the flags under the lock, so a change arriving during this pass marks the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemShortAnswerGetAndItemShortAnswerMultipleChoiceShortAnswerGetAnd = null;
        com.gallazo.app.android.ui.question.editor.TemplateViewModel item = this.item;
        java.lang.String itemTitleGet = null;
        java.lang.String itemSingleChoiceGetAndItemSingleChoiceSingleChoiceGetAnd = null;
        android.databinding.ab<java.lang.String> itemTitle = null;
        android.databinding.ab<java.lang.String> itemSingleChoice = null;
        android.databinding.ab<java.lang.String> itemShortAnswer = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10|0x8|0x1: a full rebind, a new item or a title change. Likewise 0x1c uses
            // singleChoice's 0x4 and 0x1a uses shortAnswer's 0x2.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                    }
                    // Called even when itemTitle is null. Local id 0 must stay equal to case 0 in
                    // a(int, Object, int).
                    a(0, itemTitle);
                    // read item.title.get()
                    if (itemTitle != null) {
                        itemTitleGet = itemTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.singleChoice
                        itemSingleChoice = item.singleChoice;
                    }
                    // A null observable or a null value becomes the text "null" before the suffix,
                    // because string concatenation renders null that way. The title instead passes
                    // null through.
                    a(2, itemSingleChoice);
                    // read item.singleChoice.get() + "道单选题"
                    itemSingleChoiceGetAndItemSingleChoiceSingleChoiceGetAnd = (itemSingleChoice != null ? itemSingleChoice.get() : null) + "道单选题";
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.shortAnswer
                        itemShortAnswer = item.shortAnswer;
                    }
                    a(1, itemShortAnswer);
                    // read item.shortAnswer.get() + "道问答题"
                    itemShortAnswerGetAndItemShortAnswerMultipleChoiceShortAnswerGetAnd = (itemShortAnswer != null ? itemShortAnswer.get() : null) + "道问答题";
            }
        }
        // Each view is set only when its own bit, the item bit or the full-rebind bit is set. A
        // change to one count leaves the other two views untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.a.as.a(this.titleView, itemTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.a.as.a(this.singleChoiceView, itemSingleChoiceGetAndItemSingleChoiceSingleChoiceGetAnd);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.a.as.a(this.shortAnswerView, itemShortAnswerGetAndItemShortAnswerMultipleChoiceShortAnswerGetAnd);
        }
    }

    public static QuestionnaireItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.k.a());
    }
    public static QuestionnaireItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.j bindingComponent) {
        return (QuestionnaireItemBinding)android.databinding.k.a(inflater,com.gallazo.app.android.R.layout.item_questionnaire, root, attachToRoot, bindingComponent);
    }
    public static QuestionnaireItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.k.a());
    }
    public static QuestionnaireItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.j bindingComponent) {
        return bind(inflater.inflate(com.gallazo.app.android.R.layout.item_questionnaire, null, false), bindingComponent);
    }
    public static QuestionnaireItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.k.a());
    }
    public static QuestionnaireItemBinding bind(android.view.View view, android.databinding.j bindingComponent) {
        // Fails fast on a view not inflated from item_questionnaire, since the constructor's slot
        // casts depend on that layout.
        if (!"layout/item_questionnaire_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionnaireItemBinding(bindingComponent, view);
    }
}
