/*
 * Binds a sent question entry: the avatar uses senderLabel, and the subtitle shows the receiver's
 * label, or a fixed fallback when it is null or empty. A tap opens the questionnaire screen for
 * the message's id.
 */
package com.gallazo.app.android.ui.chat.binder;

import android.content.Intent;
import android.text.TextUtils;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ChatQuestionSenderBinding;
import com.gallazo.app.android.ui.chat.bean.entry.QuestionChatViewEntry;
import com.gallazo.app.android.ui.question.view.AdvisorFillQuestionActivity;

public class QuestionSentBinder extends QuestionBaseBinder<ChatQuestionSenderBinding> {
    /**
     * Set during bind and read by createIntent, so bind must precede the first tap.
     */
    private QuestionChatViewEntry question;

    public QuestionSentBinder(ChatQuestionSenderBinding binding, boolean advisee, ClickListener clickListener) {
        super(binding, advisee, clickListener);
    }

    @Override
    public void bind(QuestionChatViewEntry questionChatViewEntry) {
        super.bind(questionChatViewEntry);
        question = questionChatViewEntry;

        binding.setAvatarUrl(senderLabel.key);

        // The advisee flag selects only the nickname resource; the subtitle rule is the same in
        // both branches.
        if (advisee) {
            binding.setNickname(context.getResources().getString(R.string.label_chat_item_advistor_2_advisee_question_sender));
            binding.setSubtitle(TextUtils.isEmpty(receiverLabel.label) ? "无名氏" : receiverLabel.label);
        } else {
            binding.setNickname(context.getResources().getString(R.string.label_chat_item_advisee_2_advistor_question_sender));
            binding.setSubtitle(TextUtils.isEmpty(receiverLabel.label) ? "无名氏" : receiverLabel.label);
        }
        binding.setQuestion(questionChatViewEntry.message);

    }

    @Override
    protected Intent createIntent() {
        // Always yields an intent with the extra "_id_questionnaire", so the listener is called on
        // every tap that passes the throttle.
        return new Intent(context, AdvisorFillQuestionActivity.class).putExtra("_id_questionnaire", question.message.getQuestionnareID());
    }
}
