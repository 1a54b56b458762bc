/*
 * Backs the wallet screen. Construction registers with the default EventBus, then fires two
 * AccountApi requests: getBalance, answered by BalanceSubscriber, and getWithdrawAccounts,
 * answered by AccountListSubscriber. Those subscribers write into the public account, balance and
 * amount fields that the click handlers read. A withdraw click before the replies arrive therefore
 * sees null values and shows a toast instead of opening the withdraw screen. The EventBus
 * registration lasts until release is called from the host activity's onDestroy.
 */
package com.gallazo.app.android.ui.wallet.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.Toast;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.event.AccountChangedEvent;
import com.gallazo.app.android.network.api.AccountApi;
import com.gallazo.app.android.network.response.AccountResponse;
import com.gallazo.app.android.network.response.BalanceResponse;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.common.activity.WebViewActivity;
import com.gallazo.app.android.ui.coupon.view.MyValidCouponActivity;
import com.gallazo.app.android.ui.wallet.view.WithdrawActivity;
import com.gallazo.app.android.ui.wallet.view.WithdrawInfoActivity;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class WalletViewModel extends ErrorHandlingPresenter {

  private static final int REQUEST_CODE_WITHDRAW = 0x110;
  private String userId;

  /**
   * Written by the subscribers; null until a reply carrying data arrives.
   */
  public AccountResponse.Account account;
  public BalanceResponse.Balance balance;
  public ObservableField<String> totalAmount = new ObservableField<>();
  public ObservableField<String> withdrawableAmount = new ObservableField<>();

  public WalletViewModel(AbstractActivity activity) {
    super(activity);
    userId = UserSession.getInstance().getUserId();
    registerEventBus();
    loadAccount();
    loadBalance();
  }

  /**
   * On an AccountChangedEvent only the withdraw account list is fetched again, through
   * loadBalance, so a newly saved account enables withdrawing without reopening the screen. The
   * balance is not refetched here.
   */
  @Subscribe public void handleAccountEvent(AccountChangedEvent event) {
    loadBalance();
  }

  private void registerEventBus() {
    EventBus.getDefault().register(this);
  }

  private void loadAccount() {
    ApiManager.createService(AccountApi.class).getBalance(userId)
        .subscribe(new BalanceSubscriber(this));
  }

  private void loadBalance() {
    ApiManager.createService(AccountApi.class).getWithdrawAccounts(UserSession.getInstance().getUserId())
        .subscribe(new AccountListSubscriber(this));
  }

  public void onWithdrawClick(View view) {
    // Checks run in order. No account gives a toast asking the user to fill in payment info first.
    // A missing balance or a withdrawable amount of 0 or less gives a toast saying there is
    // nothing to withdraw. Only when both pass is WithdrawActivity started with both objects
    // wrapped.
    if (account == null) {
      Toast.makeText(activity, "你还没有填写支付信息，请先完善支付信息", Toast.LENGTH_SHORT).show();
    } else if (balance == null || balance.getWithdrawable() <= 0) {
      Toast.makeText(activity, "你没有可以提现的金额", Toast.LENGTH_SHORT).show();
    } else {
      Intent intent = new Intent(activity, WithdrawActivity.class);
      intent.putExtra(WithdrawActivity.EXTRA_NAME_ACCOUNT, Parcels.wrap(account));
      intent.putExtra(WithdrawActivity.EXTRA_NAME_BALANCE, Parcels.wrap(balance));

      activity.startActivityForResult(intent, REQUEST_CODE_WITHDRAW);
    }
  }

  public void onCouponClick(View view) {
    Intent intent = new Intent(activity, MyValidCouponActivity.class);
    activity.startActivity(intent);
  }

  public void onWithdrawInfoClick(View view) {
    Intent intent = new Intent(activity, WithdrawInfoActivity.class);
    activity.startActivity(intent);
  }

  public void onWithdrawRuleClick(View view) {
    // The URL is read inside the try, so the Realm instance is closed before the web view opens,
    // even if the lookup throws.
    Realm realm = Realm.getDefaultInstance();
    String url;
    try {
      url =
          realm.where(UrlBean.class).equalTo("module", "WITHDRAW_RULE").findFirst().format("ANDROID");
    } finally {
      realm.close();
    }
    WebViewActivity.show(activity, url);
  }

  /**
   * Unregisters from EventBus so the bus stops holding this model and the activity it references.
   */
  @Override public void release() {
    EventBus.getDefault().unregister(this);
  }
}
