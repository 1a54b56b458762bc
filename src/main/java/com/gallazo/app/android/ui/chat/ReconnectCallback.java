/*
 * Handles the result of a reconnect started from ConnectClickListener, reaching the fragment and
 * its binding through that listener.
 */
package com.gallazo.app.android.ui.chat;

import android.view.View;
import android.widget.Toast;

import com.gallazo.app.android.ui.user.login.ImLoginManager;

class ReconnectCallback implements ImLoginManager.LoginCallback {
  final ConnectClickListener parent;

  ReconnectCallback(ConnectClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onLoginSuccess() {
    ((ChatActivity) parent.fragment.getActivity()).hideProgress();
    Toast.makeText(parent.fragment.getContext(), "重连成功", Toast.LENGTH_SHORT)
        .show();

    // Undoes ChatActivityFragment.onLogout: hides the hint and re-enables the more button, send
    // button and input field.
    parent.fragment.binding.btnLogoutHint.setVisibility(View.GONE);
    parent.fragment.binding.moreButton.setEnabled(true);
    parent.fragment.binding.sendText.setEnabled(true);
    parent.fragment.binding.messageInput.setEnabled(true);
  }

  @Override
  public void onLoginError(int errorCode, String errorInfo) {
    ((ChatActivity) parent.fragment.getActivity()).hideProgress();
    // On failure the inputs stay disabled and the hint stays visible, so the user can tap it
    // again; the SDK's error text is appended to the toast.
    Toast.makeText(parent.fragment.getContext(), "连接失败:" + errorInfo, Toast.LENGTH_SHORT)
        .show();
  }
}
