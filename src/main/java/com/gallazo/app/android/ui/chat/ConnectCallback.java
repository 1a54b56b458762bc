/*
 * Login callback for the reconnect dialog in ChatActivity. On success it attaches the chat
 * fragment and registers the logout receiver, as onCreate does when a user is already logged in.
 * On failure it only hides progress and shows a toast, leaving the activity open with no chat
 * content.
 */
package com.gallazo.app.android.ui.chat;

import android.content.IntentFilter;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.user.login.ImLoginManager;

class ConnectCallback implements ImLoginManager.LoginCallback {
  final ChatActivity activity;

  ConnectCallback(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoginSuccess() {
    activity.hideProgress();
    if (activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ChatActivityFragment) {
      activity.activityFragment = (ChatActivityFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    } else {
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.content, activity.activityFragment);
      transaction.commitAllowingStateLoss();
    }
    // Registering only here and in onCreate keeps logoutReceiver null after a failed login, so
    // onDestroy skips unregistering.
    activity.logoutReceiver = new ChatActivity.LogoutReceiver(activity.activityFragment);
    activity.registerReceiver(activity.logoutReceiver,
        new IntentFilter("com.gallazo.app.android.ACTION_IM_LOGOUT"));
  }

  @Override
  public void onLoginError(int errorCode, String errorInfo) {
    activity.hideProgress();
    Toast.makeText(activity, "不能连接聊天服务器", Toast.LENGTH_SHORT).show();
  }
}
