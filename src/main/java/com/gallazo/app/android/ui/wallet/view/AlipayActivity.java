/*
 * Shows an Alipay withdraw account's name and number, formatted by AmountFormatter, and lets the
 * user open AccountInfoEditActivity to change it. The account arrives wrapped under the "account"
 * extra. After a successful edit, the returned account replaces the field and the labels are
 * redrawn. The same result intent is then passed up to this activity's own caller.
 */
package com.gallazo.app.android.ui.wallet.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.AccountResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.util.AmountFormatter;

import org.parceler.Parcels;

public class AlipayActivity extends AbstractActivity {

  /**
   * Request code for the edit screen; onActivityResult acts only on this code.
   */
  private static final int REQUESTCODE_ACCOUNT_UPDATE = 0x111;

  private TextView tvName, tvAccount;

  private AccountResponse.Account account;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    account = Parcels.unwrap(getIntent().getParcelableExtra("account"));
    setContentView(R.layout.activity_alipay);
    setTitle(R.string.text_alipay);
    initView();
    bindView();
  }

  private void bindView() {
    // A null account passes null to both formatters, so the screen can open before any account
    // exists.
    tvName.setText(AmountFormatter.formatAccountName(account == null ? null : account.getAccountName()));
    tvAccount.setText(AmountFormatter.formatAccountNo(account == null ? null : account.getAccountNo()));
  }

  /**
   * Does nothing without an account, so this screen only edits an existing one.
   */
  public void editAccount(View v) {
    if (account != null) {
      Intent intent = new Intent(AlipayActivity.this, AccountInfoEditActivity.class);
      intent.putExtra("account", Parcels.wrap(account));
      startActivityForResult(intent, REQUESTCODE_ACCOUNT_UPDATE);
    }
  }

  private void initView() {
    tvName = (TextView) findViewById(R.id.tv_name);
    tvAccount = (TextView) findViewById(R.id.tv_account);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUESTCODE_ACCOUNT_UPDATE && resultCode == RESULT_OK && data != null) {
      account = Parcels.unwrap(data.getParcelableExtra(AccountInfoEditActivity.EXTRA_NAME_ACCOUNT));
      bindView();
      // Forwards the edit result unchanged, so the caller, such as WithdrawInfoViewModel, reads
      // the new account under the same key.
      setResult(RESULT_OK, data);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
