/*
 * Chat screen body. It reads the order id, chat user id and advisor flag from the host activity's
 * intent, loads the order through OrderApi, and only then builds a ChatPresenter bound to the
 * layout. The presenter stays null until that response arrives, so every lifecycle forward and the
 * pull-to-refresh listener check it first. The fragment also acts as the presenter's
 * ActivityNavigator and shows a reconnect hint when the host reports an IM logout.
 */
package com.gallazo.app.android.ui.chat;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ChatFragmentBinding;
import com.gallazo.app.android.network.api.OrderApi;
import com.gallazo.app.android.network.response.OrderInfoResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.chat.adapter.ChatPresenter;
import com.gallazo.app.android.util.Logger;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.functions.Action1;

public class ChatActivityFragment extends RxFragment
    implements ErrorHandlingPresenter.ActivityNavigator {

  private ChatPresenter model;

  private Logger logger = Logger.forClass(ChatActivityFragment.class);
  /**
   * Package-visible so ReconnectCallback can re-enable the inputs after reconnecting.
   */
  ChatFragmentBinding binding;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.chat_fragment, null, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The binding is attached to the already inflated view rather than inflated through
    // DataBindingUtil.
    binding = (ChatFragmentBinding) DataBindingUtil.bind(view);
    final String orderId = getActivity().getIntent()
        .getStringExtra(ChatActivity.EXTRA_ORDER_ID);
    final String chatUserId = getActivity().getIntent()
        .getStringExtra(ChatActivity.EXTRA_USER_ID);
    final boolean isAdvisor = getActivity().getIntent()
        .getBooleanExtra(ChatActivity.EXTRA_IS_ADVISOR, false);
    // The request is tied to the fragment lifecycle so its result is dropped once the fragment is
    // gone; the host activity is passed as the error callback.
    ApiManager.createService(OrderApi.class)
        .getOrder(orderId)
        .compose(com.trello.rxlifecycle.RxLifecycle.bindFragment(lifecycle()))
        .subscribe(new Action1() {
          @Override
          public void call(Object o) {
            final OrderInfoResponse info = (OrderInfoResponse) o;
            model = new ChatPresenter((AbstractActivity) getActivity(), info, binding,
                chatUserId, isAdvisor, ChatActivityFragment.this);
            binding.setViewModel(model);
            // The adapter is made by the binding; make it now, before history or IM messages arrive.
            binding.executePendingBindings();
            // Shows the spinner until the first load finishes; false marks the initial load, while
            // pull-to-refresh passes true.
            binding.refreshLayout.setRefreshing(true);
            model.loadMessages(false);
          }
        }, (AbstractActivity) getActivity());
    binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Ignored until the order has loaded and the presenter exists.
        if (model != null){
          model.loadMessages(true);
        }
      }
    });
    binding.btnLogoutHint.setOnClickListener(new ConnectClickListener(this));
  }

  @Override
  public void onPause() {
    super.onPause();
    if (model != null) model.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (model != null) model.onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (model != null) model.release();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (model != null) model.handleActivityResult(requestCode, resultCode, data);
  }

  /**
   * Called by LogoutReceiver; disables sending and shows the reconnect hint, whose clicks
   * ConnectClickListener handles.
   */
  public void onLogout() {
    if(binding != null){
      binding.btnLogoutHint.setVisibility(View.VISIBLE);
      binding.moreButton.setEnabled(false);
      binding.sendText.setEnabled(false);
      binding.messageInput.setEnabled(false);
    }
  }
}
