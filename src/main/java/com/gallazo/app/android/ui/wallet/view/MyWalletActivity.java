/*
 * Hosts the wallet screen, binding a WalletViewModel that loads the balance and withdraw account
 * and handles the screen's clicks. The title bar's right-hand button opens BillDetailActivity. The
 * model lives as long as this activity.
 */
package com.gallazo.app.android.ui.wallet.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.MyWalletBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.wallet.viewmodel.WalletViewModel;

public class MyWalletActivity extends AbstractActivity implements View.OnClickListener {

  private WalletViewModel model;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MyWalletBinding binding = (MyWalletBinding)bindView(R.layout.activity_my_wallet);

    TextView title_right = (TextView)findViewById(R.id.title_right);
    title_right.setOnClickListener(this);
    title_right.setText(R.string.text_wallet_detail_bill);
    // Constructing the model starts its network requests and its EventBus registration, so it is
    // created once per onCreate.
    this.model = new WalletViewModel(this);
    binding.setWalletViewModel(model);
  }

  /**
   * Runs the view model's release, its teardown step, which pairs with the EventBus call in its
   * constructor.
   */
  @Override protected void onDestroy() {
    if(model!=null) {
      model.release();
    }
    super.onDestroy();
  }

  @Override public void onClick(View v) {
    // jump to bill detail activity
    Intent intent = new Intent(this,BillDetailActivity.class);
    startActivity(intent);
  }
}
