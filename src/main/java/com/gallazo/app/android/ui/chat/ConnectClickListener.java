/*
 * Click handler for the reconnect hint; it shows progress on the host ChatActivity and logs in to
 * IM again with the stored user id and IM password, reporting the result to ReconnectCallback.
 */
package com.gallazo.app.android.ui.chat;

import android.view.View;

import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.ui.user.login.ImLoginManager;

class ConnectClickListener implements View.OnClickListener {
  final ChatActivityFragment fragment;

  ConnectClickListener(ChatActivityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ((ChatActivity) fragment.getActivity()).showProgress("连接中...");
    new ImLoginManager((ChatActivity) fragment.getActivity(),
        UserSession.getInstance().getUserId(), UserSession.getInstance().getImPassword())
        .login(new ReconnectCallback(this));
  }
}
