/*
 * Hosts the screen for adding or editing a withdraw account. onCreate inflates the data-bound
 * layout and reads an optional Parceler-wrapped account from the intent. It picks the title from
 * whether that account is present, then binds an AccountEditModel built from the account and the
 * session's user id. The model must exist before the activity-result and destroy callbacks forward
 * to it, which is why it is created in onCreate.
 */
package com.gallazo.app.android.ui.wallet.view;

import android.content.Intent;
import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.ActivityAccountInfoEditBinding;
import com.gallazo.app.android.network.response.AccountResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.wallet.viewmodel.AccountEditModel;

import org.parceler.Parcels;

public class AccountInfoEditActivity extends AbstractActivity {

  /**
   * Key for the wrapped account extra, also used to read the edited account back from the result
   * intent. AlipayActivity sends its account under the literal "account", which equals this value.
   */
  public static final String EXTRA_NAME_ACCOUNT = "account";

  private AccountEditModel model;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityAccountInfoEditBinding binding =
        (ActivityAccountInfoEditBinding) bindView(R.layout.activity_account_info_edit_actviity);

    AccountResponse.Account account =
        Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_NAME_ACCOUNT));

    String userId = UserSession.getInstance().getUserId();

    // A null account means a new one is being added. WithdrawInfoViewModel.onEditAccountClick
    // launches this screen with no extra.
    if (account == null) {
      setTitle(R.string.title_add_acount);
    } else {
      setTitle(R.string.title_edit_account);
    }

    model = new AccountEditModel(this, userId, account);

    binding.setWallet(model);
  }

  /**
   * The model's release runs as a teardown step here, before super.onDestroy.
   */
  @Override protected void onDestroy() {
    if (model != null){
      model.release();
    }
    super.onDestroy();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results go to the model before super, so it can handle requests it started itself. The null
    // check covers a callback arriving without a model.
    if (model != null) {
      model.handleActivityResult(requestCode, resultCode, data);
    }
    super.onActivityResult(requestCode, resultCode, data);

  }
}
