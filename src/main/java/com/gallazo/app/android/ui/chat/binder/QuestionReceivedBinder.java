/*
 * Binds a received question entry and opens the questionnaire screen on a tap. bind stores the
 * entry, fills avatar and subtitle from receiverLabel, and picks the nickname text by role.
 * createIntent puts the stored message's questionnaire id into the extra that
 * AdvisorFillQuestionActivity is started with.
 */
package com.gallazo.app.android.ui.chat.binder;

import android.content.Intent;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ChatQuestionReceiveBinding;
import com.gallazo.app.android.ui.chat.bean.entry.QuestionChatViewEntry;
import com.gallazo.app.android.ui.question.view.AdvisorFillQuestionActivity;

public class QuestionReceivedBinder extends QuestionBaseBinder<ChatQuestionReceiveBinding> {
    /**
     * Kept for createIntent, which runs on a later tap, so bind must come first.
     */
    private QuestionChatViewEntry question;

    public QuestionReceivedBinder(ChatQuestionReceiveBinding binding, boolean advisee, ClickListener clickListener) {
        super(binding, advisee, clickListener);
    }

    @Override
    public void bind(QuestionChatViewEntry questionChatViewEntry) {
        question = questionChatViewEntry;
        super.bind(questionChatViewEntry);
        binding.setAvatarUrl(receiverLabel.key);

        if (advisee) {
            binding.setNickname(context.getResources().getString(R.string.label_chat_item_advisee_2_advistor_question_receiver));
            binding.setSubtitle(receiverLabel.label);
        } else {
            binding.setNickname(context.getResources().getString(R.string.label_chat_item_advistor_2_advisee_question_receiver));
            binding.setSubtitle(receiverLabel.label);
        }
        binding.setQuestion(questionChatViewEntry.message);
    }

    @Override
    protected Intent createIntent() {
        // Never returns null, so every tap that passes the throttle reaches the click listener.
        return new Intent(context, AdvisorFillQuestionActivity.class).putExtra("_id_questionnaire", question.message.getQuestionnareID());
    }
}
