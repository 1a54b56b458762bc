/*
 * Binds one sent text message row from three inputs: avatar URL, TextElement and time. Setters OR
 * a bit per input into dirtyFlags, and a notification from the observed TextElement can add the
 * element's bit. executeBindings applies only the views whose masks are hit. It has the same flag
 * scheme as the received text row, but the avatar and content occupy swapped slots in the view
 * array. Construction goes through inflate or bind, which insist on this layout's root tag.
 */
package com.gallazo.app.android.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.ui.chat.bean.TextElement;
import com.gallazo.app.android.widget.LoadImageView;

public class ChatTextSentBinding extends android.databinding.ViewDataBinding  {
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 and 5 hold the top and bottom lines, located by id because they carry no
     * expressions.
     */
    private final static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 4);
        sViewsWithIds.put(R.id.bottom_line, 5);
    }
    // views
    public final LoadImageView avatar;
    public final View bottomLine;
    private final LinearLayout root;
    public final TextView contentText;
    public final TextView timeText;
    public final View topLine;
    // variables
    private String avatarUrl;
    private TextElement textElement;
    private String time;
    public ChatTextSentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Root in slot 0, time in 1, content in 2 and avatar in 3; the order is the reverse of the
        // received row's slots 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatar = (LoadImageView) bindings[3];
        // Views with expressions have their mapping tag nulled; the two id-mapped lines are not
        // touched.
        this.avatar.setTag(null);
        this.bottomLine = (View) bindings[5];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.topLine = (View) bindings[4];
        // Attaches this binding to its root view.
        setRootTag(root);
        // A full-refresh flag at construction end means every view is written on the first pass.
        invalidateAll();
    }
    /**
     * 0x1 textElement, 0x2 avatarUrl, 0x4 time and 0x8 refresh-all; all reads and writes hold the
     * lock on this.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the pending bits with 0x8, which all three masks include.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero while any change is still unwritten.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A known id calls its setter; an unknown id returns false, and a mistyped value throws on
        // the cast.
        switch(variableId) {
            case 6:
                setAvatarUrl((String) variable);
                break;
            case 10:
                setTextElement((TextElement) variable);
                break;
            case 23:
                setTime((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAvatarUrl(String AvatarUrl) {
        // Field first, bit second, so a pass that sees 0x2 sees this URL.
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public String getAvatarUrl() {
        return this.avatarUrl;
    }
    public void setTextElement(TextElement TextElement) {
        // Observation is switched to the new element before storing it, so only the current
        // element can trigger onFieldChange.
        updateRegistration(0, TextElement);
        this.textElement = TextElement;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public TextElement getTextElement() {
        return this.textElement;
    }
    public void setTime(String Time) {
        this.time = Time;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public String getTime() {
        return this.time;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0, the text element, is the only observed object.
                return markTextElementDirty((TextElement) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 marks 0x1 and asks for a rebind; a notification for any specific property
     * returns false and leaves contentText as it was.
     */
    private boolean markTextElementDirty(TextElement TextElement, int localFieldId) {
        final boolean dirty = true;
        switch (localFieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return dirty;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock; bits set during the view updates persist
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String avatarUrlGet = avatarUrl;
        com.gallazo.app.android.ui.chat.bean.TextElement textElement = this.textElement;
        java.lang.String timeGet = time;
        java.lang.String textElementContent = null;

        // With a null element the content stays null and is set as such on contentText.
        if ((dirtyFlags & 0x9L) != 0) {

            if (textElement != null) {
                // read textElement.getContent()
                textElementContent = textElement.getContent();
            }
        }
        // 0xa = 0x8 | 0x2. Example: setTime alone gives 0x4, which misses this mask and 0x9 but
        // meets 0xc.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setLoadImageUrl(this.avatar, avatarUrlGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, textElementContent);
        }
        // Only time changes or a full refresh reach timeText.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeGet);
        }
    }
    public static ChatTextSentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatTextSentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding DataBindingUtil makes for the sent-text layout.
        return (ChatTextSentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.chat_fragment_item_text_sent, root, attachToRoot, bindingComponent);
    }
    public static ChatTextSentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatTextSentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated unattached with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.chat_fragment_item_text_sent, null, false), bindingComponent);
    }
    public static ChatTextSentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatTextSentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or null root tag throws, so a mismatched view never reaches the constructor.
        if (!"layout/chat_fragment_item_text_sent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatTextSentBinding(bindingComponent, view);
    }
}
