/*
 * Connects an AccountEditModel to the account info layout: it watches the model and its
 * accountName and accountNo fields, records which changed as bits in mDirtyFlags, and on the next
 * executeBindings pass refreshes only the affected views. Changes arrive through setWallet or
 * onFieldChange, which set bits and request a rebind; executeBindings then snapshots and clears
 * the bits, reads the model, re-registers the two field observers and writes text and click
 * listeners. Three reusable listener classes forward clicks on the name row, number row and save
 * button to the model. The static inflate and bind methods build instances from the layout
 * resource.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.wallet.viewmodel.AccountEditModel;

/**
 * Binds AccountEditModel to the account info layout. Dirty bits: 0x1 wallet, 0x2
 * wallet.accountName, 0x4 wallet.accountNo, 0x8 full refresh.
 */
public class ActivityAccountInfoEditBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRootLayout;
    private final LinearLayout mAccountNameLayout;
    private final TextView mAccountNameText;
    private final LinearLayout mAccountNoLayout;
    private final TextView mAccountNoText;
    private final Button mSaveButton;
    private AccountEditModel mWallet;
    private AccountNameClickListener mAccountNameListener;
    private SaveClickListener mSaveListener;
    private AccountNoClickListener mAccountNoListener;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-refresh bit.
     */
    private long mDirtyFlags = -1;

    public ActivityAccountInfoEditBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed fields: 0 is the wallet, 1 its accountName, 2 its accountNo, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Maps the layout's six bound views into the array at indices 0 to 5, root first; the
        // casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mAccountNameLayout = (LinearLayout) bindings[1];
        this.mAccountNameLayout.setTag(null);
        this.mAccountNameText = (TextView) bindings[2];
        this.mAccountNameText.setTag(null);
        this.mAccountNoLayout = (LinearLayout) bindings[3];
        this.mAccountNoLayout.setTag(null);
        this.mAccountNoText = (TextView) bindings[4];
        this.mAccountNoText.setTag(null);
        this.mSaveButton = (Button) bindings[5];
        this.mSaveButton.setTag(null);
        // Stores this binding on the root view, after which invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than adds to, any pending bits with the full-refresh bit, which
            // every mask in executeBindings includes.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 14 is accepted, as the wallet; any other id returns false so the caller
     * knows this layout lacks it. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                setWallet((AccountEditModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setWallet(AccountEditModel Wallet) {
        // Registering first makes the new model observed under local field 0 and drops any
        // observation of the previous one; a null model just drops it. Then the wallet bit is set,
        // property 14 is announced and a rebind requested.
        updateRegistration(0, Wallet);
        this.mWallet = Wallet;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public AccountEditModel getWallet() {
        return mWallet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markWalletDirty((AccountEditModel) object, fieldId);
            case 1:
                return markAccountNameDirty((ObservableField<String>) object, fieldId);
            case 2:
                return markAccountNoDirty((ObservableField<String>) object, fieldId);
        }
        // Unknown local ids, and field ids the helpers ignore, return false so no rebind is
        // triggered.
        return false;
    }

    /**
     * Only field id 0, a whole-object change notification, sets the wallet bit; notifications for
     * any other property id are ignored.
     */
    private boolean markWalletDirty(AccountEditModel object, int fieldId) {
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

    private boolean markAccountNameDirty(ObservableField<String> object, int fieldId) {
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

    /**
     * For example, accountNo.set alone sets only 0x4, which passes the 0xd mask but not 0x9 or
     * 0xb, so only mAccountNoText is rewritten.
     */
    private boolean markAccountNoDirty(ObservableField<String> object, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes arriving while views are
        // being written set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        String walletAccountNoGet = null;
        ObservableField<String> walletAccountNo = null;
        ObservableField<String> walletAccountName = null;
        // The wallet field is read once; every later step in this pass uses this local.
        AccountEditModel wallet = mWallet;
        java.lang.String walletAccountNameGet = null;
        AccountNameClickListener walletOnAccountNameClickListener = null;
        SaveClickListener walletOnSaveClickListener = null;
        AccountNoClickListener walletOnAccountNoClickListener = null;

        // Masks: 0x9 is wallet or full refresh, 0xb adds accountName, 0xd adds accountNo. For
        // example, an accountName change alone (0x2) passes only 0xb.
        if ((dirtyFlags & 0xfL) != 0) {

            // read block setting for viewclicks (wallet)
            if (((dirtyFlags & 0x9L) != 0) && wallet != null) {
                // Each listener is created once and re-pointed at the current wallet, so later
                // passes reuse the same three objects.
                if (mAccountNameListener == null) {
                    mAccountNameListener = new AccountNameClickListener();
                }
                walletOnAccountNameClickListener = mAccountNameListener.setWallet(wallet);
                if (mSaveListener == null) {
                    mSaveListener = new SaveClickListener();
                }
                walletOnSaveClickListener = mSaveListener.setWallet(wallet);
                if (mAccountNoListener == null) {
                    mAccountNoListener = new AccountNoClickListener();
                }
                walletOnAccountNoClickListener = mAccountNoListener.setWallet(wallet);
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (wallet != null) {
                    // read wallet.accountName
                    walletAccountName = wallet.accountName;
                }
                // Re-registering field 1 follows a replaced accountName object, and a null value
                // drops the old observation.
                updateRegistration(1, walletAccountName);

                if (walletAccountName != null) {
                    // read wallet.accountName.get()
                    walletAccountNameGet = walletAccountName.get();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (wallet != null) {
                    // read wallet.accountNo
                    walletAccountNo = wallet.accountNo;
                }
                // Same as field 1, for accountNo.
                updateRegistration(2, walletAccountNo);

                if (walletAccountNo != null) {
                    // read wallet.accountNo.get()
                    walletAccountNoGet = walletAccountNo.get();
                }
            }
        }
        // With a null wallet the listener block above is skipped, the locals stay null, and all
        // three views lose their click handlers.
        if ((dirtyFlags & 0x9L) != 0) {

            // The account-name handler goes on mAccountNameLayout, the save handler on mSaveButton
            // and the account-number handler on mAccountNoLayout; mRootLayout gets none.
            this.mAccountNameLayout.setOnClickListener(walletOnAccountNameClickListener);
            this.mAccountNoLayout.setOnClickListener(walletOnAccountNoClickListener);
            this.mSaveButton.setOnClickListener(walletOnSaveClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null wallet or accountName sets null text.
            TextViewBindingAdapter.setText(this.mAccountNameText, walletAccountNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mAccountNoText, walletAccountNoGet);
        }
    }


    /**
     * Variants without a component use DataBindingUtil's default; those with a parent go through
     * DataBindingUtil.inflate, the parentless ones inflate unattached and then call bind.
     */
    public static ActivityAccountInfoEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountInfoEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_account_info_edit_actviity, root, attachToRoot, bindingComponent);
    }

    public static ActivityAccountInfoEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountInfoEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_account_info_edit_actviity, null, false), bindingComponent);
    }

    public static ActivityAccountInfoEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountInfoEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's marker, so a view from another layout
        // cannot be bound here; the exception names the tag found.
        if (!"layout/activity_account_info_edit_actviity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountInfoEditBinding(bindingComponent, view);
    }
    /**
     * Holds the model its setWallet last received; setWallet returns null for a null model so the
     * caller attaches no listener.
     */
    public static class AccountNameClickListener implements View.OnClickListener {
        private AccountEditModel wallet;

        public AccountNameClickListener setWallet(AccountEditModel value) {
            this.wallet = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click and its view to the stored model; executeBindings attaches this
            // listener only after giving it a non-null wallet.
            this.wallet.onAccountNameClick(arg0);
        }
    }
    /**
     * Same null rule as AccountNameClickListener; this one is attached to mSaveButton.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private AccountEditModel wallet;

        public SaveClickListener setWallet(AccountEditModel value) {
            this.wallet = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.wallet.onSaveClick(arg0);
        }
    }
    /**
     * Same null rule; this one is attached to mAccountNoLayout.
     */
    public static class AccountNoClickListener implements View.OnClickListener {
        private AccountEditModel wallet;

        public AccountNoClickListener setWallet(AccountEditModel value) {
            this.wallet = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.wallet.onAccountNoClick(arg0);
        }
    }
}
