/*
 * Binds the withdraw information layout to a WithdrawInfoViewModel: two masked account strings
 * fill two text views, a boolean chooses which of two rows is shown, and both rows forward clicks
 * to the view model. Setters and observable callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings then reads that snapshot and updates each group of views only when one
 * of its bits is set. Bit 0x1 is the view model, 0x2 to 0x8 are its three observable fields in
 * slots 1 to 3, and 0x10 forces a full refresh. The fields are registered again on each pass that
 * reads them, so a replaced view model moves the observers to its own fields.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.wallet.viewmodel.WithdrawInfoViewModel;

@SuppressWarnings("all")
public class InfoWithdrawBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout addAccountRow;
    @NonNull
    private final TextView accountNameText;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final LinearLayout alipayAccountRow;
    @NonNull
    private final TextView accountNoText;
    // variables
    @Nullable
    private WithdrawInfoViewModel viewModel;
    // listeners
    private EditAccountClickListener editAccountClickListener;
    /**
     * Both listener objects are kept across passes and repointed at the current view model instead
     * of being reallocated.
     */
    private AlipayClickListener alipayClickListener;
    // state
    private long dirtyFlags = -1;
    public InfoWithdrawBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 the view model, 1 maskedAccountName, 2 maskedAccountNo, 3
        // hasAccount.
        super(bindingComponent, root, 4);
        // Five tagged views by index: 0 root, 1 addAccountRow, 2 alipayAccountRow, 3
        // accountNoText, 4 accountNameText.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.addAccountRow = (LinearLayout) bindings[1];
        // Each view's layout tag is cleared once the view is captured.
        this.addAccountRow.setTag(null);
        this.accountNameText = (TextView) bindings[4];
        this.accountNameText.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.alipayAccountRow = (LinearLayout) bindings[2];
        this.alipayAccountRow.setTag(null);
        this.accountNoText = (TextView) bindings[3];
        this.accountNoText.setTag(null);
        // setRootTag ties this binding to the root, and invalidateAll then replaces the -1 start
        // value with 0x10 so the first pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches no property; every update mask in executeBindings includes it, so
                // this bit alone refreshes every view.
                dirtyFlags = 0x10L;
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
                setViewModel((WithdrawInfoViewModel) variable);
                break;
            // Only variable id 14 is accepted; any other id returns false and changes nothing.
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WithdrawInfoViewModel viewModel)  {
        // Moves slot 0's observer to the new view model; passing null only removes the old
        // registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public WithdrawInfoViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings, so
        // onChangeViewModelBalance handles maskedAccountName, onChangeViewModelTitle handles
        // maskedAccountNo and onChangeViewModelVisibility handles hasAccount.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WithdrawInfoViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelBalance((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelVisibility((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(WithdrawInfoViewModel ViewModel, int fieldId) {
        // Only the all-properties id 0 marks the whole view model dirty; specific property ids are
        // ignored and return false.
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
    private boolean onChangeViewModelBalance(android.databinding.ObservableField<String> ViewModelBalance, int fieldId) {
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
    /**
     * Bit 0x4 reaches only the 0x15 update, so a maskedAccountNo change rewrites accountNoText and
     * nothing else.
     */
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableBoolean ViewModelVisibility, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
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
            // Snapshot and clear under the lock, so changes arriving mid-pass leave fresh bits for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.maskedAccountName.get()
        String viewModelMaskedAccountNameGet1 = null;
        // viewModel.maskedAccountName
        android.databinding.ObservableField<String> viewModelMaskedAccountName = null;
        // viewModel.hasAccount.get()
        boolean viewModelHasAccountGet = false;
        // viewModel.maskedAccountNo.get()
        String viewModelMaskedAccountNoGet = null;
        // viewModel
        WithdrawInfoViewModel viewModel = this.viewModel;
        // viewModel.hasAccount
        android.databinding.ObservableBoolean viewModelHasAccount = null;
        // Both visibility values start at 0, which equals View.VISIBLE, but the 0x19 block inside
        // the 0x1f block assigns them before the 0x19 update below reads them.
        int androidDatabindingViewGoneViewVisibleViewModelHasAccountGetViewVISIBLEViewGONE = 0;
        int viewModelHasAccountGetViewVISIBLEViewGONE = 0;
        // viewModel.maskedAccountNo
        android.databinding.ObservableField<String> viewModelMaskedAccountNo = null;
        // viewModel::onEditAccountClick
        EditAccountClickListener viewModelOnEditAccountClick = null;
        // viewModel::onAlipayClick
        AlipayClickListener viewModelOnAlipayClick = null;

        // 0x1f is the union of the five low bits, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x13 is view model (0x1) plus maskedAccountName (0x2) plus full refresh (0x10).
                // A lone maskedAccountName change gives 0x2 & 0x13 = 0x2, so only accountNameText
                // is rewritten.
                if ((dirtyFlags & 0x13L) != 0) {

                    // A null view model leaves the field null, so slot 1 is unregistered and
                    // accountNameText is set from null.
                    if (viewModel != null) {
                        // read viewModel.maskedAccountName
                        viewModelMaskedAccountName = viewModel.maskedAccountName;
                    }
                    updateRegistration(1, viewModelMaskedAccountName);


                    if (viewModelMaskedAccountName != null) {
                        // read viewModel.maskedAccountName.get()
                        viewModelMaskedAccountNameGet1 = viewModelMaskedAccountName.get();
                    }
                }

            // 0x11 is view model or full refresh; changes to the three fields never rebuild the
            // listeners.
            if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {


                // withViewModel returns null for a null argument, but the surrounding check
                // already ensures a non-null view model here.
                viewModelOnEditAccountClick = ((editAccountClickListener == null) ? (editAccountClickListener = new EditAccountClickListener()) : editAccountClickListener).withViewModel(viewModel);


                viewModelOnAlipayClick = ((alipayClickListener == null) ? (alipayClickListener = new AlipayClickListener()) : alipayClickListener).withViewModel(viewModel);
            }

                // 0x15 adds maskedAccountNo's bit 0x4 to view model and full refresh; for example
                // 0x4 & 0x15 = 0x4 reads the account number, while 0x2 & 0x15 = 0 skips it.
                if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maskedAccountNo
                        viewModelMaskedAccountNo = viewModel.maskedAccountNo;
                    }
                    // Registering slot 2 on each such pass follows whichever maskedAccountNo
                    // object the current view model holds.
                    updateRegistration(2, viewModelMaskedAccountNo);


                    if (viewModelMaskedAccountNo != null) {
                        // read viewModel.maskedAccountNo.get()
                        viewModelMaskedAccountNoGet = viewModelMaskedAccountNo.get();
                    }
                }


                // 0x19 is view model, hasAccount (0x8) and full refresh; a lone hasAccount change
                // passes here but fails the 0x11 test, so visibility updates while the listeners
                // stay as they are.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasAccount
                            viewModelHasAccount = viewModel.hasAccount;
                        }
                        updateRegistration(3, viewModelHasAccount);


                        if (viewModelHasAccount != null) {
                            // read viewModel.hasAccount.get()
                            viewModelHasAccountGet = viewModelHasAccount.get();
                        }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelHasAccountGet) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.hasAccount.get() ? View.VISIBLE : View.GONE
                        viewModelHasAccountGetViewVISIBLEViewGONE = (viewModelHasAccountGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        // read viewModel.hasAccount.get() ? View.GONE : View.VISIBLE
                        androidDatabindingViewGoneViewVisibleViewModelHasAccountGetViewVISIBLEViewGONE = !(viewModelHasAccountGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }
        // The two rows are exclusive. hasAccount true shows alipayAccountRow and hides
        // addAccountRow; false, including no view model, does the opposite.
        if ((dirtyFlags & 0x19L) != 0) {

            this.addAccountRow.setVisibility(androidDatabindingViewGoneViewVisibleViewModelHasAccountGetViewVISIBLEViewGONE);
            this.alipayAccountRow.setVisibility(viewModelHasAccountGetViewVISIBLEViewGONE);
        }
        // With no view model both locals are null, so setting a null view model or a full refresh
        // without one clears the rows' click listeners.
        if ((dirtyFlags & 0x11L) != 0) {

            this.addAccountRow.setOnClickListener(viewModelOnEditAccountClick);
            this.alipayAccountRow.setOnClickListener(viewModelOnAlipayClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // accountNoText shows maskedAccountNo and accountNameText shows maskedAccountName; null
            // clears either text.
            TextViewBindingAdapter.setText(this.accountNoText, viewModelMaskedAccountNoGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.accountNameText, viewModelMaskedAccountNameGet1);
        }
    }
    // Listener Stub Implementations
    public static class EditAccountClickListener implements android.view.View.OnClickListener{
        private WithdrawInfoViewModel value;
        /**
         * Returns this only for a non-null view model, so passing null yields no listener to
         * attach.
         */
        public EditAccountClickListener withViewModel(WithdrawInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Within this class the listener is attached only after withViewModel received a
            // non-null view model; the same holds for AlipayClickListener.
            this.value.onEditAccountClick(arg0); 
        }
    }
    public static class AlipayClickListener implements android.view.View.OnClickListener{
        private WithdrawInfoViewModel value;
        /**
         * Same contract as EditAccountClickListener.withViewModel, with clicks forwarded to
         * onAlipayClick instead.
         */
        public AlipayClickListener withViewModel(WithdrawInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onAlipayClick(arg0); 
        }
    }
    @NonNull
    public static InfoWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InfoWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns this binding type for the activity_info_withdraw layout.
        return (InfoWithdrawBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_info_withdraw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InfoWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InfoWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_info_withdraw, null, false), bindingComponent);
    }
    @NonNull
    public static InfoWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InfoWithdrawBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag, null included,
        // throws a RuntimeException.
        if (!"layout/activity_info_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InfoWithdrawBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.maskedAccountName
        flag 2 (0x4L): viewModel.maskedAccountNo
        flag 3 (0x8L): viewModel.hasAccount
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.hasAccount.get() is false
        flag 6 (0x40L): viewModel.hasAccount.get() is true
        flag 7 (0x80L): viewModel.hasAccount.get() is false
        flag 8 (0x100L): viewModel.hasAccount.get() is true
    flag mapping end*/
}
