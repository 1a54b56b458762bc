/*
 * Holder version of the sent question row. The avatar comes from senderLabel, and the subtitle
 * shows the receiver's label, or a fixed fallback when it is null or empty. A tap opens the
 * questionnaire screen for the stored message.
 */
package com.gallazo.app.android.ui.chat.holder.question;

import android.content.Intent;
import android.text.TextUtils;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ChatQuestionSenderBinding;
import com.gallazo.app.android.ui.chat.bean.entry.QuestionChatViewEntry;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.question.view.AdvisorFillQuestionActivity;

public class QuestionSentHolder extends QuestionBaseHolder<ChatQuestionSenderBinding> {
    /**
     * Assigned in bind after the base load starts; createIntent reads it.
     */
    private QuestionChatViewEntry question;

    public QuestionSentHolder(boolean advisee, ChatQuestionSenderBinding binding, BaseListAdapter.OnIntentClickListener listener) {
        super(advisee, binding, listener);
    }

    @Override
    public void bind(QuestionChatViewEntry questionChatViewEntry) {
        super.bind(questionChatViewEntry);
        question = questionChatViewEntry;

        binding.setAvatarUrl(senderLabel.key);

        // Only the nickname resource depends on advisee; the subtitle rule is shared by both
        // branches.
        if (advisee) {
            binding.setNickname(itemView.getResources().getString(R.string.label_chat_item_advistor_2_advisee_question_sender));
            binding.setSubtitle(TextUtils.isEmpty(receiverLabel.label) ? "无名氏" : receiverLabel.label);
        } else {
            binding.setNickname(itemView.getResources().getString(R.string.label_chat_item_advisee_2_advistor_question_sender));
            binding.setSubtitle(TextUtils.isEmpty(receiverLabel.label) ? "无名氏" : receiverLabel.label);
        }
        binding.setQuestion(questionChatViewEntry.message);

    }

    @Override
    protected Intent createIntent() {
        // The intent is always non-null and carries the questionnaire id as an extra.
        return new Intent(itemView.getContext(), AdvisorFillQuestionActivity.class).putExtra("_id_questionnaire", question.message.getQuestionnareID());
    }
}
