/*
 * Binds a single-choice question row layout to a ChoiceItemViewModel. The question text goes into
 * the first label, and up to four option strings go into the labels that follow it. Each option
 * row gets a click listener that calls back into the view model. setItem and invalidateAll() set
 * bits in mDirtyFlags and request a rebind. executeBindings() later takes and clears those bits
 * under the lock and rewrites all label text, label visibility and row listeners from the current
 * item, hiding options whose text is null. The static inflate and bind factories build the
 * binding, and bind rejects any root whose tag does not name this layout.
 */
package com.gallazo.app.android.binding2;

import android.util.SparseIntArray;
import android.view.View;

import com.gallazo.app.android.R;

public class QuestionFillSingleChoiceBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Puts the four image view ids into slots 10–13 of the array that mapBindings fills. Those
        // views are found by id, while slots 0–9 hold the tagged rows and labels.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_a, 10);
        sViewsWithIds.put(R.id.iv_b, 11);
        sViewsWithIds.put(R.id.iv_c, 12);
        sViewsWithIds.put(R.id.iv_d, 13);
    }
    // views
    public final android.widget.ImageView imageViewA;
    /**
     * imageViewA to imageViewD are the id-mapped views in slots 10–13. They are public for
     * callers, and executeBindings() never writes to them.
     */
    public final android.widget.ImageView imageViewB;
    public final android.widget.ImageView imageViewC;
    public final android.widget.ImageView imageViewD;
    // variables
    private com.gallazo.app.android.ui.question.editor.ChoiceItemViewModel item;
    /**
     * The four listener objects are created on the first pass that has a non-null item and are
     * then kept. Later passes only repoint them at the current item, so rebinding allocates no new
     * listeners.
     */
    private com.gallazo.app.android.binding2.QuestionFillSingleChoiceBinding.OptionBClickListener optionBClickListener;
    private com.gallazo.app.android.binding2.QuestionFillSingleChoiceBinding.OptionAClickListener optionAClickListener;
    private com.gallazo.app.android.binding2.QuestionFillSingleChoiceBinding.OptionCClickListener optionCClickListener;
    private com.gallazo.app.android.binding2.QuestionFillSingleChoiceBinding.OptionDClickListener optionDClickListener;

    // runtime
    private final android.widget.LinearLayout rowA;
    /**
     * rowA/labelA to rowE/labelE fill slots 0–9, alternating row then label. labelA carries the
     * question, and rows B to E carry the options.
     */
    private final android.widget.TextView labelA;
    private final android.widget.LinearLayout rowB;
    private final android.widget.TextView labelB;
    private final android.widget.LinearLayout rowC;
    private final android.widget.TextView labelC;
    private final android.widget.LinearLayout rowD;
    private final android.widget.TextView labelD;
    private final android.widget.LinearLayout rowE;
    private final android.widget.TextView labelE;
    /**
     * Every bit starts set, so the binding counts as pending until the first executeBindings() pass
     * clears the flags.
     */
    private long mDirtyFlags = -1;

    /**
     * Expects a root that already carries this layout's tag; bind checks the tag before calling
     * here.
     */
    public QuestionFillSingleChoiceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 matches onFieldChange(int, Object, int) always returning false, since this binding
        // follows no local fields.
        super(bindingComponent, root, 0);
        // 14 is the array length: ten tagged views in slots 0–9 plus the four id-mapped views in
        // 10–13. Every index used in sViewsWithIds must stay below it.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imageViewA = (android.widget.ImageView) bindings[10];
        this.imageViewB = (android.widget.ImageView) bindings[11];
        this.imageViewC = (android.widget.ImageView) bindings[12];
        this.imageViewD = (android.widget.ImageView) bindings[13];
        this.rowA = (android.widget.LinearLayout) bindings[0];
        this.rowA.setTag(null);
        this.labelA = (android.widget.TextView) bindings[1];
        this.labelA.setTag(null);
        this.rowB = (android.widget.LinearLayout) bindings[2];
        this.rowB.setTag(null);
        this.labelB = (android.widget.TextView) bindings[3];
        this.labelB.setTag(null);
        this.rowC = (android.widget.LinearLayout) bindings[4];
        this.rowC.setTag(null);
        this.labelC = (android.widget.TextView) bindings[5];
        this.labelC.setTag(null);
        this.rowD = (android.widget.LinearLayout) bindings[6];
        this.rowD.setTag(null);
        this.labelD = (android.widget.TextView) bindings[7];
        this.labelD.setTag(null);
        this.rowE = (android.widget.LinearLayout) bindings[8];
        this.rowE.setTag(null);
        this.labelE = (android.widget.TextView) bindings[9];
        this.labelE.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up again from
        // that view through DataBindingUtil.
        setRootTag(root);
        // invalidateAll() sets the full-rebind bit 0x2, so the first executeBindings() pass fills
        // all views even before any item is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing. Because executeBindings() tests the mask 0x3,
     * this alone refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind() only schedules executeBindings(), so the views change on a later pass
        // rather than inside this call.
        requestRebind();
    }

    /**
     * True while any bit set by setItem or invalidateAll() is still waiting for executeBindings().
     */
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
        // Any id other than 14 returns false so that generic callers know this binding has no such
        // variable. A value passed under id 14 that is not a ChoiceItemViewModel fails the cast
        // with ClassCastException.
        boolean variableSet = true;
            switch (variableId) {
                case 14 :
                    setItem((com.gallazo.app.android.ui.question.editor.ChoiceItemViewModel) variable);
                    break;
                default :
                    variableSet = false;
            }
            return variableSet;
    }

    /**
     * A null item is allowed. executeBindings() then hides every option label, passes null question
     * text and gives every row a null listener.
     */
    public void setItem(com.gallazo.app.android.ui.question.editor.ChoiceItemViewModel Item) {
        // The field is written before the flag is raised, so the scheduled pass reads the new
        // item. Bit 0x1 alone is enough because executeBindings() tests 0x3.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with the same id 14 that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public com.gallazo.app.android.ui.question.editor.ChoiceItemViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never dirty this binding. Only
        // setItem and invalidateAll() do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them in one locked step. If setItem runs during this pass,
        // it sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null listeners, null strings and 0. With a null item they reach the
        // views as they are, except visibility, which is recomputed below as GONE.
        com.gallazo.app.android.binding2.QuestionFillSingleChoiceBinding.OptionBClickListener itemOnOptionBClickItemAndroidViewViewOnClickListener = null;
        int itemOptionAViewVISIBLEViewGONE = 0;
        // The field is read once, so the whole pass works with a single item even if setItem runs
        // meanwhile.
        com.gallazo.app.android.ui.question.editor.ChoiceItemViewModel item = this.item;
        int itemOptionDViewVISIBLEViewGONE = 0;
        java.lang.String itemOptionA = null;
        com.gallazo.app.android.binding2.QuestionFillSingleChoiceBinding.OptionAClickListener itemOnOptionAClickItemAndroidViewViewOnClickListener = null;
        java.lang.String itemOptionB = null;
        java.lang.String itemQuestion = null;
        java.lang.String itemOptionD = null;
        int itemOptionBViewVISIBLEViewGONE = 0;
        java.lang.String itemOptionC = null;
        int itemOptionCViewVISIBLEViewGONE = 0;
        com.gallazo.app.android.binding2.QuestionFillSingleChoiceBinding.OptionCClickListener itemOnOptionCClickItemAndroidViewViewOnClickListener = null;
        com.gallazo.app.android.binding2.QuestionFillSingleChoiceBinding.OptionDClickListener itemOnOptionDClickItemAndroidViewViewOnClickListener = null;

        // Either bit 0x1 from setItem or bit 0x2 from invalidateAll() causes every view to be
        // recomputed together; there are no partial updates.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.optionA
                    itemOptionA = item.optionA;
                    // read item.question
                    itemQuestion = item.question;
                    // read item.optionD
                    itemOptionD = item.optionD;
                    // read item.optionB
                    itemOptionB = item.optionB;
                    // read item.optionC
                    itemOptionC = item.optionC;

                    // Lazy creation. setItem(item) returns the listener itself here because item
                    // is known to be non-null.
                    if (this.optionBClickListener == null) {
                        this.optionBClickListener = new OptionBClickListener();
                    }
                    // OptionBClickListener calls onOptionBClick and is set on rowC;
                    // OptionAClickListener calls onOptionAClick and is set on rowB. C and D match
                    // their rows' options.
                    itemOnOptionBClickItemAndroidViewViewOnClickListener = this.optionBClickListener.setItem(item);
                    if (this.optionAClickListener == null) {
                        this.optionAClickListener = new OptionAClickListener();
                    }
                    itemOnOptionAClickItemAndroidViewViewOnClickListener = this.optionAClickListener.setItem(item);
                    if (this.optionCClickListener == null) {
                        this.optionCClickListener = new OptionCClickListener();
                    }
                    itemOnOptionCClickItemAndroidViewViewOnClickListener = this.optionCClickListener.setItem(item);
                    if (this.optionDClickListener == null) {
                        this.optionDClickListener = new OptionDClickListener();
                    }
                    itemOnOptionDClickItemAndroidViewViewOnClickListener = this.optionDClickListener.setItem(item);
                }


            // Only null counts as missing, so a non-null but empty option string keeps its label
            // visible.
            boolean itemOptionADataBindingAnEmptyItemOptionABoolean = (itemOptionA) == (null);
            boolean itemOptionDDataBindingAnEmptyItemOptionDBoolean = (itemOptionD) == (null);
            boolean itemOptionBDataBindingAnEmptyItemOptionBBoolean = (itemOptionB) == (null);
            boolean itemOptionCDataBindingAnEmptyItemOptionCBoolean = (itemOptionC) == (null);
            // These extra bits depend on each option. For example, a null optionA adds 0x20 and a
            // present one adds 0x10. They change only the local copy, never mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOptionADataBindingAnEmptyItemOptionABoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOptionDDataBindingAnEmptyItemOptionDBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOptionBDataBindingAnEmptyItemOptionBBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOptionCDataBindingAnEmptyItemOptionCBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // options without text are hidden
            itemOptionAViewVISIBLEViewGONE = ((itemOptionADataBindingAnEmptyItemOptionABoolean) ? (View.GONE) : (View.VISIBLE));
            // Example: a null optionD gives View.GONE (8), and any non-null text gives
            // View.VISIBLE (0).
            itemOptionDViewVISIBLEViewGONE = ((itemOptionDDataBindingAnEmptyItemOptionDBoolean) ? (View.GONE) : (View.VISIBLE));
            itemOptionBViewVISIBLEViewGONE = ((itemOptionBDataBindingAnEmptyItemOptionBBoolean) ? (View.GONE) : (View.VISIBLE));
            itemOptionCViewVISIBLEViewGONE = ((itemOptionCDataBindingAnEmptyItemOptionCBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        // All views are written in one block. With a null item, each row receives a null listener,
        // which removes any earlier one, and labels B to E are set to GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // labelA receives the question text. Labels B to E receive options A to D, each option
            // one letter behind the label that shows it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelA, itemQuestion);
            this.rowB.setOnClickListener(itemOnOptionAClickItemAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelB, itemOptionA);
            this.labelB.setVisibility(itemOptionAViewVISIBLEViewGONE);
            this.rowC.setOnClickListener(itemOnOptionBClickItemAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelC, itemOptionB);
            this.labelC.setVisibility(itemOptionBViewVISIBLEViewGONE);
            this.rowD.setOnClickListener(itemOnOptionCClickItemAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelD, itemOptionC);
            this.labelD.setVisibility(itemOptionCViewVISIBLEViewGONE);
            this.rowE.setOnClickListener(itemOnOptionDClickItemAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelE, itemOptionD);
            this.labelE.setVisibility(itemOptionDViewVISIBLEViewGONE);
        }
    }

    /**
     * Convenience overloads fall back to DataBindingUtil's default component. The ViewGroup forms
     * inflate through DataBindingUtil with the given parent and attach flag.
     */
    public static QuestionFillSingleChoiceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionFillSingleChoiceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (QuestionFillSingleChoiceBinding)android.databinding.DataBindingUtil.inflate(inflater,com.gallazo.app.android.R.layout.item_question_fill_singlechoice, root, attachToRoot, bindingComponent);
    }
    public static QuestionFillSingleChoiceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionFillSingleChoiceBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check in bind applies
        // here too.
        return bind(inflater.inflate(com.gallazo.app.android.R.layout.item_question_fill_singlechoice, null, false), bindingComponent);
    }
    public static QuestionFillSingleChoiceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionFillSingleChoiceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag layout/item_question_fill_singlechoice_0. Any other
        // tag, or a null tag, throws RuntimeException before the constructor runs.
        if (!"layout/item_question_fill_singlechoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionFillSingleChoiceBinding(bindingComponent, view);
    }
    /**
     * Holds the item last passed to setItem. setItem returns null for a null item, so the row is
     * left without a listener. onClick forwards the clicked view to the item's onOptionDClick.
     */
    public static class OptionDClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.question.editor.ChoiceItemViewModel value;
        public OptionDClickListener setItem(com.gallazo.app.android.ui.question.editor.ChoiceItemViewModel value) {
            this .value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this .value.onOptionDClick(view);
        }
    }
    /**
     * Follows the same pattern as OptionDClickListener, forwarding clicks to onOptionCClick.
     */
    public static class OptionCClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.question.editor.ChoiceItemViewModel value;
        public OptionCClickListener setItem(com.gallazo.app.android.ui.question.editor.ChoiceItemViewModel value) {
            this .value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this .value.onOptionCClick(view);
        }
    }
    /**
     * Follows the same pattern, forwarding clicks to onOptionAClick.
     */
    public static class OptionAClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.question.editor.ChoiceItemViewModel value;
        public OptionAClickListener setItem(com.gallazo.app.android.ui.question.editor.ChoiceItemViewModel value) {
            this .value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this .value.onOptionAClick(view);
        }
    }
    /**
     * Follows the same pattern, forwarding clicks to onOptionBClick.
     */
    public static class OptionBClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.question.editor.ChoiceItemViewModel value;
        public OptionBClickListener setItem(com.gallazo.app.android.ui.question.editor.ChoiceItemViewModel value) {
            this .value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this .value.onOptionBClick(view);
        }
    }
}
