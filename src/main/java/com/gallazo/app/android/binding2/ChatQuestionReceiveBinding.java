/*
 * Binds one received-question chat row to five values: nickname, avatar URL, a question element,
 * time and subtitle. Each setter stores its value, ORs one bit into dirtyFlags and asks for a
 * rebind. Property changes on the observed question arrive through onFieldChange and set further
 * bits. executeBindings takes the accumulated bits and clears them under the instance lock, then
 * touches only the views whose masks intersect them. Instances come from inflate or bind, which
 * check the root view's layout tag before the constructor maps the views.
 */
package com.gallazo.app.android.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.ui.chat.bean.QuestionNareElement;
import com.gallazo.app.android.widget.LoadImageView;

public class ChatQuestionReceiveBinding extends android.databinding.ViewDataBinding  {
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression, found by resource id and placed in slots 6 to 9 of the
     * bindings array; unlike the bound views, their tags are not cleared.
     */
    private final static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 6);
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.bottom_line, 9);
    }
    // views
    public final LoadImageView avatar;
    public final View bottomLine;
    public final ImageView icon;
    public final TextView subtitleText;
    private final LinearLayout root;
    private final TextView countText;
    public final RelativeLayout contentLayout;
    public final TextView timeText;
    public final TextView titleText;
    public final View topLine;
    // variables
    private String nickname;
    private String avatarUrl;
    private QuestionNareElement question;
    private String time;
    private String subtitle;
    /**
     * Expects the root of the matching layout; bind checks its tag before calling this.
     */
    public ChatQuestionReceiveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the hierarchy under root and fills a 10-slot array; slot 0 is the
        // root, the bound views take the low slots and the id-mapped views slots 6 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.avatar = (LoadImageView) bindings[2];
        // Bound views have their lookup tag cleared once picked up; the id-mapped views at 6 to 9
        // keep theirs.
        this.avatar.setTag(null);
        this.bottomLine = (View) bindings[9];
        this.icon = (ImageView) bindings[8];
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.countText = (TextView) bindings[5];
        this.countText.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[7];
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.topLine = (View) bindings[6];
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Called last, after every view field is assigned, so the first pass has all views
        // available and refreshes each of them.
        invalidateAll();
    }
    /**
     * Bit layout: 0x1 question replaced or fully changed, 0x2 nickname, 0x4 avatarUrl, 0x8 time,
     * 0x10 subtitle, 0x20/0x40/0x80 question property ids 24/19/22, 0x100 refresh everything. The
     * initial -1 is overwritten by invalidateAll in the constructor, and every access holds the
     * lock on this.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x100 appears in every mask used by executeBindings,
                // so any other pending bits add nothing.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a setter, a question change or invalidateAll has set a bit that no
            // executeBindings pass has yet consumed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Maps a numeric variable id to its setter; a value of the wrong type fails the cast with
        // ClassCastException, and an unknown id returns false with no state changed.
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
        // Stored before the bit is set under the lock, so a binding pass that later sees the bit
        // under the same lock also sees this value.
        this.nickname = Nickname;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear about the variable, then a pass is scheduled; the view
        // itself is only touched in executeBindings.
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
        // Moves the observer in local slot 0 from the previous question to this one, so the new
        // object's changes reach onFieldChange with localFieldId 0 and the old object's no longer
        // do.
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
        switch (localFieldId) {
            case 0 :
                return markQuestionDirty((QuestionNareElement) object, fieldId);
        }
        return false;
    }
    /**
     * The second parameter actually carries the question's property id. Id 0, meaning a
     * whole-object change, sets 0x1, which sits in both the title and count masks. Ids 19 and 22
     * reach only the count mask and id 24 only the title mask. Any other id returns false, so no
     * rebind follows.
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
        // The flags are read and reset in one locked step, so a setter that runs while views are
        // updated sets a fresh bit that survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same values.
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

        // 0x121 is 0x100, 0x20 and 0x1: after invalidateAll, a question replacement or property
        // 24. With a null question the format argument stays null, but the title string is still
        // rebuilt.
        if ((dirtyFlags & 0x121L) != 0) {

            if (question != null) {
                // read question.getTitle()
                questionTitle = question.getTitle();
            }
            // read @string/label_chat_item_question_title
            titleTextAndroidStringLabelChatItemQuestionTitleTitle = titleText.getResources().getString(R.string.label_chat_item_question_title, questionTitle);
        }
        // The outer mask also holds 0x20. With flags of exactly 0x20 the outer test passes, but
        // 0x20 & 0x1c1 is 0, so the counts are not recomputed and countText is left alone.
        if ((dirtyFlags & 0x1e1L) != 0) {

            if ((dirtyFlags & 0x1c1L) != 0) {

                // A null question leaves both counts at 0, so the count string is formatted with 0
                // and 0.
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
        // Example: after only setAvatarUrl the flags are 0x4, which meets 0x104 and none of the
        // other masks, so just the avatar reloads.
        if ((dirtyFlags & 0x104L) != 0) {
            BindingAdapters.setLoadImageUrl(this.avatar, avatarUrlGet);
        }
        // One adapter call takes both nickname and subtitle, so a change to either (0x2 or 0x10)
        // reapplies both.
        if ((dirtyFlags & 0x112L) != 0) {
            BindingAdapters.setFormattedText(this.subtitleText, nicknameGet, subtitleGet);
        }
        // Uses the same mask as the count computation, so the string set here was always just
        // computed and is never the null initializer.
        if ((dirtyFlags & 0x1c1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextAndroidStringLabelChatItemQuestonCountCount);
        }
        // Example: after only setTime the flags are 0x8, so timeText is the only view updated.
        if ((dirtyFlags & 0x108L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringLabelChatItemQuestionTitleTitle);
        }
    }
    /**
     * Uses the default binding component.
     */
    public static ChatQuestionReceiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatQuestionReceiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and hands back its binding, which the cast expects
        // to be this class.
        return (ChatQuestionReceiveBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.chat_fragment_item_question_recevie, root, attachToRoot, bindingComponent);
    }
    public static ChatQuestionReceiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatQuestionReceiveBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.chat_fragment_item_question_recevie, null, false), bindingComponent);
    }
    public static ChatQuestionReceiveBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatQuestionReceiveBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a view with a null tag also fails here; any view not
        // tagged as this layout's root throws before a binding is built.
        if (!"layout/chat_fragment_item_question_recevie_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatQuestionReceiveBinding(bindingComponent, view);
    }
}
