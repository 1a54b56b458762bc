/*
 * Shows one message in full. It reads the message as JSON and a system flag from the launching
 * intent, picks the title from the flag, and puts the message content into the content text view.
 */
package com.gallazo.app.android.ui.message.view;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.MessageResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;

public class MessageDetailActivity extends AbstractActivity {

    public static final String EXTRA_NAME_MESSAGE = "_message";
    public static final String EXTRA_NAME_ISSYTEM = "_isSystem";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        Gson gson = new Gson();
        try {
            String messageJson = getIntent().getStringExtra(EXTRA_NAME_MESSAGE);
            // A missing flag counts as system, so only an explicit false gives the campaign title.
            boolean isSystem = getIntent().getBooleanExtra(EXTRA_NAME_ISSYTEM, true);
            if (isSystem) {
                setTitle(R.string.text_title_message_system);
            } else {
                setTitle(R.string.text_title_message_campaign);
            }
            MessageResponse.Message message = gson.fromJson(messageJson, MessageResponse.Message.class);
            TextView contentView = (TextView) findViewById(R.id.tv_content);
            // Gson returns null for a null JSON string, so without the extra the content view
            // stays empty. Parse errors are caught below and only printed.
            if (message != null) {
                contentView.setText(message.getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
