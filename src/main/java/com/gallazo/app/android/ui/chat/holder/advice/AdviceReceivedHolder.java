/*
 * Holder version of the received advice row, with the same flow as its binder counterpart but
 * taking resources and context from itemView. bind stores the entry, starts its load, and fills
 * avatar, title, subtitle and advice from receiverLabel. A later tap calls createIntent, which
 * formats the stored ADVICE UrlBean with the message content, the session token and "ANDROID" into
 * a web view intent.
 */
package com.gallazo.app.android.ui.chat.holder.advice;

import android.content.Intent;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.AdviceReceiveItemBinding;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.ui.chat.bean.entry.AdviceChatViewEntry;
import com.gallazo.app.android.ui.common.activity.WebViewActivity;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

import io.realm.Realm;

public class AdviceReceivedHolder extends AdviceBaseHolder<AdviceReceiveItemBinding> {

    /**
     * Written by bind and read by createIntent; bind has to run first.
     */
    private AdviceChatViewEntry advice;

    public AdviceReceivedHolder(boolean advisee, AdviceReceiveItemBinding binding, BaseListAdapter.OnIntentClickListener listener) {
        super(advisee, binding, listener);
    }

    @Override
    public void bind(AdviceChatViewEntry adviceChatViewEntry) {
        advice = adviceChatViewEntry;
        super.bind(adviceChatViewEntry);
        binding.setAvatarUrl(receiverLabel.key);
        // The advisee flag chooses only the title string; the subtitle is the receiver label in
        // both branches.
        if (advisee) {
            binding.setTitle(itemView.getResources().getString(R.string.label_chat_item_advisee_2_advistor_advice_receiver));
            binding.setSubtitle(receiverLabel.label);
        } else {
            binding.setTitle(itemView.getResources().getString(R.string.label_chat_item_advistor_2_advisee_advice_receiver));
            binding.setSubtitle(receiverLabel.label);
        }
        binding.setAdvice(adviceChatViewEntry.message);

    }

    @Override
    protected Intent createIntent() {
        // Looks up the ADVICE UrlBean from the default Realm on every click. The instance is
        // closed once the URL is built.
        Realm realm = Realm.getDefaultInstance();
        String urlString;
        try {
            UrlBean url = realm.where(UrlBean.class).equalTo("module", "ADVICE").findFirst();
            // Returning null from inside try still closes the instance in finally.
            if (url == null) {
                return null;
            }
            // Formatted before close, since a managed Realm object cannot be read after its
            // instance closes.
            urlString = url.format(advice.message.getContent(), UserSession.getInstance().getToken(), "ANDROID");
        } finally {
            realm.close();
        }
        return WebViewActivity.newIntent(itemView.getContext(), urlString);
    }
}
