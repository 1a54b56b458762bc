/*
 * When the chat input's text changes, reads the current string and stores it on the binding's
 * presenter. If no presenter is set, it does nothing.
 */
package com.gallazo.app.android.binding2;

import android.databinding.adapters.TextViewBindingAdapter;

import com.gallazo.app.android.ui.chat.adapter.ChatPresenter;

class ChatInputWatcher implements android.databinding.InverseBindingListener {

final ChatFragmentBinding chatBinding;

ChatInputWatcher(final ChatFragmentBinding chatBinding){
	this.chatBinding = chatBinding;
}

@Override
public void onChange() {
	final String roomId = TextViewBindingAdapter.getTextString(chatBinding.messageInput);
	final ChatPresenter viewModel = chatBinding.viewModel;
	if (viewModel != null) {
		viewModel.setInputText(roomId);
	}
}
}
