/*
 * Keeps the registration captcha screen's views in step with a CaptchaPresenter's observable
 * fields through Android Data Binding. Setting the presenter, or a change in any observed field,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those
 * bits and clears them. It re-reads only the presenter fields whose masks match, moves the change
 * listeners onto the current field objects, and pushes the values into the views. Clicks go
 * through four reusable listener objects that forward to the presenter. The static inflate and
 * bind methods build the binding, and bind rejects a root view whose tag does not name this
 * layout.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.binding.ObservableBoolean2;
import com.gallazo.app.android.binding.ObservableInt;
import com.gallazo.app.android.binding.ObservableString;
import com.gallazo.app.android.ui.user.profile.CaptchaPresenter;

/**
 * Binds CaptchaPresenter to user_activity_reg_captche. The clear-code image is shown only while a
 * code is typed, and clicking it clears the code. getCaptchaButton sends an SMS code and is
 * disabled while the countdown runs. submitButton submits. voiceHintText calls sendVoiceCode.
 * phoneLabel shows the phone, and agreeCheckBox follows hasSent.
 */
public class CaptchaRegBinding extends ViewDataBinding {
    
    /**
     * Because there are no included layouts and no views found only by id, mapBindings finds the
     * views only through the binding tags in the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The presenter is null until setPresenter is called, and executeBindings treats null as empty
     * values and no click listeners.
     */
    private CaptchaPresenter presenter;
    /**
     * Each listener cache is created on the first bind that has a presenter. Later binds reuse it
     * and only swap the presenter it forwards to.
     */
    private SendSmsCodeClickListener sendSmsCodeListener;
    private SendVoiceCodeClickListener sendVoiceCodeListener;
    private SubmitCodeClickListener submitCodeListener;
    private ClearCodeClickListener clearCodeListener;
    // dirty bits: 0x1 code, 0x2 countdown, 0x4 presenter, 0x8 submitEnabled,
    // 0x10 phone, 0x20 hasSent, 0x40 hintVisibility, 0x80 everything
    private long mDirtyFlags = -1L;
    /**
     * These view fields are assigned once in the constructor from mapBindings slots, and each
     * index must match the layout. For example, clearCodeImage is slot 4 and the root LinearLayout
     * is slot 0.
     */
    public final ImageView clearCodeImage;
    public final Button getCaptchaButton;
    public final Button submitButton;
    public final TextView voiceHintText;
    public final CheckBox agreeCheckBox;
    private final LinearLayout rootLayout;
    private final TextView phoneLabel;
    private final EditText codeInput;
    
    
    public CaptchaRegBinding(DataBindingComponent bindingComponent, View view) {
        // The 7 is the number of observable slots, 0 to 6, used by updateRegistration and routed
        // back through onFieldChange.
        super(bindingComponent, view,  7);
        // The 8 is the number of tagged view slots, 0 to 7, that the layout provides.
        Object[] objs = mapBindings(bindingComponent, view,  8, sIncludes, sViewsWithIds);


     clearCodeImage = (ImageView) objs[4] ;
     // Clearing the tag that the layout used to find this view leaves the tag free. Each view
     // below gets the same treatment.
     clearCodeImage.setTag(null);

     getCaptchaButton = (Button) objs[5] ;
     getCaptchaButton.setTag(null);

     submitButton = (Button) objs[6] ;
     submitButton.setTag(null);

     voiceHintText = (TextView) objs[3] ;
     voiceHintText.setTag(null);

     agreeCheckBox = (CheckBox) objs[7] ;
     agreeCheckBox.setTag(null);

     rootLayout = (LinearLayout) objs[0] ;
     rootLayout.setTag(null);

     phoneLabel = (TextView) objs[1] ;
     phoneLabel.setTag(null);

     codeInput = (EditText) objs[2] ;
     codeInput.setTag(null);

        // Linking the binding to its root view lets DataBindingUtil find it again, and
        // invalidateAll queues the first full bind.
        setRootTag(view);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is needed, because every mask tested in executeBindings includes 0x80,
                // so every block runs on the next pass.
                mDirtyFlags = 0x80L;
        }
        // The bind is scheduled rather than run now, so several changes made before the pass
        // collapse into one executeBindings call.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit waits, including the full-refresh bit set by the
            // constructor.
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // presenter variable id
            case 14 :
                setPresenter((com.gallazo.app.android.ui.user.profile.CaptchaPresenter) variable);
                break;
            default : 
                // Any id other than the presenter's returns false, which tells the caller this
                // layout has no such variable.
                variableSet = false;
        }
        return variableSet;
    }
    
    public void setPresenter(CaptchaPresenter presenter) {
        // Registering slot 2 first moves the change listener from the previous presenter to this
        // one, so the new presenter's changes arrive through onChangePresenter.
        updateRegistration(2, presenter);
        this.presenter = presenter;
        synchronized(this) {
            // The 0x4 bit is part of every presenter-derived mask, so the next pass re-reads all
            // of the presenter's fields.
            mDirtyFlags |= 0x4L;
        }
        // Notifies anything observing this binding that the presenter variable (id 14) changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    public CaptchaPresenter getPresenter() {
        return presenter;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to the dirty bit of the field registered there: 0 is code, 1 countdown, 2
        // presenter, 3 submitEnabled, 4 phone, 5 hasSent and 6 hintVisibility. Returning true
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableString) object, fieldId);
            case 1 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 2 :
                return onChangePresenter((CaptchaPresenter) object, fieldId);
            case 3 :
                return onChangeFlag((ObservableBoolean2) object, fieldId);
            case 4 :
                return onChangeHint((ObservableString) object, fieldId);
            case 5 :
                return onChangeChecked((ObservableBoolean2) object, fieldId);
            case 6 :
                return onChangeError((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit. Any other field id returns false, so no rebind follows. The
     * other onChange methods below follow the same rule.
     */
    private boolean onChangeTitle(ObservableString Title, int fieldId) {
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
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        }
        return false;
    }
    private boolean onChangePresenter(CaptchaPresenter Presenter, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        }
        return false;
    }
    /**
     * Slot 3 holds submitEnabled, so this drives only the submit button's enabled state.
     */
    private boolean onChangeFlag(ObservableBoolean2 Flag, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        }
        return false;
    }
    private boolean onChangeHint(ObservableString Hint, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        }
        return false;
    }
    private boolean onChangeChecked(ObservableBoolean2 Checked, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        }
        return false;
    }
    /**
     * Slot 6 holds hintVisibility, so this drives only voiceHintText's visibility.
     */
    private boolean onChangeError(ObservableInt Error, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
        }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableString code = null;
        CaptchaPresenter presenter = this.presenter;
        ObservableString phone = null;
        ObservableBoolean2 hasSent = null;
        ObservableInt hintVisibility = null;
        boolean presenterCountdownValueGreaterThan0;
        ClearCodeClickListener presenterClearCodeAndroidViewViewOnClickListener;
        SendVoiceCodeClickListener presenterOnVoiceCodeAndroidViewViewOnClickListener;
        SubmitCodeClickListener presenterSubmitCodeAndroidViewViewOnClickListener;
        int clearCodeImageVisibility;
        SendSmsCodeClickListener presenterOnSendCodeAndroidViewViewOnClickListener;
        boolean presenterSubmitEnabledGetValue;
        boolean getCaptchaButtonEnabled;

        // The mask 0xff covers every pending bit. The else branch only fills placeholders, and the
        // guarded setters below never apply them.
        if ((dirtyFlags & 0xffL) != 0) {


                // The mask 0x85 joins the everything bit, the presenter bit and the code bit. The
                // code is therefore re-read when either the presenter or the code object changes.
                if ((dirtyFlags & 0x85L) != 0) {
                        if (presenter != null) {
                                // read presenter.code
                                code = presenter.code;
                        }
                        // Re-registering slot 0 moves the listener to the current code object. If
                        // the presenter or the code is null, the listener is dropped.
                        updateRegistration(0, code);


                        String codeValue;
                        if (code != null) {
                                // read presenter.code.get()
                                codeValue = code.getValue();
                        }
                        else {
                                codeValue = null;
                        }


                        // read presenter.code.get().length() > 0
                        boolean hasCode = (codeValue != null ? codeValue.length() : 0) > 0;
                    if((dirtyFlags & 0x85L) != 0) {
                        if(hasCode) {
                                // Bits above 0xff record which branch was taken. They live only in
                                // the local copy and are never written back to mDirtyFlags.
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read (presenter.code.get().length() > 0) ? View.VISIBLE : View.GONE
                        clearCodeImageVisibility = hasCode ? View.VISIBLE : View.GONE;
                }
                else {
                        // These placeholders are never applied, because the visibility and text
                        // setters below use the same 0x85 mask.
                        clearCodeImageVisibility = 0;
                        code = null;
                }


                // The mask 0x86 reacts to a presenter change or a countdown change.
                if ((dirtyFlags & 0x86L) != 0) {
                        ObservableInt count;
                        if (presenter != null) {
                                // read presenter.countdown
                                count = presenter.countdown;
                        }
                        else {
                                count = null;
                        }
                        updateRegistration(1, count);


                        // read presenter.countdown.get() > 0
                        presenterCountdownValueGreaterThan0 = (count != null ? count.getValue() : 0) > 0;
                    if((dirtyFlags & 0x86L) != 0) {
                        if(presenterCountdownValueGreaterThan0) {
                                // The 0x200 bit records a positive countdown. The label step after
                                // this block checks it to decide whether getTimeoutLabel is
                                // called.
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // The button is enabled only when no countdown runs. For example, a
                        // countdown of 30 disables it and a countdown of 0 enables it.
                        getCaptchaButtonEnabled = !presenterCountdownValueGreaterThan0;
                }
                else {
                        presenterCountdownValueGreaterThan0 = false;
                        getCaptchaButtonEnabled = false;
                }


                // The mask 0x84 means the presenter or everything changed. With no presenter,
                // every listener stays null, and the setters below detach the click handlers.
                if ((dirtyFlags & 0x84L) != 0 && presenter != null) {
                        // read (presenter)::sendSmsCode
                        presenterOnSendCodeAndroidViewViewOnClickListener = (((sendSmsCodeListener == null) ? (sendSmsCodeListener = new SendSmsCodeClickListener()) : sendSmsCodeListener).withPresenter(presenter));
                        // read (presenter)::sendVoiceCode
                        presenterOnVoiceCodeAndroidViewViewOnClickListener = (((sendVoiceCodeListener == null) ? (sendVoiceCodeListener = new SendVoiceCodeClickListener()) : sendVoiceCodeListener).withPresenter(presenter));
                        // read (presenter)::submitCode
                        presenterSubmitCodeAndroidViewViewOnClickListener = (((submitCodeListener == null) ? (submitCodeListener = new SubmitCodeClickListener()) : submitCodeListener).withPresenter(presenter));
                        // read (presenter)::clearCode
                        presenterClearCodeAndroidViewViewOnClickListener = (((clearCodeListener == null) ? (clearCodeListener = new ClearCodeClickListener()) : clearCodeListener).withPresenter(presenter));
                }
                else {
                        presenterClearCodeAndroidViewViewOnClickListener = null;
                        presenterOnVoiceCodeAndroidViewViewOnClickListener = null;
                        presenterSubmitCodeAndroidViewViewOnClickListener = null;
                        presenterOnSendCodeAndroidViewViewOnClickListener = null;
                }


                // The mask 0x8c covers a presenter change or a submitEnabled change. If
                // submitEnabled is missing, the submit button is disabled.
                if ((dirtyFlags & 0x8cL) != 0) {
                        ObservableBoolean2 presenterSubmitEnabled;
                        if (presenter != null) {
                                // read presenter.submitEnabled
                                presenterSubmitEnabled = presenter.submitEnabled;
                        }
                        else {
                                presenterSubmitEnabled = null;
                        }
                        updateRegistration(3, presenterSubmitEnabled);


                        if (presenterSubmitEnabled != null) {
                                // read presenter.submitEnabled.get()
                                presenterSubmitEnabledGetValue = presenterSubmitEnabled.getValue();
                        }
                        else {
                                presenterSubmitEnabledGetValue = false;
                        }
                }
                else {
                        presenterSubmitEnabledGetValue = false;
                }


                // Only the listener is moved onto phone here. Its text is read when phoneLabel is
                // set at the end.
                if ((dirtyFlags & 0x94L) != 0) {
                        if (presenter != null) {
                                // read presenter.phone
                                phone = presenter.phone;
                        }
                        else {
                                phone = null;
                        }
                        updateRegistration(4, phone);
                }


                // The hasSent and hintVisibility blocks below work the same way as the phone
                // block. They register slots 5 and 6, and their values are read only by the
                // setters at the end.
                if ((dirtyFlags & 0xa4L) != 0) {
                        if (presenter != null) {
                                // read presenter.hasSent
                                hasSent = presenter.hasSent;
                        }
                        else {
                                hasSent = null;
                        }
                        updateRegistration(5, hasSent);
                }


                if ((dirtyFlags & 0xc4L) != 0) {
                        if (presenter != null) {
                                // read presenter.hintVisibility
                                hintVisibility = presenter.hintVisibility;
                        }
                        else {
                                hintVisibility = null;
                        }
                        updateRegistration(6, hintVisibility);
                }
        }
        else {
                presenterClearCodeAndroidViewViewOnClickListener = null;
                getCaptchaButtonEnabled = false;
                presenterOnSendCodeAndroidViewViewOnClickListener = null;
                clearCodeImageVisibility = 0;
                presenterSubmitCodeAndroidViewViewOnClickListener = null;
                presenterCountdownValueGreaterThan0 = false;
                code = null;
                phone = null;
                presenterSubmitEnabledGetValue = false;
                presenterOnVoiceCodeAndroidViewViewOnClickListener = null;
        }

        // read presenter.getTimeoutLabel()
        String presenterTimeoutLabelAndroidStringLabelGetcaptche = (dirtyFlags & 0x200L) != 0 && presenter != null ? presenter.getTimeoutLabel() : null;
            // A positive countdown keeps the text from getTimeoutLabel, and zero replaces it with
            // the label_getcaptche string. For example, a countdown of 30 set 0x200 above, so the
            // presenter's label is shown, and a countdown of 0 shows the fixed resource text.
            if ((dirtyFlags & 0x86L) != 0) {
                if(!presenterCountdownValueGreaterThan0) {
                        presenterTimeoutLabelAndroidStringLabelGetcaptche = getCaptchaButton.getResources().getString(R.string.label_getcaptche);
                }
        }
            else {
                // This null is never shown, because the button text setter uses the same 0x86
                // mask.
                presenterTimeoutLabelAndroidStringLabelGetcaptche = null;
        }

            // The listeners are attached only when the presenter changes, since they depend on
            // nothing else.
            if ((dirtyFlags & 0x84L) != 0) {
                clearCodeImage.setOnClickListener(presenterClearCodeAndroidViewViewOnClickListener);
                getCaptchaButton.setOnClickListener(presenterOnSendCodeAndroidViewViewOnClickListener);
                submitButton.setOnClickListener(presenterSubmitCodeAndroidViewViewOnClickListener);
                voiceHintText.setOnClickListener(presenterOnVoiceCodeAndroidViewViewOnClickListener);
        }


            // The typed code drives both the image visibility and codeInput's text, so they share
            // the 0x85 mask.
            if ((dirtyFlags & 0x85L) != 0) {
                clearCodeImage.setVisibility(clearCodeImageVisibility);
                BindingAdapters.setTextBinding(this.codeInput, code);
        }


            // The button's enabled state and its text come from the same countdown read, so they
            // always change together.
            if ((dirtyFlags & 0x86L) != 0) {
                this.getCaptchaButton.setEnabled(getCaptchaButtonEnabled);
                TextViewBindingAdapter.setText(this.getCaptchaButton, presenterTimeoutLabelAndroidStringLabelGetcaptche);
        }


            if ((dirtyFlags & 0x8cL) != 0) {
                // This follows submitEnabled.getValue(), and is false when there is no presenter.
                this.submitButton.setEnabled(presenterSubmitEnabledGetValue);
        }


            if ((dirtyFlags & 0xc4L) != 0) {
                // BindingAdapters.toVisibility turns the hintVisibility observable, which may be
                // null, into a view visibility.
                this.voiceHintText.setVisibility(BindingAdapters.toVisibility(hintVisibility));
        }


            if ((dirtyFlags & 0xa4L) != 0) {
            // The checkbox state comes from hasSent through BindingAdapters.setCheckedObservable.
            BindingAdapters.setCheckedObservable(this.agreeCheckBox, hasSent);
        }


            if ((dirtyFlags & 0x94L) != 0) {
                // phoneLabel's text is read from the phone observable at the time it is applied.
                TextViewBindingAdapter.setText(this.phoneLabel, BindingAdapters.observableStringValue(phone));
        }
    }
    /**
     * withPresenter sets the target and returns null when the presenter is null, so the view gets
     * no listener. Otherwise it returns itself. onClick passes the clicked view to clearCode.
     */
    public static class ClearCodeClickListener implements android.view.View.OnClickListener{
        private CaptchaPresenter value;
        public ClearCodeClickListener withPresenter(CaptchaPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearCode(arg0);
        }
    }
    /**
     * This works like ClearCodeClickListener but calls submitCode.
     */
    public static class SubmitCodeClickListener implements android.view.View.OnClickListener{
        private CaptchaPresenter value;
        public SubmitCodeClickListener withPresenter(CaptchaPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submitCode(arg0);
        }
    }
    /**
     * This works like ClearCodeClickListener but calls sendSmsCode.
     */
    public static class SendSmsCodeClickListener implements android.view.View.OnClickListener{
        private CaptchaPresenter value;
        public SendSmsCodeClickListener withPresenter(CaptchaPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendSmsCode(arg0);
        }
    }
    /**
     * This works like ClearCodeClickListener but calls sendVoiceCode.
     */
    public static class SendVoiceCodeClickListener implements android.view.View.OnClickListener{
        private CaptchaPresenter value;
        public SendVoiceCodeClickListener withPresenter(CaptchaPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendVoiceCode(arg0);
        }
    }
    
    /**
     * This overload uses the default binding component.
     */
    public static CaptchaRegBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CaptchaRegBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates user_activity_reg_captche, may attach it to root, and creates
        // this binding for the inflated layout.
        return (CaptchaRegBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_reg_captche, root, attachToRoot, bindingComponent);
    }
    public static CaptchaRegBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CaptchaRegBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, and bind checks it.
        return bind(inflater.inflate(R.layout.user_activity_reg_captche, null, false), bindingComponent);
    }
    public static CaptchaRegBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CaptchaRegBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, or a view with no tag, throws a
        // RuntimeException before the constructor reads mapBindings slots.
        if (!"layout/user_activity_reg_captche_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CaptchaRegBinding(bindingComponent, view);
    }
}
