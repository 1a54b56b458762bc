/*
 * Binds the phone-verification screen to a PhoneAuthViewModel: phone and code inputs, a captcha
 * button with a countdown label, a skip text, a clear-phone image and a next button. setPresenter
 * registers the model as observed field 1. executeBindings then reads its countdown, phone,
 * captchaHintVisibility and captcha observables and registers them under ids 0, 2, 3 and 4, so
 * their later changes come back through onFieldChange as separate dirty bits. Each bit group
 * refreshes only the views that depend on it. Four reusable click listener objects are pointed at
 * the current model and forward clicks to its methods.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.binding.ObservableInt;
import com.gallazo.app.android.binding.ObservableString;
import com.gallazo.app.android.ui.user.profile.PhoneAuthViewModel;

public class UserActivityAuthBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    public final ImageView backImage;
    public final Button captchaButton;
    public final Button nextButton;
    public final TextView skipText;
    public final EditText codeInput;
    private final LinearLayout rootLayout;
    public final EditText phoneInput;
    private PhoneAuthViewModel presenter;

    private SendSmsCodeClickListener sendSmsCodeListener;
    private SendVoiceCodeClickListener sendVoiceCodeListener;
    private SubmitClickListener submitListener;
    private ClearPhoneClickListener clearPhoneListener;

    
    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces this with
     * 0x20 alone.
     */
    private long mDirtyFlags = -1;
    
    public UserActivityAuthBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the count of observed local field ids, 0 to 4, that setPresenter and
        // executeBindings register under.
        super(bindingComponent, root, 5);
        // Seven slots: the root at 0, then phone input 1, back image 2, captcha button 3, code
        // input 4, skip text 5 and next button 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[2];
        this.backImage.setTag(null);
        this.captchaButton = (Button) bindings[3];
        this.captchaButton.setTag(null);
        this.nextButton = (Button) bindings[6];
        this.nextButton.setTag(null);
        this.skipText = (TextView) bindings[5];
        this.skipText.setTag(null);
        this.codeInput = (EditText) bindings[4];
        this.codeInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneInput = (EditText) bindings[1];
        this.phoneInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the "null" flag, and every mask in executeBindings includes it. One pass
            // after this rebuilds every view value, listener and registration.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 14 sets anything; every other id returns false.
            case 14:
                setPresenter((PhoneAuthViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    public void setPresenter(PhoneAuthViewModel Presenter) {
        // The model is registered first, so its own whole-object notifications re-dirty 0x2. That
        // makes executeBindings re-read all its observables and re-point the listeners.
        updateRegistration(1, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    public PhoneAuthViewModel getPresenter() {
        return presenter;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which observable fired: 0 countdown, 1 model, 2 phone, 3
        // captchaHintVisibility, 4 captcha, matching the updateRegistration calls.
        switch (localFieldId) {
            case 0:
                return onChangeCount((ObservableInt) object, fieldId);
            case 1:
                return onChangePresenter((PhoneAuthViewModel) object, fieldId);
            case 2:
                return onChangeText((ObservableString) object, fieldId);
            case 3:
                return onChangeSecondCount((ObservableInt) object, fieldId);
            case 4:
                return onChangeSecondText((ObservableString) object, fieldId);
        }
        return false;
    }
    
    /**
     * Each observable's handler acts only on field id 0. Here it sets 0x1; the handlers below set
     * 0x2, 0x4, 0x8 and 0x10 the same way, and other ids return false.
     */
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangePresenter(PhoneAuthViewModel Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeText(ObservableString Text, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeSecondCount(ObservableInt Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeSecondText(ObservableString Text, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= (1 << 4);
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
            // Copying and zeroing under the lock means a change that arrives during this pass
            // marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt presenterCount0 = null;
        boolean presenterIsCounting1 = false;
        java.lang.String btnLabel9 = null;
        SendSmsCodeClickListener presenterSendSmsCodeListener = null;
        PhoneAuthViewModel presenter = this.presenter;
        int countText54Empty0IndexTextPresenterCountValue = 0;
        SendVoiceCodeClickListener presenterSendVoiceCodeListener = null;
        ObservableInt presenterShowSkipHint6 = null;
        java.lang.String stringTextPresenterCountValue = null;
        SubmitClickListener presenterSubmitListener = null;
        boolean countText54Empty0false12 = false;
        boolean captchaEnabled = false;
        int backImageVisibility = 0;
        ClearPhoneClickListener presenterClearPhoneListener = null;
        int presenterCountValue = 0;
        ObservableString presenterText0 = null;
        ObservableString presenterText10 = null;
        
        
        // 0x3f is all five source bits plus the full-refresh bit.
        if ((dirtyFlags & 0x3fL) != 0) {
            
            
            // 0x23 = countdown (0x1) + model (0x2) + full refresh (0x20).
            if ((dirtyFlags & 0x23L) != 0) {
                
                    if (presenter != null) {
                        // read presenter.count
                        presenterCount0 = presenter.countdown;
                    }
                    // Registering on every pass keeps id 0 on the countdown of the current model;
                    // with no model the value passed is null.
                    updateRegistration(0, presenterCount0);
                

                // Example: a countdown of 30 gives counting true, so the button is disabled and
                // labelled from getCountdownLabel. A value of 0, or a missing model or observable,
                // gives false, which enables the button with the string resource label.
                if (presenterCount0 != null) {
                    // read presenter.count.get()
                    presenterCountValue = presenterCount0.get();
                }
                // read presenter.count.get() > 0
                presenterIsCounting1 = (presenterCountValue) > (0);
                // Records the branch in the local copy only; 0x80 is the bit the label step after
                // the batch checks.
                if((dirtyFlags & 0x23L) != 0) {
                    if(presenterIsCounting1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // the captcha button can only be pressed while no countdown is running
                captchaEnabled = !presenterIsCounting1;
            }
            // Runs for the model or full-refresh bits, and only when a model exists; otherwise the
            // four locals stay null and the click handlers are removed below. Each listener object
            // is created once and reused, and its setPresenter points it at the current model.
            if (((dirtyFlags & 0x22L) != 0)
                        && (presenter != null)) {
                    // read presenter::captcha
                    presenterSendSmsCodeListener = (((sendSmsCodeListener == null) ? (sendSmsCodeListener = new SendSmsCodeClickListener()) : sendSmsCodeListener).setPresenter(presenter));
                    // read presenter::skip
                    presenterSendVoiceCodeListener = (((sendVoiceCodeListener == null) ? (sendVoiceCodeListener = new SendVoiceCodeClickListener()) : sendVoiceCodeListener).setPresenter(presenter));
                    // read presenter::next
                    presenterSubmitListener = (((submitListener == null) ? (submitListener = new SubmitClickListener()) : submitListener).setPresenter(presenter));
                    // read presenter::back
                    presenterClearPhoneListener = (((clearPhoneListener == null) ? (clearPhoneListener = new ClearPhoneClickListener()) : clearPhoneListener).setPresenter(presenter));
            }
            // 0x26 = phone (0x4) + model + full refresh.
            if ((dirtyFlags & 0x26L) != 0) {
                
                    if (presenter != null) {
                        // read presenter.phone
                        presenterText0 = presenter.phone;
                    }
                    updateRegistration(2, presenterText0);
                

                // Example: a null or "" phone has length 0, so the back image is GONE; "138" has
                // length 3, so it is VISIBLE.
                if (presenterText0 != null) {
                    // read presenter.phone.get()
                    stringTextPresenterCountValue = presenterText0.get();
                }
                // read presenter.phone.get().length()
                countText54Empty0IndexTextPresenterCountValue = (stringTextPresenterCountValue != null ? stringTextPresenterCountValue.length() : 0);
                // read presenter.phone.get().length() > 0
                countText54Empty0false12 = countText54Empty0IndexTextPresenterCountValue > 0;
                if((dirtyFlags & 0x26L) != 0) {
                    if(countText54Empty0false12) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read presenter.phone.get().length() > 0 ? android.view.View.VISIBLE : android.view.View.GONE
                backImageVisibility = countText54Empty0false12 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x2a = captchaHintVisibility (0x8) + model + full refresh. Only registration happens
            // here; the value is converted when it is applied.
            if ((dirtyFlags & 0x2aL) != 0) {
                
                    if (presenter != null) {
                        // read presenter.showSkipHint
                        presenterShowSkipHint6 = presenter.captchaHintVisibility;
                    }
                    updateRegistration(3, presenterShowSkipHint6);
            }
            // 0x32 = captcha (0x10) + model + full refresh.
            if ((dirtyFlags & 0x32L) != 0) {
                
                    if (presenter != null) {
                        // read presenter.code
                        presenterText10 = presenter.captcha;
                    }
                    updateRegistration(4, presenterText10);
                

            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0 && presenter != null) {
            
            // Reached only when this pass found a running countdown and a model is set, so the
            // label comes from the model.
            btnLabel9 = presenter.getCountdownLabel();
        }
        // With no countdown running, the label is the fixed string resource. Outside the 0x23
        // group the label is set to null, and it is not applied in that case.
        if ((dirtyFlags & 0x23L) != 0) {
            if (!presenterIsCounting1) {
                btnLabel9 = this.captchaButton.getResources().getString(R.string.label_getcaptche);
            }
        } else {
            btnLabel9 = null;
        }
        // Null listeners, which come from a missing model, clear any earlier click handlers on
        // these four views.
        if ((dirtyFlags & 0x22L) != 0) {
            
            this.backImage.setOnClickListener(presenterClearPhoneListener);
            this.captchaButton.setOnClickListener(presenterSendSmsCodeListener);
            this.nextButton.setOnClickListener(presenterSubmitListener);
            this.skipText.setOnClickListener(presenterSendVoiceCodeListener);
        }
        // Visibility and phone text share the 0x26 mask. The observable itself, not its string,
        // goes to setTextBinding.
        if ((dirtyFlags & 0x26L) != 0) {
            
            this.backImage.setVisibility(backImageVisibility);
            BindingAdapters.setTextBinding(this.phoneInput, presenterText0);
        }
        // Enabled state and label are applied together, so both come from the same countdown value
        // read in this pass.
        if ((dirtyFlags & 0x23L) != 0) {
            
            this.captchaButton.setEnabled(captchaEnabled);
            TextViewBindingAdapter.setText(this.captchaButton, btnLabel9);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            
            // The observable goes to BindingAdapters.toVisibility, which chooses the skip text's
            // visibility.
            this.skipText.setVisibility(BindingAdapters.toVisibility(presenterShowSkipHint6));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            
            // As with the phone input, the captcha observable itself is passed to setTextBinding
            // under the 0x32 mask.
            BindingAdapters.setTextBinding(this.codeInput, presenterText10);
        }
    }

    // Listener Stub Implementations
    
    public static class SendSmsCodeClickListener implements View.OnClickListener{
        /**
         * The model this listener forwards to; it is set only through setPresenter, from
         * executeBindings.
         */
        private PhoneAuthViewModel presenter;
        
        /**
         * Returns this when given a model and null otherwise, so the caller can pass the result
         * straight to setOnClickListener.
         */
        public SendSmsCodeClickListener setPresenter(PhoneAuthViewModel presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view on to the model unchanged.
            this.presenter.sendSmsCode(arg0);
        }
    }

    public static class SendVoiceCodeClickListener implements View.OnClickListener{
        /**
         * Same pattern as SendSmsCodeClickListener, forwarding to presenter.sendVoiceCode.
         */
        private PhoneAuthViewModel presenter;
        
        public SendVoiceCodeClickListener setPresenter(PhoneAuthViewModel presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) { 
            this.presenter.sendVoiceCode(arg0);
        }
    }

    public static class SubmitClickListener implements View.OnClickListener{
        /**
         * Same pattern, forwarding to presenter.onSubmitClick.
         */
        private PhoneAuthViewModel presenter;
        
        public SubmitClickListener setPresenter(PhoneAuthViewModel presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) { 
            this.presenter.onSubmitClick(arg0);
        }
    }

    public static class ClearPhoneClickListener implements View.OnClickListener{
        /**
         * Same pattern, forwarding to presenter.clearPhone.
         */
        private PhoneAuthViewModel presenter;
        
        public ClearPhoneClickListener setPresenter(PhoneAuthViewModel presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) { 
            this.presenter.clearPhone(arg0);
        }
    }
    public static UserActivityAuthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static UserActivityAuthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil maps R.layout.user_activity_auth to its binding; root and attachToRoot
        // act as they do for LayoutInflater.
        return (UserActivityAuthBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_auth, root, attachToRoot, bindingComponent);
    }
    
    public static UserActivityAuthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static UserActivityAuthBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds.
        return bind(inflater.inflate(R.layout.user_activity_auth, null, false), bindingComponent);
    }
    
    public static UserActivityAuthBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static UserActivityAuthBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as this layout's root, a null tag included.
        if (!"layout/user_activity_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserActivityAuthBinding(bindingComponent, view);
    }
    
    //flag mapping
    //flag 0 (0x1L): presenter.count
    //flag 1 (0x2L): presenter
    //flag 2 (0x4L): presenter.phone
    //flag 3 (0x8L): presenter.showSkipHint
    //flag 4 (0x10L): presenter.code
    //flag 5 (0x20L): null
    //flag 6 (0x40L): presenter.count.get() > 0 is false
    //flag 7 (0x80L): presenter.count.get() > 0 is true
    //flag 8 (0x100L): presenter.phone.get().length() > 0 is false
    //flag 9 (0x200L): presenter.phone.get().length() > 0 is true
    //flag 10 (0x400L): presenter.count.get() > 0 is false
    //flag 11 (0x800L): presenter.count.get() > 0 is true
    //end
}
