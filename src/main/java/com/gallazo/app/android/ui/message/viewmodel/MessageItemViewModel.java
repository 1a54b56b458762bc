/*
 * Builds the bindable state for one action-message row. It copies the send time and content into
 * observable fields and schedules a check that shows or hides the row's body view depending on how
 * many lines the detail text takes.
 */
package com.gallazo.app.android.ui.message.viewmodel;

import android.databinding.ObservableField;
import android.view.View;
import android.widget.TextView;

import com.gallazo.app.android.binding2.MessageDetailItemBinding;
import com.gallazo.app.android.network.response.MessageResponse;

import org.threeten.bp.OffsetDateTime;

public class MessageItemViewModel {
    /**
     * Observable so the bound layout updates when a value is set; both fields stay empty for a
     * null message.
     */
    public ObservableField<OffsetDateTime> sendTime = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    private MessageResponse.Message message;

    public MessageItemViewModel(MessageResponse.Message message, MessageDetailItemBinding binding) {
        this.message = message;
        if (message != null) {
            this.sendTime.set(message.getSendTime());
            this.content.set(message.getContent());
            // The line count is only known after layout, so the toggle runs posted
            ExpandToggle toggle = new ExpandToggle(binding.detail, binding.body);
            binding.detail.post(toggle);
            binding.detail.getLineCount();
            if (message.getType().equalsIgnoreCase("VIEW_ORDER") && message.getParameter().get("content") != null) {
            }
        }
    }

    /**
     * Holds both views so the line-count check can run later from the detail view's message queue.
     */
    static class ExpandToggle implements Runnable {
        TextView contentView;
        TextView expandView;

        public ExpandToggle(TextView contentView, TextView expandView) {
            this.contentView = contentView;
            this.expandView = expandView;
        }

        @Override
        public void run() {
            // The expand toggle is shown only from five lines on
            if (contentView.getLineCount() < 5) {
                // For example, four lines hide the body view and exactly five lines show it.
                expandView.setVisibility(View.GONE);
            } else {
                expandView.setVisibility(View.VISIBLE);
            }
        }
    }
}
