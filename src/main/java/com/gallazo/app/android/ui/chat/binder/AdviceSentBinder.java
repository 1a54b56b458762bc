/*
 * Binds a sent advice entry and opens the advice web page on a tap. Unlike the received variant,
 * the avatar comes from senderLabel, while the subtitle still shows the receiver's label. When
 * that label is null or empty, a fixed fallback text is shown instead. Tap handling matches the
 * received binder: the entry stored by bind feeds createIntent.
 */
package com.gallazo.app.android.ui.chat.binder;

import android.content.Intent;
import android.text.TextUtils;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.AdviceSenderItemBinding;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.ui.chat.bean.entry.AdviceChatViewEntry;
import com.gallazo.app.android.ui.common.activity.WebViewActivity;

import io.realm.Realm;

public class AdviceSentBinder extends AdviceBaseBinder<AdviceSenderItemBinding> {
    /**
     * Assigned in bind after the base load starts; createIntent reads it, so bind has to come
     * first.
     */
    private AdviceChatViewEntry advice;

    public AdviceSentBinder(AdviceSenderItemBinding binding, boolean advisee, ClickListener clickListener) {
        super(binding, advisee, clickListener);
    }

    @Override
    public void bind(AdviceChatViewEntry adviceChatViewEntry) {
        super.bind(adviceChatViewEntry);
        advice = adviceChatViewEntry;

        binding.setAvatarUrl(senderLabel.key);
        // The advisee flag picks only the title resource; both branches set the same subtitle.
        if (advisee) {
            binding.setTitle(context.getResources().getString(R.string.label_chat_item_advistor_2_advisee_advice_sender));
            // TextUtils.isEmpty is true for both null and "", so the default LabelPair("", "")
            // shows the fallback text.
            binding.setSubtitle(TextUtils.isEmpty(receiverLabel.label) ? "无名氏" : receiverLabel.label);
        } else {
            binding.setTitle(context.getResources().getString(R.string.label_chat_item_advisee_2_advistor_advice_sender));
            binding.setSubtitle(TextUtils.isEmpty(receiverLabel.label) ? "无名氏" : receiverLabel.label);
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
            // Null means no ADVICE row is stored; finally still closes the instance, and the tap
            // ends without an intent.
            if (url == null) {
                return null;
            }
            // Built before the finally block runs, because the managed url cannot be read after
            // realm.close.
            urlString = url.format(advice.message.getContent(), UserSession.getInstance().getToken(), "ANDROID");
        } finally {
            realm.close();
        }
        return WebViewActivity.newIntent(context, urlString);
    }
}
