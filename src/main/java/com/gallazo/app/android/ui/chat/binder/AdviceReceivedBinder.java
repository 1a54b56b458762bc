/*
 * Binds a received advice entry to its layout and turns a tap into an in-app web page. bind keeps
 * the entry in a field, starts its load through the base class, and fills avatar, title, subtitle
 * and advice from receiverLabel. A later tap reaches createIntent, which formats the stored ADVICE
 * UrlBean with the message content, the session token and "ANDROID". The result is passed to
 * WebViewActivity as its URL.
 */
package com.gallazo.app.android.ui.chat.binder;

import android.content.Intent;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.AdviceReceiveItemBinding;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.ui.chat.bean.entry.AdviceChatViewEntry;
import com.gallazo.app.android.ui.common.activity.WebViewActivity;

import io.realm.Realm;

public class AdviceReceivedBinder extends AdviceBaseBinder<AdviceReceiveItemBinding> {

    /**
     * Set by bind and read by createIntent, so bind must run before the first tap.
     */
    private AdviceChatViewEntry advice;

    public AdviceReceivedBinder(AdviceReceiveItemBinding binding, boolean advisee, ClickListener clickListener) {
        super(binding, advisee, clickListener);
    }

    @Override
    public void bind(AdviceChatViewEntry adviceChatViewEntry) {
        advice = adviceChatViewEntry;
        super.bind(adviceChatViewEntry);
        binding.setAvatarUrl(receiverLabel.key);
        // Only the title resource differs between the two branches; the subtitle is the receiver
        // label either way.
        if (advisee) {
            binding.setTitle(context.getResources().getString(R.string.label_chat_item_advisee_2_advistor_advice_receiver));
            binding.setSubtitle(receiverLabel.label);
        } else {
            binding.setTitle(context.getResources().getString(R.string.label_chat_item_advistor_2_advisee_advice_receiver));
            binding.setSubtitle(receiverLabel.label);
        }
        binding.setAdvice(adviceChatViewEntry.message);

    }

    @Override
    protected Intent createIntent() {
        // Looks up the ADVICE UrlBean from the default Realm on each click and closes the instance
        // after formatting.
        Realm realm = Realm.getDefaultInstance();
        String urlString;
        try {
            UrlBean url = realm.where(UrlBean.class).equalTo("module", "ADVICE").findFirst();
            // No ADVICE row is stored: returning here still runs the finally block, and onClicked
            // then skips the listener because the intent is null.
            if (url == null) {
                return null;
            }
            // Formatted inside try because url is a managed Realm object, which can no longer be
            // read once the instance is closed.
            urlString = url.format(advice.message.getContent(), UserSession.getInstance().getToken(), "ANDROID");
        } finally {
            realm.close();
        }
        return WebViewActivity.newIntent(context, urlString);
    }
}
