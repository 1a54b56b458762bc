/*
 * Shows a list of messages. The intent carries a whole MessageResponse as JSON plus a system flag;
 * the flag picks the title, and the parsed messages are handed to a MessageListPresenter that is
 * bound as the layout's view model.
 */
package com.gallazo.app.android.ui.message.view;

import android.os.Bundle;

import com.google.gson.Gson;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.MessageListBinding;
import com.gallazo.app.android.network.response.MessageResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.message.viewmodel.MessageListPresenter;

public class MessageListActivity extends AbstractActivity {
    public static final String EXTRA_NAME_MESSAGES = "_messages";
    public static final String EXTRA_NAME_ISSYSTEM = "_isSystem";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageListBinding binding = (MessageListBinding) bindView(R.layout.activity_message_list);

        String messagesJson = getIntent().getStringExtra(EXTRA_NAME_MESSAGES);
        // Defaults to true, so an absent flag gives the system title.
        boolean isSystem = getIntent().getBooleanExtra(EXTRA_NAME_ISSYSTEM, true);
        if (isSystem) {
            setTitle(R.string.text_title_message_system);
        } else {
            setTitle(R.string.text_title_message_campaign);
        }
        Gson gson = new Gson();
        try {
            // If the JSON extra is missing, fromJson returns null and getMessages throws. That
            // failure and any parse failure are only printed, and the layout is left with no view
            // model.
            MessageResponse response = gson.fromJson(messagesJson, MessageResponse.class);
            binding.setViewModel(new MessageListPresenter(this, response.getMessages(), binding.messageList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
