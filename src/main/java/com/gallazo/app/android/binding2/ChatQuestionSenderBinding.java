/*
 * Binds one sent-question chat row: nickname, avatar URL, a question element, time and subtitle
 * are held here and written into the row's text and image views. Setters and observed question
 * changes record which inputs moved as bits in dirtyFlags and request a rebind. executeBindings
 * consumes those bits and formats the title and count strings from the question only when their
 * masks are hit. The static inflate and bind methods are the entry points, and bind rejects any
 * view without this layout's root tag.
 */
package com.gallazo.app.android.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.ui.chat.bean.QuestionNareElement;
import com.gallazo.app.android.widget.LoadImageView;

public class ChatQuestionSenderBinding extends android.databinding.ViewDataBinding  {
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The top line, icon and bottom line have no binding expression and are located by id into
     * slots 6, 7 and 8.
     */
    private final static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.bottom_line, 8);
    }
    // views
    public final LoadImageView avatar;
    public final View bottomLine;
    public final ImageView icon;
    public final TextView subtitleText;
    private final LinearLayout root;
    private final TextView countText;
    public final TextView timeText;
    public final TextView titleText;
    public final View topLine;
    // variables
    private String nickname;
    private String avatarUrl;
    private QuestionNareElement question;
    private String time;
    private String subtitle;
    public ChatQuestionSenderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills a 9-slot array from the view tree, with the root in slot 0; the avatar sits in
        // slot 5 here, so the slot order differs from the receive row.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatar = (LoadImageView) bindings[5];
        // Each view driven by an expression has its lookup tag nulled after mapping; the three
        // id-mapped views are left as found.
        this.avatar.setTag(null);
        this.bottomLine = (View) bindings[8];
        this.icon = (ImageView) bindings[7];
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.topLine = (View) bindings[6];
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // The constructor ends by flagging everything, so the first binding pass fills every view.
        invalidateAll();
    }
    /**
     * Bits: 0x1 question object, 0x2 nickname, 0x4 avatarUrl, 0x8 time, 0x10 subtitle; 0x40, 0x80
     * and 0x20 come from question property ids 19, 22 and 24; 0x100 is set only by invalidateAll.
     * The -1 start value never survives construction.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x100, which every mask in executeBindings includes, so
                // nothing pending is lost.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some change has not yet been written to the views.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unmatched ids return false and leave every field untouched; a matched id with a value of
        // another type throws on the cast.
        switch(variableId) {
            case 17:
                setNickname((String) variable);
                break;
            case 6:
                setAvatarUrl((String) variable);
                break;
            case 10:
                setQuestion((QuestionNareElement) variable);
                break;
            case 23:
                setTime((String) variable);
                break;
            case 18:
                setSubtitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNickname(String Nickname) {
        // The field is written before the bit is set, and executeBindings reads it only after
        // taking the same lock, so a pass that sees the bit reads this value.
        this.nickname = Nickname;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Fires a change for this variable's id to this binding's own listeners before the rebind
        // is requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public String getNickname() {
        return this.nickname;
    }
    public void setAvatarUrl(String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public String getAvatarUrl() {
        return this.avatarUrl;
    }
    public void setQuestion(QuestionNareElement Question) {
        // Registration happens before the field is assigned; observation moves to the new
        // question, and a replaced question stops sending changes here.
        updateRegistration(0, Question);
        this.question = Question;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public QuestionNareElement getQuestion() {
        return this.question;
    }
    public void setTime(String Time) {
        this.time = Time;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public String getTime() {
        return this.time;
    }
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public String getSubtitle() {
        return this.subtitle;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by setQuestion, so other slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return markQuestionDirty((QuestionNareElement) object, fieldId);
        }
        return false;
    }
    /**
     * Despite its name, the int is the changed property's id. Example: property 22 sets 0x80, and
     * 0x80 & 0x1c1 is non-zero, so only the count string and countText are refreshed. Id 0 sets
     * 0x1, which refreshes the title and counts. Unknown ids return false.
     */
    private boolean markQuestionDirty(QuestionNareElement question, int localFieldId) {
        final boolean dirty = true;
        switch (localFieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return dirty;
            }
            case 19: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return dirty;
            }
            case 22: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return dirty;
            }
            case 24: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return dirty;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed atomically; bits set by setters during the view updates
        // below stay for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read once, so a concurrent setter cannot give different views different
        // values within one pass.
        java.lang.String nicknameGet = nickname;
        java.lang.String avatarUrlGet = avatarUrl;
        java.lang.String countTextAndroidStringLabelChatItemQuestonCountCount = null;
        com.gallazo.app.android.ui.chat.bean.QuestionNareElement question = this.question;
        java.lang.String timeGet = time;
        java.lang.String subtitleGet = subtitle;
        java.lang.String questionTitle = null;
        int questionSingleCount = 0;
        java.lang.String titleTextAndroidStringLabelChatItemQuestionTitleTitle = null;
        int questionTextCount = 0;

        // 0x121 covers 0x1, 0x20 and 0x100. If the question is null, questionTitle stays null but
        // the title string is still formatted.
        if ((dirtyFlags & 0x121L) != 0) {

            if (question != null) {
                // read question.getTitle()
                questionTitle = question.getTitle();
            }
            // read @string/label_chat_item_question_title
            titleTextAndroidStringLabelChatItemQuestionTitleTitle = titleText.getResources().getString(R.string.label_chat_item_question_title, questionTitle);
        }
        // Hit by 0x20 alone, but the inner 0x1c1 test then fails, so nothing in this block runs
        // for a pure title change.
        if ((dirtyFlags & 0x1e1L) != 0) {

            if ((dirtyFlags & 0x1c1L) != 0) {

                // Without a question both counts stay 0 and the count label is formatted from
                // zeros.
                if (question != null) {
                    // read question.getTextCount()
                    questionTextCount = question.getTextCount();
                    // read question.getSingleCount()
                    questionSingleCount = question.getSingleCount();
                }
                // read @string/label_chat_item_queston_count
                countTextAndroidStringLabelChatItemQuestonCountCount = countText.getResources().getString(R.string.label_chat_item_queston_count, questionSingleCount, questionTextCount);
            }
        }
        // 0x104 means avatarUrl changed or a full refresh is pending; the URL may be null.
        if ((dirtyFlags & 0x104L) != 0) {
            BindingAdapters.setLoadImageUrl(this.avatar, avatarUrlGet);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            // nickname and subtitle feed a single adapter call, so either bit (0x2 or 0x10)
            // redraws subtitleText from both.
            BindingAdapters.setFormattedText(this.subtitleText, nicknameGet, subtitleGet);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {
            // Runs under exactly the mask that computed the count string above, so it never writes
            // the unset null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextAndroidStringLabelChatItemQuestonCountCount);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // Example: setTime alone leaves 0x8, which only 0x108 matches, so only timeText
            // changes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // Shares 0x121 with the title computation, so it always writes the freshly formatted
            // title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringLabelChatItemQuestionTitleTitle);
        }
    }
    public static ChatQuestionSenderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component applies.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatQuestionSenderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding DataBindingUtil creates for chat_fragment_item_question_sender.
        return (ChatQuestionSenderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.chat_fragment_item_question_sender, root, attachToRoot, bindingComponent);
    }
    public static ChatQuestionSenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatQuestionSenderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Not attached to any parent; routing through bind applies the root tag check.
        return bind(inflater.inflate(R.layout.chat_fragment_item_question_sender, null, false), bindingComponent);
    }
    public static ChatQuestionSenderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatQuestionSenderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Comparing from the literal side avoids a NullPointerException on untagged views, which
        // are rejected like any other wrong tag.
        if (!"layout/chat_fragment_item_question_sender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatQuestionSenderBinding(bindingComponent, view);
    }
}
