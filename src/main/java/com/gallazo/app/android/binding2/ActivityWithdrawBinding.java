/*
 * Keeps four text views of the withdraw screen in step with a WithdrawViewModel through Android
 * data binding. Each source has a bit in mDirtyFlags: 1 for the view model itself, 2 for
 * payeeName, 4 for frozenText, 8 for payeeAccount, 16 for withdrawableText, and 32 for a full
 * invalidation. Setters and change callbacks only set bits and request a rebind. executeBindings
 * later takes and clears the bits, re-reads the matching ObservableFields, re-registers observers
 * on them and writes only the views whose bits were set. View names do not match their sources:
 * titleView shows payeeAccount, nameView payeeName, statusView withdrawableText and balanceView
 * frozenText.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.wallet.viewmodel.WithdrawViewModel;

public class ActivityWithdrawBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private WithdrawViewModel viewModel;
    /**
     * Pending-change bitmask guarded by synchronized(this); it starts with every bit set, but the
     * constructor replaces it with bit 32 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootView;
    private final TextView titleView;
    private final TextView nameView;
    private final TextView statusView;
    private final TextView balanceView;

    public ActivityWithdrawBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable registration slots: 0 for the view model and 1 to 4
        // for its four ObservableFields, matching the localFieldId cases in onFieldChange.
        super(bindingComponent, root, 5);
        // mapBindings returns the layout's bound views by index: 0 is the root LinearLayout and 1
        // to 4 are the text views.
        Object[] objs = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        rootView = (LinearLayout) objs[0];
        rootView.setTag(null);
        titleView = (TextView) objs[1];
        titleView.setTag(null);
        nameView = (TextView) objs[2];
        nameView.setTag(null);
        statusView = (TextView) objs[3];
        statusView.setTag(null);
        balanceView = (TextView) objs[4];
        balanceView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills all four views and
        // registers their fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone is enough, because every mask tested in executeBindings includes 32, so
            // each field block and each view update runs.
            mDirtyFlags = 32L;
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
        // Only variable id 14 is accepted and routed to setViewModel; any other id leaves the
        // binding untouched and returns false, so the caller knows the variable does not belong to
        // this layout.
        switch (variableId) {

            case 14: {
                setViewModel((WithdrawViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setViewModel(WithdrawViewModel ViewModel) {
        // Moves the slot-0 observer from the old model to the new one, so change notifications
        // from the new model reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is part of every field mask, so swapping the model makes executeBindings
            // re-read all four fields from it.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public WithdrawViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the model, 1 payeeName, 2
        // frozenText, 3 payeeAccount, 4 withdrawableText. Returning true schedules a rebind; false
        // ignores the event.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((WithdrawViewModel) object, fieldId);
            }
            case 1: {
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelBalance((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(WithdrawViewModel ViewModel, int fieldId) {
        // Only field id 0 from the model marks it dirty; any other property id is ignored, because
        // the bound values are tracked through their own ObservableField slots.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // A field id of 0 from this ObservableField sets bit 2, which only the nameView block
        // (mask 35) tests.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBalance(ObservableField<String> ViewModelBalance, int fieldId) {
        // Bit 4 reaches only the balance block (mask 37).
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Bit 8 reaches only the titleView block (mask 41).
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        // Bit 16 reaches only the statusView block (mask 49).
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelTitle = null;
        String viewModelName = null;
        String stringConcatViewModelBalance = null;
        String viewModelStatus = null;
        // The flags are copied and cleared under the lock so that changes arriving during this
        // pass set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawViewModel viewModel = this.viewModel;

        // 63 is the union of all six bits. Each inner mask is one field bit plus 1 (model swapped)
        // plus 32 (full invalidation), for example 35 = 32 + 2 + 1.
        if ((dirtyFlags & 63L) != 0) {


            if ((dirtyFlags & 35L) != 0) {
                    ObservableField<String> viewModelNameField = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelNameField = viewModel.payeeName;
                    }
                    // Re-registering on each pass moves slot 1's observer when the model or its
                    // field object has been replaced; a null field clears the slot.
                    updateRegistration(1, viewModelNameField);
                    if (viewModelNameField != null) {
                        viewModelName = viewModelNameField.get();
                    }
            }
            if ((dirtyFlags & 37L) != 0) {
                    ObservableField viewModelBalanceField = null;
                    if (viewModel != null) {
                        // read viewModel.balance
                        viewModelBalanceField = viewModel.frozenText;
                    }
                    updateRegistration(2, viewModelBalanceField);
                    // The fixed label prefix is joined to the frozenText value by string
                    // concatenation, so a value of 12.50 gives the prefix followed by 12.50, while
                    // a missing model, field or value appends the text null.
                    stringConcatViewModelBalance = "账户余额：￥"
                            + (viewModelBalanceField != null ? (String) viewModelBalanceField.get() : null);
            }
            if ((dirtyFlags & 41L) != 0) {
                    ObservableField<String> viewModelTitleField = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleField = viewModel.payeeAccount;
                    }
                    updateRegistration(3, viewModelTitleField);
                    if (viewModelTitleField != null) {
                        viewModelTitle = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 49L) != 0) {
                    ObservableField<String> viewModelStatusField = null;
                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatusField = viewModel.withdrawableText;
                    }
                    updateRegistration(4, viewModelStatusField);
                    if (viewModelStatusField != null) {
                        viewModelStatus = viewModelStatusField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 41L) != 0) {
            // Each view is written only when a bit that feeds it is set; with no model, the three
            // plain text views receive null.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 35L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelName);
        }
        if ((dirtyFlags & 49L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, viewModelStatus);
        }
        if ((dirtyFlags & 37L) != 0) {
            TextViewBindingAdapter.setText(this.balanceView, stringConcatViewModelBalance);
        }
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                  DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_withdraw into root as requested and builds the binding
        // itself; the cast assumes that layout maps to this class.
        return (ActivityWithdrawBinding)DataBindingUtil.inflate(inflater, R.layout.activity_withdraw, root, attachToRoot,
                bindingComponent);
    }
    public static ActivityWithdrawBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag and builds the binding through bind.
        return bind(inflater.inflate(R.layout.activity_withdraw, null, false), bindingComponent);
    }

    public static ActivityWithdrawBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of activity_withdraw is accepted; any other view,
        // including an untagged one, throws here before the constructor casts anything.
        if (!"layout/activity_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawBinding(bindingComponent, view);
    }
}
