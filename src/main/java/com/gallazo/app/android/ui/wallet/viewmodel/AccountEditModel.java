/*
 * Holds the fields shown while adding or editing a withdrawal account. Whether a save adds or
 * updates is fixed when the model is built. Name and number are each edited in
 * AccountInputActivity, and each returned value is written into the account object and then copied
 * to the observable fields. A save sends the account on the io scheduler, and the matching
 * subscriber receives the reply on the main thread.
 */
package com.gallazo.app.android.ui.wallet.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.event.AccountChangedEvent;
import com.gallazo.app.android.network.api.AccountApi;
import com.gallazo.app.android.network.response.AccountResponse;
import com.gallazo.app.android.network.response.EditAccountRequest;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.wallet.view.AccountInputActivity;

/***
 * 支付宝账户编辑Model
 */
public class AccountEditModel extends ErrorHandlingPresenter {
    private String userId;
    /**
     * Set only by the three-argument constructor: true when no account was passed. The
     * one-argument constructor leaves it false, so a save then takes the update path.
     */
    private boolean isNewAccount;

    /**
     * The layout binds to these two fields, and they are refreshed only through populateFields.
     */
    public ObservableField<String> accountName = new ObservableField<>();
    public ObservableField<String> accountNo = new ObservableField<>();

    /**
     * These request codes are 272 and 273 in decimal, and handleActivityResult uses them to tell
     * the two input screens apart.
     */
    private static final int REQUEST_CODE_ACCOUNT_NAME = 0x110;
    private static final int REQUEST_CODE_ACCOUNT_NO = 0x111;

    /**
     * Edits change this object in place, so an account passed in by the caller is modified
     * directly.
     */
    private AccountResponse.Account account;

    public AccountEditModel(AbstractActivity activity) {
        super(activity);
    }

    public AccountEditModel(AbstractActivity activity, String userId, AccountResponse.Account account) {
        super(activity);
        this.userId = userId;
        this.account = account;

        if (account == null) {
            isNewAccount = true;
        } else {
            isNewAccount = false;
        }

        populateFields();
    }

    @Override
    public void release() {

    }

    private void populateFields() {
        if (account != null) {
            // Copies both values at once, so after only a name is entered for a new account,
            // accountNo is set to null.
            accountName.set(account.getAccountName());
            accountNo.set(account.getAccountNo());
        }
    }

    public void onAccountNameClick(View v) {
        Intent intent = new Intent(activity, AccountInputActivity.class);
        if (account != null) {
            // The current value is sent only when an account exists, so a new account opens the
            // input screen empty.
            intent.putExtra("value_text", account.getAccountName());
        }

        intent.putExtra("titleId", R.string.text_account_name);
        intent.putExtra("hintId", R.string.hint_account_name);

        activity.startActivityForResult(intent, REQUEST_CODE_ACCOUNT_NAME);
    }

    public void onAccountNoClick(View v) {
        Intent intent = new Intent(activity, AccountInputActivity.class);
        if (account != null) {
            intent.putExtra("value_text", account.getAccountNo());
        }
        intent.putExtra("titleId", R.string.text_account_no);
        intent.putExtra("hintId", R.string.hint_account_no);

        activity.startActivityForResult(intent, REQUEST_CODE_ACCOUNT_NO);
    }

    public void onSaveClick(View v) {
        // Chosen by the flag, not by whether account is currently null, so an account built from
        // input still counts as new.
        if (isNewAccount) {
            addAccount();
        } else {
            updateAccount();
        }
    }

    private void addAccount() {
        // If nothing has been entered yet for a new account, account is still null and the save
        // does nothing.
        if (account != null) {
            // The type is set to "ALIPAY" only on add; an update sends whatever type the existing
            // account holds.
            account.setType("ALIPAY");

            EditAccountRequest request = new EditAccountRequest(account.getType(), account.getAccountName(),
                    account.getAccountNo());
            ApiManager.createService(AccountApi.class)
                    .addWithdrawAccount(userId, request)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AccountAddSubscriber(this));
        }
    }

    private void updateAccount() {
        if (account != null) {
            EditAccountRequest request = new EditAccountRequest(account.getType(), account.getAccountName(),
                    account.getAccountNo());
            ApiManager.createService(AccountApi.class)
                    .updateWithdrawAccount(userId, account.getId(), request)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AccountUpdateSubscriber(this));
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ACCOUNT_NAME) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String accountName = data.getStringExtra("value_text");
                if (accountName != null) {
                    // The first returned value for a new account creates the account object, and
                    // the next one fills the same object.
                    if (account == null) {
                        account = new AccountResponse.Account();
                    }
                    account.setAccountName(accountName);
                    populateFields();
                }
            }
        }

        // These are separate if statements, not an else-if; a code matches at most one of them,
        // and every result still reaches super.
        if (requestCode == REQUEST_CODE_ACCOUNT_NO) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String accountNo = data.getStringExtra("value_text");
                if (accountNo != null) {
                    if (account == null) {
                        account = new AccountResponse.Account();
                    }
                    account.setAccountNo(accountNo);
                    populateFields();
                }
            }
        }

        // Passes every result on to the base presenter, including the two codes handled above.
        super.handleActivityResult(requestCode, resultCode, data);
    }
}
