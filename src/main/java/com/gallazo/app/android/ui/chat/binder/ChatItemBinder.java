/*
 * Base for objects that render one chat entry into a data-binding layout and react to taps on it.
 * The constructor reads the context from the root view and subscribes a throttled click stream
 * that goes through ClickAction to onClicked. onClicked asks the subclass's createIntent for an
 * intent and hands a non-null one to the click listener. Subclasses fill the layout in bind, using
 * the sender and receiver labels set beforehand.
 */
package com.gallazo.app.android.ui.chat.binder;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.gallazo.app.android.ui.chat.holder.BaseMessageHolder;
import com.gallazo.app.android.ui.chat.bean.entry.ChatViewEntry;

import java.util.concurrent.TimeUnit;

public abstract class ChatItemBinder<T extends ViewDataBinding, D extends ChatViewEntry> {

    /**
     * Both labels start as an empty pair, and the setters ignore null, so subclasses can read .key
     * and .label without null checks.
     */
    protected BaseMessageHolder.LabelPair receiverLabel = new BaseMessageHolder.LabelPair("", "");
    protected BaseMessageHolder.LabelPair senderLabel = new BaseMessageHolder.LabelPair("", "");
    protected final T binding;
    protected final Context context;
    protected final boolean advisee;
    private final ClickListener clickListener;

    public T getBinding() {
        return binding;
    }

    /**
     * throttleFirst lets the first tap through and drops the rest for 2 seconds. For example, taps
     * at 0 s, 1.5 s and 2.1 s give two onClicked calls, at 0 s and 2.1 s.
     */
    public ChatItemBinder(T binding, boolean advisee, ClickListener clickListener) {
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        this.advisee = advisee;
        // A null listener becomes the shared default, which ignores clicks, so onClicked never
        // calls through null.
        this.clickListener = (clickListener == null) ? DefaultClickListener.getInstance() : clickListener;
        // Route clicks on the item's root view to onClicked
        RxView.clicks(binding.getRoot()).throttleFirst(2L, TimeUnit.SECONDS).subscribe(ClickAction.create(this, binding));
    }

    public BaseMessageHolder.LabelPair getSenderLabel() {
        return senderLabel;
    }

    public void setSenderLabel(BaseMessageHolder.LabelPair senderLabel) {
        if (senderLabel != null) {
            this.senderLabel = senderLabel;
        }
    }

    public BaseMessageHolder.LabelPair getReceiverLabel() {
        return receiverLabel;
    }

    public void setReceiverLabel(BaseMessageHolder.LabelPair receiverLabel) {
        if (receiverLabel != null) {
            this.receiverLabel = receiverLabel;
        }
    }

    public static class LabelPair {
        public final String key;
        public final String label;

        public LabelPair(String key, String label) {
            this.key = key;
            this.label = label;
        }
    }

    public interface ClickListener {
        void onClick(View v, Intent intent, ChatItemBinder binder);
    }

    // Used by the default listener: the click is ignored
    static void dispatchClick(View v, Intent intent, ChatItemBinder binder) {
    }

    /**
     * Runs for each tap that passes the throttle. A null from createIntent, as text and timeline
     * rows return, means the tap does nothing.
     */
    final void onClicked(ViewDataBinding binding, Void v) {
        Intent intent = createIntent();
        if (intent != null) {
            clickListener.onClick(binding.getRoot(), intent, this);
        }
    }

    protected abstract Intent createIntent();

    abstract public void bind(D entry);
}
