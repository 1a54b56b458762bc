/*
 * Binds the coupon exchange layout to a CouponExchangePresenter: the EditText shows and edits the
 * presenter's couponCode field in both directions, and the button forwards clicks to
 * onExchangeClick. Setters and observable callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and writes only the
 * views whose bits are set. Typed text flows back through CouponExchangeInverseBindingListener,
 * which becomes the field's text watcher on a full refresh and writes into couponCode. That
 * field's change notification then sets bit 0x2 and requests another rebind.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.coupon.presenter.CouponExchangePresenter;

@SuppressWarnings("all")
public class CouponExchangeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final LinearLayout root;
    /**
     * Left package-visible, like viewModel, so CouponExchangeInverseBindingListener can read the
     * input's text directly.
     */
    @NonNull
    final EditText couponCodeInput;
    @NonNull
    private final Button exchangeButton;
    // variables
    @Nullable
    CouponExchangePresenter viewModel;
    // listeners
    private OnClickListenerImpl viewModelOnExchangeClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener couponCodeInputandroidTextAttrChanged = new CouponExchangeInverseBindingListener(this);
    // state
    private long dirtyFlags = -1;
    public CouponExchangeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves two observable slots: local id 0 for the presenter and local
        // id 1 for its couponCode field.
        super(bindingComponent, root, 2);
        // mapBindings returns the three tagged views by index: 0 the root LinearLayout, 1 the
        // input, 2 the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        this.root = (LinearLayout) bindings[0];
        // Each view's layout tag is cleared once the view is captured.
        this.root.setTag(null);
        this.couponCodeInput = (EditText) bindings[1];
        this.couponCodeInput.setTag(null);
        this.exchangeButton = (Button) bindings[2];
        this.exchangeButton.setTag(null);
        // setRootTag ties this binding to the root view.
        setRootTag(root);
        // Replaces the -1 start value with the full-refresh bit 0x4, so the first executeBindings
        // writes the text, installs the text watcher and sets the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 has no property behind it; it is the bit that forces every view update,
                // including the text watcher setup that no other bit triggers.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // variable id of viewModel
            case 14 :
                setViewModel((CouponExchangePresenter) variable);
                break;
            // Any id other than 14 leaves the binding untouched and returns false, telling the
            // caller the variable is not part of this layout.
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CouponExchangePresenter viewModel)  {
        // Moves the slot-0 observer from the previous presenter to this one, so its later
        // notifications reach onFieldChange; a null presenter just drops the old registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the change of this binding's own viewModel property, id 14, to observers of the
        // binding before the rebind is requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public CouponExchangePresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the presenter, 1 is its
        // couponCode field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CouponExchangePresenter) object, fieldId);
            case 1 :
                return onChangeViewModelCouponCode((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CouponExchangePresenter ViewModel, int fieldId) {
        // Only the all-properties notification, field id 0, marks the presenter dirty; any other
        // property id returns false and causes no rebind.
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCouponCode(android.databinding.ObservableField<String> ViewModelCouponCode, int fieldId) {
        // Only bit 0x2 is set, so the next pass rewrites the text without rebuilding the click
        // listener.
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing under the lock means changes arriving while views are
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.couponCode.get()
        String viewModelCouponCodeGet = null;
        // viewModel.couponCode
        android.databinding.ObservableField<String> viewModelCouponCode = null;
        // viewModel
        CouponExchangePresenter viewModel = this.viewModel;
        // viewModel::onExchangeClick
        View.OnClickListener viewModelOnExchangeClickAndroidViewViewOnClickListener = null;

        // 0x7 covers all three bits, so any pending change re-reads couponCode; for example a lone
        // couponCode change (0x2) skips the listener block because 0x2 & 0x5 = 0, but still
        // refreshes the text.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                // One OnClickListenerImpl is created on first use and then repointed at the
                // current presenter on each pass that rebuilds it.
                viewModelOnExchangeClickAndroidViewViewOnClickListener = ((this.viewModelOnExchangeClickAndroidViewViewOnClickListener == null) ? (this.viewModelOnExchangeClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.viewModelOnExchangeClickAndroidViewViewOnClickListener).setValue(viewModel);
            }

            if (viewModel != null) {
                // read viewModel.couponCode
                viewModelCouponCode = viewModel.couponCode;
            }
            // Registering slot 1 again on each pass follows the presenter's current couponCode
            // object and drops the old one; with no presenter it registers null and the text is
            // set from null.
            updateRegistration(1, viewModelCouponCode);

            if (viewModelCouponCode != null) {
                // read viewModel.couponCode.get()
                viewModelCouponCodeGet = viewModelCouponCode.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the field unchanged when the text already
            // matches, so echoing typed text back through couponCode does not reset the input.
            TextViewBindingAdapter.setText(this.couponCodeInput, viewModelCouponCodeGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // Runs only on a full refresh because the inverse listener object never changes;
                // the watcher calls it after each edit of the input.
                TextViewBindingAdapter.setTextWatcher(this.couponCodeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, couponCodeInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With no presenter the local stays null, so the button's click listener is cleared.
            this.exchangeButton.setOnClickListener(viewModelOnExchangeClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CouponExchangePresenter value;
        /**
         * Returns null for a null presenter so the caller attaches no listener; onClick therefore
         * runs only with a non-null value.
         */
        public OnClickListenerImpl setValue(CouponExchangePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onExchangeClick(arg0); 
        }
    }
    @NonNull
    public static CouponExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate returns this binding type for the activity_coupon_exchange layout.
     */
    @NonNull
    public static CouponExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CouponExchangeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_coupon_exchange, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CouponExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the detached root directly.
     */
    @NonNull
    public static CouponExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_coupon_exchange, null, false), bindingComponent);
    }
    @NonNull
    public static CouponExchangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponExchangeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag, null included,
        // throws a RuntimeException.
        if (!"layout/activity_coupon_exchange_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponExchangeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.couponCode
        flag 2 (0x4L): null
    flag mapping end*/
}
