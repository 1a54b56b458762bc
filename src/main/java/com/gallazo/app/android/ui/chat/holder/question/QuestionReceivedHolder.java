/*
 * Holder version of the received question row. bind fills avatar and subtitle from receiverLabel,
 * chooses the nickname string by role, and keeps the entry so a tap can open
 * AdvisorFillQuestionActivity with the message's questionnaire id.
 */
package com.gallazo.app.android.ui.chat.holder.question;

import android.content.Intent;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ChatQuestionReceiveBinding;
import com.gallazo.app.android.ui.chat.bean.entry.QuestionChatViewEntry;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.question.view.AdvisorFillQuestionActivity;

public class QuestionReceivedHolder extends QuestionBaseHolder<ChatQuestionReceiveBinding> {
    /**
     * Needed by createIntent after binding, so bind must run first.
     */
    private QuestionChatViewEntry question;

    public QuestionReceivedHolder(boolean advisee, ChatQuestionReceiveBinding binding, BaseListAdapter.OnIntentClickListener listener) {
        super(advisee, binding, listener);
    }

    @Override
    public void bind(QuestionChatViewEntry questionChatViewEntry) {
        question = questionChatViewEntry;
        super.bind(questionChatViewEntry);
        binding.setAvatarUrl(receiverLabel.key);

        if (advisee) {
            binding.setNickname(itemView.getResources().getString(R.string.label_chat_item_advisee_2_advistor_question_receiver));
            binding.setSubtitle(receiverLabel.label);
        } else {
            binding.setNickname(itemView.getResources().getString(R.string.label_chat_item_advistor_2_advisee_question_receiver));
            binding.setSubtitle(receiverLabel.label);
        }
        binding.setQuestion(questionChatViewEntry.message);
    }

    @Override
    protected Intent createIntent() {
        // Always returns an intent that carries the questionnaire id under "_id_questionnaire".
        return new Intent(itemView.getContext(), AdvisorFillQuestionActivity.class).putExtra("_id_questionnaire", question.message.getQuestionnareID());
    }
}
