/*
 * Base for view holders that render one chat entry through a data-binding layout. It adds a role
 * flag and sender and receiver labels to the BindingViewHolder it extends. Subclasses read the
 * labels in bind, so the labels should be set before binding. The setters ignore null, so each
 * label always holds a pair, starting with empty strings.
 */
package com.gallazo.app.android.ui.chat.holder;

import android.databinding.ViewDataBinding;

import com.gallazo.app.android.ui.chat.bean.entry.ChatViewEntry;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.common.adapter.BindingAdapter;

public abstract class BaseMessageHolder<T extends ChatViewEntry, D extends ViewDataBinding> extends BindingAdapter.BindingViewHolder<T, D> {

    protected LabelPair receiverLabel = new LabelPair("", "");
    protected LabelPair senderLabel = new LabelPair("", "");
    public final boolean advisee;

    public BaseMessageHolder(boolean advisee, D binding, BaseListAdapter.OnIntentClickListener listener) {
        super(binding, listener);
        this.advisee = advisee;
    }

    public LabelPair getSenderLabel() {
        return senderLabel;
    }

    public void setSenderLabel(LabelPair senderLabel) {
        if (senderLabel != null) {
            this.senderLabel = senderLabel;
        }
    }

    public LabelPair getReceiverLabel() {
        return receiverLabel;
    }

    public void setReceiverLabel(LabelPair receiverLabel) {
        if (receiverLabel != null) {
            this.receiverLabel = receiverLabel;
        }
    }

    /**
     * Key and display label pair: subclasses use key as the avatar URL and label as the subtitle
     * text.
     */
    public static class LabelPair {
        public final String key;
        public final String label;

        public LabelPair(String key, String label) {
            this.key = key;
            this.label = label;
        }
    }
}
