/*
 * Keeps the question-editing screen in step with a QuestionEditViewModel. The question text and
 * four option texts go to text views, and the singleChoice flag picks which of the two mode views
 * looks selected and whether one row is shown. Seven click listeners forward taps to the model.
 * setQuestion() and the observable callbacks mark bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings() later takes and clears those bits in one step, rereads each
 * observed field whose mask matches, registers it again in its local slot and writes only the
 * matching views.
 */
package com.gallazo.app.android.binding2;

import android.databinding.ObservableBoolean;

import com.gallazo.app.android.R;

/**
 * Binds a QuestionEditViewModel to activity_question_add: a question row, four option rows, two
 * choice-mode views and one row whose visibility follows singleChoice. Each observed input owns
 * one dirty bit, and executeBindings() redraws only the views whose mask bits are set.
 */
public class QuestionAddBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null: the layout has no included layouts and no views held only by id, so every
     * view field below comes from a bound slot of mapBindings().
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * mboundViewN holds slot N of the array from mapBindings(), and slot 0, the ScrollView, is the
     * root. The TextViews and LinearLayouts are written only inside executeBindings().
     */
    private final android.widget.ScrollView mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.LinearLayout mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.TextView mboundView9;
    // variables
    private com.gallazo.app.android.ui.question.editor.QuestionEditViewModel mQuestion;
    // listeners
    private EditOptionAClickListener mQuestionAndroidViewViewOnClickListener;
    /**
     * The seven listener fields are created on first use in executeBindings() and then reused, and
     * each pass only points them at the current model through setValue(). The numeric suffixes do
     * not match option letters, so go by the declared type, not the name.
     */
    private EditOptionCClickListener mQuestionAndroidViewViewOnClickListener1;
    private EditOptionBClickListener mQuestionAndroidViewViewOnClickListener2;
    private EditOptionDClickListener mQuestionAndroidViewViewOnClickListener3;
    private EditQuestionClickListener mQuestionAndroidViewViewOnClickListener4;
    private MultipleChoiceClickListener mQuestionAndroidViewViewOnClickListener5;
    private SingleChoiceClickListener mQuestionAndroidViewViewOnClickListener6;
    // dirty bits: 0x1 optionA, 0x2 question, 0x4 questionText, 0x8 optionC,
    // 0x10 optionD, 0x20 optionB, 0x40 singleChoice, 0x80 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts at -1, with every bit set, and the invalidateAll() call at the end of this
     * constructor replaces it with 0x80.
     */
    public QuestionAddBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 7 equals the local field ids 0–6 routed in onFieldChange(int, Object, int), and 14 equals
        // the slots bindings[0]..bindings[13]; keep both in step with the layout and the observed
        // fields.
        super(bindingComponent, root, 7);
        // mapBindings() returns 14 slots for this root, and the casts below throw
        // ClassCastException if the layout puts a different view class in a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Once the view is held in a field its tag is cleared, and each of the 14 bound views gets
        // the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // Comes last so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Sets only the invalidate-all bit 0x80. Every mask in executeBindings() includes it, so one
     * pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        // Every write to mDirtyFlags takes this lock, because callbacks and setters can mark bits
        // while executeBindings() is swapping the flags out.
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings() pass, since the flags start at
        // -1 and then hold 0x80. After that it is true only while a callback, setter or
        // invalidateAll() has marked a bit.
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
        // Variable id 14, handled by setQuestion(), is the only id this binding accepts. Any other
        // id returns false with no state changed, and a value of the wrong type fails the cast
        // with ClassCastException.
        if (14 == variableId) {
            setQuestion((com.gallazo.app.android.ui.question.editor.QuestionEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQuestion(com.gallazo.app.android.ui.question.editor.QuestionEditViewModel Question) {
        // Points local slot 1 at the new model, so notifications from it reach onChangeQuestion()
        // through onFieldChange().
        updateRegistration(1, Question);
        this.mQuestion = Question;
        // Setting 0x2 alone is enough, because every mask in executeBindings() contains it, so a
        // new model rebinds texts, colours, visibility and listeners together. A null model is
        // accepted, and executeBindings() then applies its empty defaults.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that variable 14 changed, while the views themselves
        // wait for the requested rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public com.gallazo.app.android.ui.question.editor.QuestionEditViewModel getQuestion() {
        return mQuestion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local slot to a handler that sets that slot's bit: 0 optionA, 1 the model, 2
        // the question text, 3 optionC, 4 optionD, 5 optionB, 6 singleChoice. Handler letters do
        // not follow the options; for example, slot 5 goes to onChangeQuestionTextE but holds
        // optionB. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionTextA((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeQuestion((com.gallazo.app.android.ui.question.editor.QuestionEditViewModel) object, fieldId);
            case 2 :
                return onChangeQuestionTextB((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeQuestionTextC((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeQuestionTextD((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeQuestionTextE((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeQuestionTextSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionTextA(android.databinding.ObservableField<String> QuestionTextA, int fieldId) {
        // Only fieldId 0 marks the bit and returns true. Any other id leaves the flags alone and
        // returns false. The other six handlers work the same way, each with its own bit.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQuestion(com.gallazo.app.android.ui.question.editor.QuestionEditViewModel Question, int fieldId) {
        // Setting 0x2 here reruns every block in executeBindings(), because all masks include 0x2.
        // Notifications the model sends under any other property id are dropped, and its
        // observable fields are tracked through their own slots instead.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQuestionTextB(android.databinding.ObservableField<String> QuestionTextB, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQuestionTextC(android.databinding.ObservableField<String> QuestionTextC, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQuestionTextD(android.databinding.ObservableField<String> QuestionTextD, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQuestionTextE(android.databinding.ObservableField<String> QuestionTextE, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQuestionTextSelected(ObservableBoolean QuestionTextSelected, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that lands during this pass
        // sets a fresh bit and is handled by a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mQuestion is read once, and every block below uses this local, so all views written in
        // one pass come from the same model.
        com.gallazo.app.android.ui.question.editor.QuestionEditViewModel question = mQuestion;
        // Local names do not match their contents: questionTextE holds optionB, questionTextB the
        // question text, stringValueOfQuestionTextA optionC's text, questiongetQuestionTextB0
        // optionD's text and stringValueOfQuestionTextC optionB's text. Each starts at null, false
        // or 0, and those defaults reach the views whenever the model or a field is null.
        android.databinding.ObservableField<java.lang.String> questionTextE = null;
        java.lang.String stringValueOfQuestionTextA = null;
        java.lang.String questiongetQuestionTextB0 = null;
        java.lang.String stringValueOfQuestionTextC = null;
        android.graphics.drawable.Drawable myUtilgetDrawableSelectBackground1 = null;
        EditOptionAClickListener questionAndroidViewViewOnClickListener = null;
        MultipleChoiceClickListener questionAndroidViewViewOnClickListener5 = null;
        boolean questionTextSelectedGet = false;
        android.databinding.ObservableField<java.lang.String> questionTextD = null;
        EditOptionBClickListener questionAndroidViewViewOnClickListener2 = null;
        android.databinding.ObservableField<java.lang.String> questionTextC = null;
        SingleChoiceClickListener questionAndroidViewViewOnClickListener6 = null;
        android.databinding.ObservableField<java.lang.String> questionTextB = null;
        int myUtilgetColorUnselectTextColor0 = 0;
        EditOptionCClickListener questionAndroidViewViewOnClickListener1 = null;
        java.lang.String selectedgetQuestionText0 = null;
        EditQuestionClickListener questionAndroidViewViewOnClickListener4 = null;
        EditOptionDClickListener questionAndroidViewViewOnClickListener3 = null;
        android.graphics.drawable.Drawable myUtilgetDrawableUnselectBackground0 = null;
        android.databinding.ObservableField<java.lang.String> questionTextA2 = null;
        java.lang.String questionTextASet = null;
        ObservableBoolean questionTextSelected = null;
        int selectedgetQuestionButtonTextColor1 = 0;
        int optionsVisibility = 0;

        // 0xff covers all eight defined bits. With none set nothing is read, and the write blocks
        // after this one also skip, since each of their masks lies inside 0xff.
        if ((dirtyFlags & 0xffL) != 0) {

            // Listeners are refreshed only when the model itself changed or everything was
            // invalidated, and only for a non-null model. With a null model these locals stay
            // null, and the views lose their click listeners below.
            if ((dirtyFlags & 0x82L) != 0 && question != null) {
                    if(mQuestionAndroidViewViewOnClickListener == null)
                        mQuestionAndroidViewViewOnClickListener = new EditOptionAClickListener();
                    // setValue() returns the listener itself for a non-null model, so the local
                    // and the cached field end up as the same object.
                    questionAndroidViewViewOnClickListener = mQuestionAndroidViewViewOnClickListener.setValue(question);
                    if(mQuestionAndroidViewViewOnClickListener1 == null)
                        mQuestionAndroidViewViewOnClickListener1 = new EditOptionCClickListener();
                    questionAndroidViewViewOnClickListener1 = mQuestionAndroidViewViewOnClickListener1.setValue(question);
                    if(mQuestionAndroidViewViewOnClickListener2 == null)
                        mQuestionAndroidViewViewOnClickListener2 = new EditOptionBClickListener();
                    questionAndroidViewViewOnClickListener2 = mQuestionAndroidViewViewOnClickListener2.setValue(question);
                    if(mQuestionAndroidViewViewOnClickListener3 == null)
                        mQuestionAndroidViewViewOnClickListener3 = new EditOptionDClickListener();
                    questionAndroidViewViewOnClickListener3 = mQuestionAndroidViewViewOnClickListener3.setValue(question);
                    if(mQuestionAndroidViewViewOnClickListener4 == null)
                        mQuestionAndroidViewViewOnClickListener4 = new EditQuestionClickListener();
                    questionAndroidViewViewOnClickListener4 = mQuestionAndroidViewViewOnClickListener4.setValue(question);
                    if(mQuestionAndroidViewViewOnClickListener5 == null)
                        mQuestionAndroidViewViewOnClickListener5 = new MultipleChoiceClickListener();
                    questionAndroidViewViewOnClickListener5 = mQuestionAndroidViewViewOnClickListener5.setValue(question);
                    if(mQuestionAndroidViewViewOnClickListener6 == null)
                        mQuestionAndroidViewViewOnClickListener6 = new SingleChoiceClickListener();
                    questionAndroidViewViewOnClickListener6 = mQuestionAndroidViewViewOnClickListener6.setValue(question);
            }
        // Each field block tests its own bit plus 0x2 and 0x80. For example, if only optionB
        // fired, dirtyFlags is 0x20: 0x20 & 0x83 is 0, so this block is skipped, while 0x20 & 0xa2
        // is 0x20, so only the optionB block runs.
        if ((dirtyFlags & 0x83L) != 0) {
                if (question != null) {
                    // read question.optionA
                    questionTextA2 = question.optionA;
                }
                // Registers before the null check, so slot 0 always follows the field read in this
                // pass, even when that field is null.
                updateRegistration(0, questionTextA2);
                if (questionTextA2 != null) {
                    // read question.optionA.get()
                    questionTextASet = questionTextA2.get();
                }
        }
        // Reads the model's field named question, which holds the question text, registers it in
        // slot 2 and feeds view 4.
        if ((dirtyFlags & 0x86L) != 0) {
                if (question != null) {
                    // read question.questionText
                    questionTextB = question.question;
                }
                updateRegistration(2, questionTextB);
                if (questionTextB != null) {
                    // read question.questionText.get()
                    selectedgetQuestionText0 = questionTextB.get();
                }
        }
        // optionC goes through slot 3 into stringValueOfQuestionTextA and on to view 11.
        if ((dirtyFlags & 0x8aL) != 0) {
                if (question != null) {
                    // read question.optionC
                    questionTextC = question.optionC;
                }
                updateRegistration(3, questionTextC);
                if (questionTextC != null) {
                    // read question.optionC.get()
                    stringValueOfQuestionTextA = questionTextC.get();
                }
        }
        // optionD goes through slot 4 into questiongetQuestionTextB0 and on to view 13.
        if ((dirtyFlags & 0x92L) != 0) {
                if (question != null) {
                    // read question.optionD
                    questionTextD = question.optionD;
                }
                updateRegistration(4, questionTextD);
                if (questionTextD != null) {
                    // read question.optionD.get()
                    questiongetQuestionTextB0 = questionTextD.get();
                }
        }
        // optionB goes through slot 5, the questionTextE local and stringValueOfQuestionTextC, to
        // view 9.
        if ((dirtyFlags & 0xa2L) != 0) {
                if (question != null) {
                    // read question.optionB
                    questionTextE = question.optionB;
                }
                updateRegistration(5, questionTextE);
                if (questionTextE != null) {
                    // read question.optionB.get()
                    stringValueOfQuestionTextC = questionTextE.get();
                }
        }
        // Runs for a singleChoice change, a new model or invalidate-all, and derives five values
        // from one boolean: two backgrounds, two text colours and the visibility of row 5.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (question != null) {
                    // read question.singleChoice
                    questionTextSelected = question.isSingleChoice;
                }
                updateRegistration(6, questionTextSelected);

                // A null model or field leaves questionTextSelectedGet false, so that pass styles
                // the views as multiple choice and hides row 5.
                if (questionTextSelected != null) {
                    // read question.singleChoice.get()
                    questionTextSelectedGet = questionTextSelected.get();
                }
            if((dirtyFlags & 0xc2L) != 0) {
                if(questionTextSelectedGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // View 2 takes the unselect colour and background while singleChoice is true, and
                // the select ones while it is false; view 1 takes the opposite pair, so the two
                // mode views always carry opposite resources. For example, with singleChoice true,
                // view 1 gets background_question_select and color_text_question_select, and view
                // 2 gets the two unselect resources.
                myUtilgetColorUnselectTextColor0 = android.databinding.DynamicUtil.getColorFromResource(mboundView2, questionTextSelectedGet ? R.color.color_text_question_unselect : R.color.color_text_question_select);
                myUtilgetDrawableUnselectBackground0 = android.databinding.DynamicUtil.getDrawableFromResource(mboundView2, questionTextSelectedGet ? R.drawable.background_question_unselect : R.drawable.background_question_select);
                myUtilgetDrawableSelectBackground1 = android.databinding.DynamicUtil.getDrawableFromResource(((android.view.View) mboundView1), questionTextSelectedGet ? R.drawable.background_question_select : R.drawable.background_question_unselect);
                // option rows are shown only while singleChoice is set
                optionsVisibility = questionTextSelectedGet ? android.view.View.VISIBLE : android.view.View.GONE;
                selectedgetQuestionButtonTextColor1 = android.databinding.DynamicUtil.getColorFromResource(((android.view.View) mboundView1), questionTextSelectedGet ? R.color.color_text_question_select : R.color.color_text_question_unselect);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {

            // Writes the two backgrounds, two colours and the row visibility only when 0x40, 0x2
            // or 0x80 is set, so an option text change never touches the mode styling.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, myUtilgetDrawableSelectBackground1);
            this.mboundView1.setTextColor(selectedgetQuestionButtonTextColor1);
            android.databinding.adapters.ViewBindingAdapter.setBackground(mboundView2, myUtilgetDrawableUnselectBackground0);
            mboundView2.setTextColor(myUtilgetColorUnselectTextColor0);
            // Row 5 is the only view whose visibility is set by this binding.
            this.mboundView5.setVisibility(optionsVisibility);
        }
        // Click targets by view: 1 onSingleChoiceClick, 2 onMultipleChoiceClick, 3 editQuestion, 6
        // editOptionA, 8 editOptionB, 10 editOptionC, 12 editOptionD. Listener numbers do not
        // track option letters: listener 1 calls editOptionC and listener 2 calls editOptionB.
        if ((dirtyFlags & 0x82L) != 0) {

            // Each view receives either its cached listener or null, so a null model clears all
            // seven click handlers in one pass.
            this.mboundView1.setOnClickListener(questionAndroidViewViewOnClickListener6);
            this.mboundView10.setOnClickListener(questionAndroidViewViewOnClickListener1);
            this.mboundView12.setOnClickListener(questionAndroidViewViewOnClickListener3);
            mboundView2.setOnClickListener(questionAndroidViewViewOnClickListener5);
            this.mboundView3.setOnClickListener(questionAndroidViewViewOnClickListener4);
            this.mboundView6.setOnClickListener(questionAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(questionAndroidViewViewOnClickListener2);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // Each of the five text writes is gated by the same mask as the read that filled its
            // local, so a view is written only when its text was reread.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringValueOfQuestionTextA);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, questiongetQuestionTextB0);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, selectedgetQuestionText0);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // View 7 shows optionA, and with a null model or a null optionA field it receives
            // null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, questionTextASet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringValueOfQuestionTextC);
        }
    }
    // Listener Stub Implementations
    public static class EditOptionAClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model that the next click goes to, and it is replaced on every listener
         * refresh in executeBindings().
         */
        private com.gallazo.app.android.ui.question.editor.QuestionEditViewModel value;
        /**
         * Returns null for a null model, so no listener is attached. executeBindings() calls this
         * only with a non-null question, so an attached listener always has a value when onClick
         * runs. B through G follow the same contract.
         */
        public EditOptionAClickListener setValue(com.gallazo.app.android.ui.question.editor.QuestionEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.editOptionA(arg0);
        }
    }
    public static class EditOptionCClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.question.editor.QuestionEditViewModel value;
        public EditOptionCClickListener setValue(com.gallazo.app.android.ui.question.editor.QuestionEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.editOptionC(arg0);
        }
    }
    public static class EditOptionBClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.question.editor.QuestionEditViewModel value;
        public EditOptionBClickListener setValue(com.gallazo.app.android.ui.question.editor.QuestionEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.editOptionB(arg0);
        }
    }
    public static class EditOptionDClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.question.editor.QuestionEditViewModel value;
        public EditOptionDClickListener setValue(com.gallazo.app.android.ui.question.editor.QuestionEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.editOptionD(arg0);
        }
    }
    public static class EditQuestionClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.question.editor.QuestionEditViewModel value;
        public EditQuestionClickListener setValue(com.gallazo.app.android.ui.question.editor.QuestionEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.editQuestion(arg0);
        }
    }
    public static class MultipleChoiceClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.question.editor.QuestionEditViewModel value;
        public MultipleChoiceClickListener setValue(com.gallazo.app.android.ui.question.editor.QuestionEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onMultipleChoiceClick(arg0);
        }
    }
    public static class SingleChoiceClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.question.editor.QuestionEditViewModel value;
        public SingleChoiceClickListener setValue(com.gallazo.app.android.ui.question.editor.QuestionEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSingleChoiceClick(arg0);
        }
    }
    /**
     * Uses the default DataBindingComponent, and the four-argument form hands root and
     * attachToRoot to DataBindingUtil.inflate().
     */
    public static QuestionAddBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionAddBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (QuestionAddBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_question_add, root, attachToRoot, bindingComponent);
    }
    public static QuestionAddBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionAddBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then runs bind(), which checks the root tag
        // before building the binding.
        return bind(inflater.inflate(R.layout.activity_question_add, null, false), bindingComponent);
    }
    public static QuestionAddBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionAddBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/activity_question_add_0. Any other tag, including
        // none, throws RuntimeException, so bind() cannot wrap a view from another layout.
        if (!"layout/activity_question_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionAddBinding(bindingComponent, view);
    }
}
