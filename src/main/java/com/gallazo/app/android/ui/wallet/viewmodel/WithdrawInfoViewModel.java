/*
 * Backs the withdraw account info screen. On construction it requests the user's withdraw accounts
 * on an IO thread and receives them on the main thread through WithdrawInfoSubscriber. The first
 * account is kept and shown masked through maskedAccountNo, maskedAccountName and hasAccount.
 * Click handlers start AccountInfoEditActivity to add an account, or AlipayActivity to view and
 * edit the current one. The host activity forwards results back through handleActivityResult,
 * which replaces the account and redraws the masked fields.
 */
package com.gallazo.app.android.ui.wallet.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.AccountApi;
import com.gallazo.app.android.network.calladapter.HttpException;
import com.gallazo.app.android.network.response.AccountResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.wallet.view.AccountInfoEditActivity;
import com.gallazo.app.android.ui.wallet.view.AlipayActivity;
import com.gallazo.app.android.util.AccountValidator;

import java.io.IOException;
import java.util.List;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawInfoViewModel extends ErrorHandlingPresenter {

  /**
   * Request codes for the two screens this model starts; handleActivityResult accepts results for
   * either.
   */
  private static final int REQUEST_CODE_EDIT_ACCOUNT = 0x110;
  private static final int REQUEST_CODE_ALIPAY = 0x111;

  public ObservableField<String> maskedAccountNo = new ObservableField<>();
  public ObservableField<String> maskedAccountName = new ObservableField<>();
  /**
   * Tells the layout whether an account exists. It becomes false after an empty list, a 404, or a
   * result carrying no account.
   */
  public ObservableBoolean hasAccount = new ObservableBoolean();

  private AccountResponse.Account account;
  private String userId;

  public WithdrawInfoViewModel(AbstractActivity activity) {
    super(activity);
    userId = UserSession.getInstance().getUserId();
    loadAccount();
  }

  @Override public void release() {

  }

  private void loadAccount() {
    ApiManager.createService(AccountApi.class)
        .getWithdrawAccounts(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new WithdrawInfoSubscriber(this));
  }

  void onAccountLoaded(AccountResponse response){
    // A null or empty list clears hasAccount but leaves any previously masked text in place.
    if(response != null && response.getAccounts()!=null && response.getAccounts().size()>0){
      List<AccountResponse.Account> list = response.getAccounts();
      account = list.get(0);
      refreshAccountView();
    }else{
      hasAccount.set(false);
    }
  }

  private void refreshAccountView() {
    if (account == null) {
      hasAccount.set(false);
      return;
    }

    hasAccount.set(true);

    String no = account.getAccountNo();
    String name = account.getAccountName();

    if (!TextUtils.isEmpty(no)) {
      if (AccountValidator.isEmail(no)) {
        if (no.length() > 3) {
          maskedAccountNo.set(no.substring(0, 3) + "* * * *" + no.substring(no.indexOf("@")));
        } else {
          maskedAccountNo.set(no);
        }
      } else if (AccountValidator.isPhoneNumber(no)) {
        if (no.length() > 7) {
          maskedAccountNo.set("* * * *" + no.substring(7));
        }
      } else {
        maskedAccountNo.set(no);
      }
    } else {
      maskedAccountNo.set(no);
    }

    // Names keep all but the first character, so "Zhang" becomes "*hang". Empty or one-character
    // names show as is.
    if (!TextUtils.isEmpty(name) && name.length() > 1) {
      name = "*" + name.substring(1);
    }

    maskedAccountName.set(name);
  }

  /**
   * A 404 marks the user as having no account. Every other HTTP error, IO error or other
   * Throwable is passed to handleError.
   */
  void handleLoadError(Throwable e){
    // A null Throwable is ignored.
    if (e != null) {
      if (e instanceof HttpException) {
        handleHttpError((HttpException) e);
      } else if (e instanceof IOException) {
        handleIOError((IOException) e);
      } else {
        handleError(e);
      }
    }
  }
  private void handleIOError(IOException e){
    handleError(e);
  }

  private void handleHttpError(HttpException httpException) {
    if (httpException != null)
      switch (httpException.getCode()) {
        case 404:
          hasAccount.set(false);
          break;
        default:
          handleError(httpException);
          break;
      }
  }

  public void onEditAccountClick(View view) {
    Intent intent = new Intent(activity, AccountInfoEditActivity.class);
    activity.startActivityForResult(intent, REQUEST_CODE_EDIT_ACCOUNT);
  }

  public void onAlipayClick(View view) {
    Intent intent = new Intent(activity, AlipayActivity.class);
    // Passes the current account, which may still be null before the load finishes. AlipayActivity
    // then shows the formatted null values, and its editAccount does nothing.
    intent.putExtra("account", Parcels.wrap(account));
    activity.startActivityForResult(intent, REQUEST_CODE_ALIPAY);
  }

  @Override public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    // Both request codes read the account under AccountInfoEditActivity's key, because
    // AlipayActivity passes the edit screen's result intent up unchanged. A missing account
    // unwraps to null, and refreshAccountView then clears hasAccount.
    if ((requestCode == REQUEST_CODE_EDIT_ACCOUNT
        || requestCode == REQUEST_CODE_ALIPAY)
        && resultCode == activity.RESULT_OK && data!=null) {
      account = Parcels.unwrap(data.getParcelableExtra(AccountInfoEditActivity.EXTRA_NAME_ACCOUNT));
      refreshAccountView();
    }
    super.handleActivityResult(requestCode, resultCode, data);
  }
}
