/*
 * Fills the withdraw screen's payee and amount fields once, in the constructor, from the account
 * and balance it is given. It loads nothing and holds no resources, so release has nothing to
 * undo.
 */
package com.gallazo.app.android.ui.wallet.viewmodel;

import android.databinding.ObservableField;

import com.gallazo.app.android.network.response.AccountResponse;
import com.gallazo.app.android.network.response.BalanceResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.util.AmountFormatter;

import java.math.BigDecimal;

public class WithdrawViewModel extends ErrorHandlingPresenter {

  public ObservableField<String> payeeName = new ObservableField<>();

  public ObservableField<String> payeeAccount = new ObservableField<>();

  public ObservableField<String> withdrawableText = new ObservableField<>();
  public ObservableField<String> frozenText = new ObservableField<>();

  private BalanceResponse.Balance balance;
  private AccountResponse.Account account;

  public WithdrawViewModel(AbstractActivity activity, BalanceResponse.Balance balance, AccountResponse.Account account) {
    super(activity);
    this.balance = balance;
    this.account = account;
    populateFields();
  }

  private void populateFields(){
    if(account!=null){
      String name = AmountFormatter.formatAccountName(account.getAccountName());
      // A null formatted value leaves the field empty rather than setting null.
      if(name != null){
        payeeName.set(name);
      }
      String accountNo = AmountFormatter.formatAccountNo(account.getAccountNo());
      if(accountNo != null){
        payeeAccount.set(accountNo);
      }
    }

    if(balance!=null){
      // The withdrawable float is shown raw with a ￥ prefix, without going through
      // AmountFormatter.
      withdrawableText.set("￥"+balance.getWithdrawable());
      // frozen text
      BigDecimal totalBG = new BigDecimal(Float.toString(balance.getTotal()));
      BigDecimal withdrawableBG = new BigDecimal(Float.toString(balance.getWithdrawable()));

      if(withdrawableBG.compareTo(totalBG)<=0){
        frozenText.set(totalBG.subtract(withdrawableBG).toString());
      }
    }

  }

  @Override public void release() {

  }
}
