/*
 * Binds a RegisterInputViewModel to the registration phone-input layout through Android Data
 * Binding. The phone text fills inputEdit, and iconImage shows only while a phone is typed;
 * clicking it calls clearPhone. nextButton calls sendSmsCode and is enabled by sendEnabled.
 * setPresenter and the field change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then clears those bits, re-reads the matching fields and updates only the views
 * whose masks match. bind and the inflate overloads build the binding and accept only a root view
 * tagged for this layout.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.binding.ObservableBoolean2;
import com.gallazo.app.android.binding.ObservableString;
import com.gallazo.app.android.ui.user.profile.RegisterInputViewModel;

public class InputRegBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The view model is null until setPresenter is called, and executeBindings then leaves the
     * views with no listeners.
     */
    private RegisterInputViewModel inputPresenter;
    /**
     * The listener caches are created on the first bind that has a view model and are retargeted
     * on later binds.
     */
    private SendSmsCodeClickListener sendSmsListener;
    private ClearPhoneClickListener clearPhoneListener;
    // dirty bits: 0x1 presenter, 0x2 sendEnabled, 0x4 phone, 0x8 everything
    private long mDirtyFlags = -1L;
    public final ImageView iconImage;
    public final Button nextButton;
    private final LinearLayout rootLayout;
    private final EditText inputEdit;
    
    
    public InputRegBinding(DataBindingComponent bindingComponent, View view) {
        // The 3 is the number of observable slots: 0 is the view model, 1 sendEnabled and 2 phone.
        super(bindingComponent, view,  3);
        // The 4 is the number of view slots the layout tags, 0 to 3.
        Object[] objs = mapBindings(bindingComponent, view,  4, sIncludes, sViewsWithIds);


     iconImage = (ImageView) objs[2] ;
     // Clearing the binding tag after lookup leaves the tag free for other uses.
     iconImage.setTag(null);

     nextButton = (Button) objs[3] ;
     nextButton.setTag(null);

     rootLayout = (LinearLayout) objs[0] ;
     rootLayout.setTag(null);

     inputEdit = (EditText) objs[1] ;
     inputEdit.setTag(null);

        setRootTag(view);
        // Queues the first full bind.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x8, so every block runs on the
                // next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // presenter variable id
            case 14 :
                setPresenter((com.gallazo.app.android.ui.user.profile.RegisterInputViewModel) variable);
                break;
            default : 
                // An unknown variable id returns false, which tells the caller the layout has no
                // such variable.
                variableSet = false;
        }
        return variableSet;
    }
    
    public void setPresenter(RegisterInputViewModel presenter) {
        // Registering slot 0 moves the change listener from the old view model to the new one
        // before it is stored.
        updateRegistration(0, presenter);
        this.inputPresenter = presenter;
        synchronized(this) {
            // The 0x1 bit is part of every mask, so each field is re-read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    public RegisterInputViewModel getPresenter() {
        return inputPresenter;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to a dirty bit: 0 to 0x1, 1 to 0x2 and 2 to 0x4. Returning true makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((RegisterInputViewModel) object, fieldId);
            case 1 :
                return onChangeFlag((ObservableBoolean2) object, fieldId);
            case 2 :
                return onChangeTitle((ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit. Any other id returns false without a rebind, and the two
     * handlers below follow the same rule.
     */
    private boolean onChangePresenter(RegisterInputViewModel Presenter, int fieldId) {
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
    /**
     * Slot 1 holds sendEnabled, so this affects only nextButton's enabled state.
     */
    private boolean onChangeFlag(ObservableBoolean2 Flag, int fieldId) {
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
    /**
     * Slot 2 holds the phone observable, so this drives inputEdit's text and iconImage's
     * visibility.
     */
    private boolean onChangeTitle(ObservableString Title, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change during the pass triggers
        // another one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterInputViewModel presenter = inputPresenter;
        // This starts as false, so a missing view model or a missing sendEnabled leaves nextButton
        // disabled.
        boolean presenterSendEnabledGetValue = false;
        ClearPhoneClickListener presenterClearPhoneAndroidViewViewOnClickListener = null;
        int presenterPhoneObservableStringValueAndroidViewViewVISIBLEViewGONE;
        SendSmsCodeClickListener presenterSendSmsCodeAndroidViewViewOnClickListener;
        ObservableString phone;

        // The mask 0xf covers all pending bits. The else branch only fills placeholders that no
        // guarded setter applies.
        if ((dirtyFlags & 0xfL) != 0) {


                // The mask 0x9 means the view model or everything changed. With no view model,
                // both listeners are null and the clicks are detached below.
                if ((dirtyFlags & 0x9L) != 0 && presenter != null) {
                        // read (presenter)::sendSmsCode
                        presenterSendSmsCodeAndroidViewViewOnClickListener = (((sendSmsListener == null) ? (sendSmsListener = new SendSmsCodeClickListener()) : sendSmsListener).withPresenter(presenter));
                        // read (presenter)::clearPhone
                        presenterClearPhoneAndroidViewViewOnClickListener = (((clearPhoneListener == null) ? (clearPhoneListener = new ClearPhoneClickListener()) : clearPhoneListener).withPresenter(presenter));
                }
                else {
                        presenterSendSmsCodeAndroidViewViewOnClickListener = null;
                        presenterClearPhoneAndroidViewViewOnClickListener = null;
                }


                // The mask 0xb covers a view model change or a sendEnabled change. Re-registering
                // slot 1 follows the current sendEnabled object.
                if ((dirtyFlags & 0xbL) != 0) {
                        ObservableBoolean2 sendEnabled;
                        if (presenter != null) {
                                // read presenter.sendEnabled
                                sendEnabled = presenter.sendEnabled;
                        }
                        else {
                                sendEnabled = null;
                        }
                        updateRegistration(1, sendEnabled);


                        if (sendEnabled != null) {
                                // read presenter.sendEnabled.get()
                                presenterSendEnabledGetValue = sendEnabled.getValue();
                        }
                }


                // The mask 0xd covers a view model change or a phone change. Slot 2 is
                // re-registered so later edits to the phone raise the 0x4 bit.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (presenter != null) {
                                // read presenter.phone
                                phone = presenter.phone;
                        }
                        else {
                                phone = null;
                        }
                        updateRegistration(2, phone);


                        String phoneValue;
                        if (phone != null) {
                                // read presenter.phone.get()
                                phoneValue = phone.getValue();
                        }
                        else {
                                phoneValue = null;
                        }


                        // read presenter.phone.get().length() > 0
                        boolean hasPhone = (phoneValue != null ? phoneValue.length() : 0) > 0;
                    if((dirtyFlags & 0xdL) != 0) {
                        if(hasPhone) {
                                // These branch bits are kept only in the local copy and are never
                                // stored back in mDirtyFlags.
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read (presenter.phone.get().length() > 0) ? View.VISIBLE : View.GONE
                        presenterPhoneObservableStringValueAndroidViewViewVISIBLEViewGONE = hasPhone ? View.VISIBLE : View.GONE;
                }
                else {
                        // These placeholders are never applied, because the matching setters use
                        // the same 0xd mask.
                        phone = null;
                        presenterPhoneObservableStringValueAndroidViewViewVISIBLEViewGONE = 0;
                }
        }
        else {
                presenterSendEnabledGetValue = false;
                presenterSendSmsCodeAndroidViewViewOnClickListener = null;
                phone = null;
                presenterPhoneObservableStringValueAndroidViewViewVISIBLEViewGONE = 0;
        }

            // The listeners are reattached only when the view model changes, since nothing else
            // affects them.
            if ((dirtyFlags & 0x9L) != 0) {
                iconImage.setOnClickListener(presenterClearPhoneAndroidViewViewOnClickListener);
                nextButton.setOnClickListener(presenterSendSmsCodeAndroidViewViewOnClickListener);
        }


            if ((dirtyFlags & 0xdL) != 0) {
                // The visibility and the text come from the same phone read, so the clear icon
                // always matches inputEdit.
                iconImage.setVisibility(presenterPhoneObservableStringValueAndroidViewViewVISIBLEViewGONE);
                BindingAdapters.setTextBinding(this.inputEdit, phone);
        }


            if ((dirtyFlags & 0xbL) != 0) {
                // nextButton follows sendEnabled's value, or false when there is no view model.
                this.nextButton.setEnabled(presenterSendEnabledGetValue);
        }
    }
    /**
     * withPresenter returns null for a null view model, so iconImage gets no listener. Otherwise
     * it returns itself, and onClick passes the view to clearPhone.
     */
    public static class ClearPhoneClickListener implements android.view.View.OnClickListener{
        private RegisterInputViewModel value;
        public ClearPhoneClickListener withPresenter(RegisterInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearPhone(arg0);
        }
    }
    /**
     * This works like ClearPhoneClickListener but calls sendSmsCode.
     */
    public static class SendSmsCodeClickListener implements android.view.View.OnClickListener{
        private RegisterInputViewModel value;
        public SendSmsCodeClickListener withPresenter(RegisterInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendSmsCode(arg0);
        }
    }
    
    public static InputRegBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static InputRegBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates user_activity_reg_input, may attach it to root, and creates
        // this binding for the inflated layout.
        return (InputRegBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_reg_input, root, attachToRoot, bindingComponent);
    }
    public static InputRegBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static InputRegBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, and bind then checks its root tag.
        return bind(inflater.inflate(R.layout.user_activity_reg_input, null, false), bindingComponent);
    }
    public static InputRegBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static InputRegBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view without this layout's tag throws a RuntimeException before any view slot is
        // read.
        if (!"layout/user_activity_reg_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InputRegBinding(bindingComponent, view);
    }
}
