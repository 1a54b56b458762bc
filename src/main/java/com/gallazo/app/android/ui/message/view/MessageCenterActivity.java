/*
 * Shows the message center screen: onCreate inflates a data-bound layout, attaches a
 * MessagePresenter as its view model and adds dividers to the message list, and onDestroy releases
 * that presenter.
 */
package com.gallazo.app.android.ui.message.view;

import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.MessageCenterBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.message.viewmodel.MessagePresenter;
import com.gallazo.app.android.util.DividerFactory;

public class MessageCenterActivity extends AbstractActivity {
    private MessagePresenter model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageCenterBinding binding = (MessageCenterBinding) bindView(R.layout.activity_message_center);
        this.model = new MessagePresenter(this, binding);
        binding.setViewModel(this.model);
        // Applies the view model to the layout now instead of waiting for the next frame.
        binding.executePendingBindings();
        binding.messageList.addItemDecoration(DividerFactory.createDivider(this, 2, R.color.color_divider_topic));
    }

    @Override
    protected void onDestroy() {
        // The presenter is still null if onCreate did not get as far as assigning it.
        if (this.model != null) {
            this.model.release();
        }
        super.onDestroy();
    }
}
