/*
 * Hosts the chat screen. It checks that the launching intent carries the order id, chat user id
 * and advisor flag, then makes sure the IM SDK has a logged-in user before adding
 * ChatActivityFragment. When no IM user is logged in, a dialog offers to reconnect, and
 * ConnectCallback finishes the setup after a successful login. Once the fragment is in place, a
 * LogoutReceiver is registered so an IM logout broadcast disables the fragment's input; onDestroy
 * unregisters it.
 */
package com.gallazo.app.android.ui.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.user.login.ImLoginManager;
import com.tencent.TIMManager;

public class ChatActivity extends AbstractActivity {

  /**
   * Intent extra keys. The order id, user id and advisor flag must all be present or the activity
   * finishes at once; EXTRA_SEND_QUESTION and EXTRA_SEND_ADVICE are not checked here.
   */
  public static final String EXTRA_ORDER_ID = "_orderId";
  public static final String EXTRA_USER_ID = "_chat_user_id";
  public static final String EXTRA_SEND_QUESTION = "_send_question";
  public static final String EXTRA_SEND_ADVICE = "_send_advice";
  public static final String EXTRA_IS_ADVISOR = "_chat_is_advisor";
  /**
   * Stays null until the fragment is attached, so onDestroy only unregisters after a registration
   * has happened; ConnectCallback also assigns it.
   */
  LogoutReceiver logoutReceiver;
  ChatActivityFragment activityFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.chat_activity);
    // Each missing extra shows a toast and finishes; the return stops the rest of onCreate from
    // running on an activity that is closing.
    if (!getIntent().hasExtra(EXTRA_ORDER_ID)) {
      Toast.makeText(this, "缺少参数orderId", Toast.LENGTH_SHORT).show();
      finish();
      return;
    }

    if (!getIntent().hasExtra(EXTRA_USER_ID)) {
      Toast.makeText(this, "缺少参数chatId", Toast.LENGTH_SHORT).show();
      finish();
      return;
    }

    if (!getIntent().hasExtra(EXTRA_IS_ADVISOR)) {
      Toast.makeText(this, "缺少参数isAdvisor", Toast.LENGTH_SHORT).show();
      finish();
      return;
    }

    // An empty login user from TIMManager means the IM session is gone, so the chat cannot be
    // shown yet.
    String binId = TIMManager.getInstance().getLoginUser();
    // Created before the branch so ConnectCallback can add this same instance after a later login.
    activityFragment = new ChatActivityFragment();

    if (TextUtils.isEmpty(binId)) {
      new AlertDialog.Builder(this).setMessage("留言已断开,是否重新连接?")
          .setCancelable(false)
          .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              showProgress();
              new ImLoginManager(ChatActivity.this,
                  UserSession.getInstance()
                      .getUserId(),
                  UserSession.getInstance()
                      .getImPassword()).login(new ConnectCallback(ChatActivity.this));
            }
          })
          .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              finish();
            }
          })
          .create()
          .show();
    } else {
      // After a configuration change the fragment manager may already hold the restored fragment;
      // reusing it avoids adding a second copy.
      if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof ChatActivityFragment) {
        activityFragment = (ChatActivityFragment) getSupportFragmentManager().findFragmentById(R.id.content);
      } else {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content, activityFragment);
        transaction.commitAllowingStateLoss();
      }
      logoutReceiver = new LogoutReceiver(activityFragment);
      registerReceiver(logoutReceiver, new IntentFilter("com.gallazo.app.android.ACTION_IM_LOGOUT"));
    }
  }

  public static class LogoutReceiver extends BroadcastReceiver {

    private final ChatActivityFragment fragment;

    public LogoutReceiver(ChatActivityFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      fragment.onLogout();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (logoutReceiver != null) unregisterReceiver(logoutReceiver);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back hides the visible soft keyboard instead of leaving the screen
    if (keyCode == KeyEvent.KEYCODE_BACK
        && (getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
            == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

  }
}
