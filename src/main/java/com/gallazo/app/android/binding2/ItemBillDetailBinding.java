/*
 * Shows one journal entry in the item_bill_detail layout from a JournalItemViewModel: the title,
 * orderNo, a formatted createTime, and an amount whose sign and text color follow the incoming
 * flag. The five ObservableFields are registered as local fields 0 to 4 during executeBindings,
 * and each sets its own dirty bit when it changes; setViewModel and invalidateAll set bits shared
 * by every view's mask. The amount text is the one value with two inputs. executeBindings first
 * reads incoming and records the branch it needs as a derived bit, then reads amount and builds
 * only the prefixed string that branch uses.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.ui.wallet.viewmodel.JournalItemViewModel;

public class ItemBillDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout mboundView0;
    private final TextView amountView;
    private final TextView nameView;
    private final TextView timeView;
    private final TextView titleView;
    private JournalItemViewModel mViewModel;

    /**
     * Bits 0x1 amount, 0x2 orderNo, 0x4 incoming, 0x8 title and 0x10 createTime mark field
     * changes; 0x20 marks a new view model and 0x40 a full refresh. 0x200 and 0x400 are set only
     * on the local copy in executeBindings, to choose between the "-" and "+" amount strings.
     */
    private long mDirtyFlags = -1;

    public ItemBillDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        // Five observed slots and five views: index 0 is the root, 1 the title, 2 the time, 3 the
        // name and 4 the amount.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountView = (TextView) bindings[4];
        this.amountView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every view mask (0x62, 0x64, 0x65, 0x68, 0x70), so all views refresh.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        switch (variableId) {
            // variable id of the journal item view model
            case 14 :
                setViewModel((JournalItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(JournalItemViewModel ViewModel) {
        // Only the observable fields are listened to, not the view model itself, so swapping the
        // view model has to go through this setter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public JournalItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls in executeBindings: 0 amount, 1
                // orderNo, 2 incoming, 3 title, 4 createTime.
                return onChangeViewModelAmount((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIncome((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTime((android.databinding.ObservableField<org.threeten.bp.OffsetDateTime>) object, fieldId);
        }
        return false;
    }
    /**
     * In this handler and the other four, only field id 0, a change to the whole value of the
     * observable, sets the bit; other ids return false.
     */
    private boolean onChangeViewModelAmount(android.databinding.ObservableField<String> ViewModelAmount, int fieldId) {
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
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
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
    private boolean onChangeViewModelIncome(ObservableBoolean ViewModelIncome, int fieldId) {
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
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelTime(android.databinding.ObservableField<org.threeten.bp.OffsetDateTime> ViewModelTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.databinding.ObservableField<String> viewModelAmount = null;
        String stringBuilder1ViewModelAmountGetStringBuilder2ViewModelAmountGet = null;
        String viewModelTitleGet = null;
        android.databinding.ObservableField<org.threeten.bp.OffsetDateTime> viewModelTime = null;
        ObservableBoolean viewModelIncome = null;
        JournalItemViewModel viewModel = mViewModel;
        String viewModelAmountGet = null;
        android.databinding.ObservableField<String> viewModelName = null;
        int amountViewTextColor = 0;
        org.threeten.bp.OffsetDateTime viewModelTimeGet = null;
        String viewModelNameGet = null;
        java.lang.StringBuilder stringBuilder1 = null;
        boolean viewModelIncomeJavaLangBoolean = false;
        android.databinding.ObservableField<String> viewModelTitle = null;
        java.lang.StringBuilder stringBuilder2 = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x62L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.orderNo;
                        }
                    updateRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
                }
                // Incoming is read under 0x65, not 0x64, because the amount text depends on it as
                // well as the color. A change to amount alone (0x1) therefore still reads the flag
                // needed to pick the sign.
                if ((dirtyFlags & 0x65L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.income
                            viewModelIncome = viewModel.incoming;
                        }
                    updateRegistration(2, viewModelIncome);


                    if (viewModelIncome != null) {
                        // read viewModel.income.get()
                        viewModelIncomeJavaLangBoolean = viewModelIncome.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIncomeJavaLangBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Sets 0x400 when incoming is true and 0x200 otherwise, on the local copy only.
                // Whenever 0x65 is pending exactly one of the two is set, which tells the amount
                // block below which string to build.
                if((dirtyFlags & 0x65L) != 0) {
                    if(viewModelIncomeJavaLangBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The color depends only on incoming, so it is recomputed under 0x64 and not when
                // only the amount changes. Each color resource is resolved through
                // DynamicUtil.getColorFromResource against amountView.
                if((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.income.get() ? @color/color_text_price_bill_detail_income : @color/color_text_price_bill_detail_outcome
                    amountViewTextColor = viewModelIncomeJavaLangBoolean ? DynamicUtil.getColorFromResource(amountView, R.color.color_text_price_bill_detail_income) : DynamicUtil.getColorFromResource(amountView, R.color.color_text_price_bill_detail_outcome);
                }
                }
                if ((dirtyFlags & 0x68L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.time
                            viewModelTime = viewModel.createTime;
                        }
                    updateRegistration(4, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
                }
        }
        // This block is entered only through the derived sign bits, so amount is read and slot 0
        // registered exactly when the amount text must change; with no view model the field is
        // null and its registration is dropped.
        if ((dirtyFlags & 0x600L) != 0) {

                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.amount;
                }
            updateRegistration(0, viewModelAmount);


            if (viewModelAmount != null) {
                // read viewModel.amount.get()
                viewModelAmountGet = viewModelAmount.get();
            }

            // For example, amount "12.50" with incoming true sets 0x400 and gives "+12.50", while
            // incoming false sets 0x200 and gives "-12.50". A null amount appends the text "null"
            // after the sign.
            if ((dirtyFlags & 0x200L) != 0) {
                // read ("-") + (viewModel.amount.get())
                stringBuilder1 = new java.lang.StringBuilder("-")
                        .append(viewModelAmountGet);
            }
            if ((dirtyFlags & 0x400L) != 0) {
                // read ("+") + (viewModel.amount.get())
                stringBuilder2 = new java.lang.StringBuilder("+")
                        .append(viewModelAmountGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x65L) != 0) {

            // The builder chosen here is always the one built above, because the sign bit set
            // under 0x65 came from the same incoming value, so toString never runs on a null
            // builder.
            stringBuilder1ViewModelAmountGetStringBuilder2ViewModelAmountGet = viewModelIncomeJavaLangBoolean ? stringBuilder2.toString() : stringBuilder1.toString();
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // createTime goes to BindingAdapters.setDateTimeText together with the
            // formatter_time_message string resource, and the value passed is null when the field
            // or the view model is missing.
            BindingAdapters.setDateTimeText(this.timeView, this.timeView.getResources().getString(R.string.formatter_time_message), viewModelTimeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, viewModelNameGet);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            TextViewBindingAdapter.setText(this.amountView, stringBuilder1ViewModelAmountGetStringBuilder2ViewModelAmountGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // amountViewTextColor is assigned only under 0x64 and this write uses the same mask,
            // so the default 0 is never applied as a color.
            this.amountView.setTextColor(amountViewTextColor);
        }
    }

    public static ItemBillDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemBillDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemBillDetailBinding)android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.item_bill_detail, root, attachToRoot, bindingComponent);
    }
    public static ItemBillDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemBillDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_bill_detail, null, false), bindingComponent);
    }
    public static ItemBillDetailBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemBillDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or missing root tag raises a RuntimeException before any binding is constructed.
        if (!"layout/item_bill_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBillDetailBinding(bindingComponent, view);
    }
}
