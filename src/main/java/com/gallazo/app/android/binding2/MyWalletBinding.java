/*
 * Binds the wallet screen layout to a WalletViewModel. The view model and its two observable
 * amount strings are registered as observed fields, and any change sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set: the total amount goes into titleText, a labelled withdrawable
 * amount goes into amountText, and four reusable click listeners forward clicks to the view model.
 * Instances come from the static inflate and bind factories, which require the layout's root tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.wallet.viewmodel.WalletViewModel;

/**
 * Holds the seven views found by mapBindings plus the listener instances, which are created on
 * first use and reused on later rebinds.
 */
public class MyWalletBinding extends ViewDataBinding {
  /**
   * Both are passed to mapBindings as null, so no included layouts or id-only views are mapped.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final RelativeLayout rootView;
  private final TextView titleText;
  private final Button withdrawButton;
  private final TextView amountText;
  private final LinearLayout firstCard;
  private final LinearLayout secondCard;
  private final Button confirmButton;
  /**
   * May be null; executeBindings then sets null texts and removes all four click listeners.
   */
  private WalletViewModel walletViewModel;
  // listeners
  private MyWalletBinding.CouponClickListener couponClickListener;
  private MyWalletBinding.WithdrawClickListener withdrawClickListener;
  private MyWalletBinding.WithdrawRuleClickListener withdrawRuleClickListener;
  private MyWalletBinding.WithdrawInfoClickListener withdrawInfoClickListener;
  /**
   * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x8. The
   * bits are 0x1 for the view model, 0x2 for the totalAmount field, 0x4 for the withdrawableAmount
   * field and 0x8 for a full refresh, and every access is guarded by synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public MyWalletBinding(DataBindingComponent bindingComponent, View root) {
    // The 3 is the number of observed slots: 0 for the view model, 1 for totalAmount and 2 for
    // withdrawableAmount, matching the ids used with updateRegistration and onFieldChange.
    super(bindingComponent, root, 3);
    // Collects the layout's 7 views; index 0 is the root, and the casts below depend on the layout
    // keeping this order.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.rootView = (RelativeLayout) bindings[0];
    // Each view's binding tag is cleared once the view has been mapped.
    this.rootView.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.withdrawButton = (Button) bindings[2];
    this.withdrawButton.setTag(null);
    this.amountText = (TextView) bindings[3];
    this.amountText.setTag(null);
    this.firstCard = (LinearLayout) bindings[4];
    this.firstCard.setTag(null);
    this.secondCard = (LinearLayout) bindings[5];
    this.secondCard.setTag(null);
    this.confirmButton = (Button) bindings[6];
    this.confirmButton.setTag(null);
    // Marks the root as belonging to this binding; invalidateAll then schedules the first full
    // bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of every mask that executeBindings tests, so this rebinds all views.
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
      // Only variable id 14 is accepted; any other id returns false so the caller can tell nothing
      // was set. A value of another type makes the cast throw.
      switch(variableId) {
        case 14 :
          setWalletViewModel((WalletViewModel) variable);
          return true;
      }
    return false;
  }

  public void setWalletViewModel(WalletViewModel walletViewModel) {
    // Moves the slot 0 observer from the previous view model to this one, or just removes it when
    // the argument is null, before the field is stored.
    updateRegistration(0, walletViewModel);
    this.walletViewModel = walletViewModel;
    synchronized(this) {
      // Bit 0x1 rebinds the listeners and both amounts, because all of them read from the view
      // model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public WalletViewModel getWalletViewModel() {
    return walletViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; returning true tells the base class
    // that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeWalletViewModel((WalletViewModel) object, fieldId);
      case 1 :
        return onChangeTitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeAmount((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWalletViewModel(WalletViewModel WalletViewModel, int fieldId) {
    // Only field id 0 dirties the view model; other ids return false and cause no rebind.
    switch (fieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  /**
   * Same rule for slot 1: field id 0 sets bit 0x2, which refreshes only titleText.
   */
  private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  /**
   * Same rule for slot 2: field id 0 sets bit 0x4, which refreshes only amountText.
   */
  private boolean onChangeAmount(ObservableField<String> Amount, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and reset under the lock, so a change arriving during binding sets a fresh
    // bit and leads to another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WalletViewModel walletViewModel = this.walletViewModel;
    MyWalletBinding.CouponClickListener walletViewModelOnCouponClick = null;
    MyWalletBinding.WithdrawClickListener walletViewModelOnWithdrawClick = null;
    MyWalletBinding.WithdrawRuleClickListener walletViewModelOnWithdrawRuleClick = null;
    MyWalletBinding.WithdrawInfoClickListener walletViewModelOnWithdrawInfoClick = null;
    ObservableField<String> walletViewModelTotalAmount = null;
    ObservableField<String> walletViewModelWithdrawableAmount = null;
    String totalAmountGet = null;
    String withdrawableAmountGet = null;
    String withdrawableAmountText = null;

    // Each inner mask pairs one field bit with 0x1 and 0x8. Example: a totalAmount change alone
    // gives 0x2, which passes 0xb but not 0x9 or 0xd, so only titleText is reread and set.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0x9L) != 0) {
                // With no view model the listener locals stay null, and the setOnClickListener
                // calls below then remove the old listeners.
                if (walletViewModel != null) {
                    walletViewModelOnCouponClick = ((couponClickListener == null) ? (couponClickListener = new MyWalletBinding.CouponClickListener()) : couponClickListener).setValue(walletViewModel);
                    walletViewModelOnWithdrawClick = ((withdrawClickListener == null) ? (withdrawClickListener = new MyWalletBinding.WithdrawClickListener()) : withdrawClickListener).setValue(walletViewModel);
                    walletViewModelOnWithdrawRuleClick = ((withdrawRuleClickListener == null) ? (withdrawRuleClickListener = new MyWalletBinding.WithdrawRuleClickListener()) : withdrawRuleClickListener).setValue(walletViewModel);
                    walletViewModelOnWithdrawInfoClick = ((withdrawInfoClickListener == null) ? (withdrawInfoClickListener = new MyWalletBinding.WithdrawInfoClickListener()) : withdrawInfoClickListener).setValue(walletViewModel);
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                if (walletViewModel != null) {
                    // read walletViewModel.totalAmount
                    walletViewModelTotalAmount = walletViewModel.totalAmount;
                }
            // Registered even when null, so any observer on a previous view model's field is
            // dropped, and titleText then receives null.
            updateRegistration(1, walletViewModelTotalAmount);

                if (walletViewModelTotalAmount != null) {
                    // read walletViewModel.totalAmount.get()
                    totalAmountGet = walletViewModelTotalAmount.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                if (walletViewModel != null) {
                    // read walletViewModel.withdrawableAmount
                    walletViewModelWithdrawableAmount = walletViewModel.withdrawableAmount;
                }
            // As with slot 1, registering null here drops the observer left on an earlier
            // withdrawableAmount field.
            updateRegistration(2, walletViewModelWithdrawableAmount);

                // If the field or its value is null, the concatenation below still yields the
                // label followed by the text null.
                if (walletViewModelWithdrawableAmount != null) {
                    // read walletViewModel.withdrawableAmount.get()
                    withdrawableAmountGet = walletViewModelWithdrawableAmount.get();
                }

            // read ("可提现金额：￥")+(walletViewModel.withdrawableAmount.get())
            withdrawableAmountText = ("可提现金额：￥") + (withdrawableAmountGet);
        }
    }
    // Reuses the values computed in the block above; when this bit is set, titleText always shows
    // totalAmount.
    if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, totalAmountGet);
    }
    // All four listeners are reset together: withdrawButton, firstCard, secondCard and
    // confirmButton each get the listener for its own view-model method.
    if ((dirtyFlags & 0x9L) != 0) {
            this.withdrawButton.setOnClickListener(walletViewModelOnWithdrawClick);
            this.firstCard.setOnClickListener(walletViewModelOnCouponClick);
            this.secondCard.setOnClickListener(walletViewModelOnWithdrawInfoClick);
            this.confirmButton.setOnClickListener(walletViewModelOnWithdrawRuleClick);
    }
    if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.amountText, withdrawableAmountText);
    }
  }
        /**
         * setValue returns null for a null model, so a view is given no listener rather than one
         * holding null.
         */
        public static class CouponClickListener implements android.view.View.OnClickListener{
            private WalletViewModel value;
            @Override
        public void onClick(android.view.View arg0) {this.value.onCouponClick(arg0); }

            public CouponClickListener setValue(WalletViewModel value) {this.value = value; return value == null ? null : this; }        }
        /**
         * Forwards withdrawButton clicks to onWithdrawClick.
         */
        public static class WithdrawClickListener implements android.view.View.OnClickListener{
            private WalletViewModel value;
            @Override
        public void onClick(android.view.View arg0) {this.value.onWithdrawClick(arg0); }

            public WithdrawClickListener setValue(WalletViewModel value) {this.value = value; return value == null ? null : this; }        }
        /**
         * Forwards confirmButton clicks to onWithdrawRuleClick.
         */
        public static class WithdrawRuleClickListener implements android.view.View.OnClickListener{
            private WalletViewModel value;
            @Override
        public void onClick(android.view.View arg0) {this.value.onWithdrawRuleClick(arg0); }

            public WithdrawRuleClickListener setValue(WalletViewModel value) {this.value = value; return value == null ? null : this; }        }
        /**
         * Forwards secondCard clicks to onWithdrawInfoClick.
         */
        public static class WithdrawInfoClickListener implements android.view.View.OnClickListener{
            private WalletViewModel value;
            @Override
        public void onClick(android.view.View arg0) {this.value.onWithdrawInfoClick(arg0); }

            public WithdrawInfoClickListener setValue(WalletViewModel value) {this.value = value; return value == null ? null : this; }        }
  public static MyWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflation with a parent goes through DataBindingUtil, which returns the binding created for
   * R.layout.activity_my_wallet.
   */
  public static MyWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (MyWalletBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_wallet, root, attachToRoot, bindingComponent);
  }
  public static MyWalletBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent, then relies on bind to check the root tag.
   */
  public static MyWalletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_my_wallet, null, false), bindingComponent);
  }
  public static MyWalletBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static MyWalletBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view with a different tag or no tag throws here, before any binding is constructed.
    if (!"layout/activity_my_wallet_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MyWalletBinding(bindingComponent, view);
  }
}
