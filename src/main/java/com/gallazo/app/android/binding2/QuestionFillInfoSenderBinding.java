/*
 * Binds a sender-info row to an OrderViewModel. setItem stores the model, listeners on four
 * ObservableFields set bits in dirtyFlags, and executeBindings copies only the dirty values into
 * the avatar and three text views. The bits are 0x1 topicTitle, 0x2 title, 0x4 avatar, 0x8 name,
 * 0x10 the item variable and 0x20 full invalidation, and each view's mask is its field bit plus
 * 0x30. The views do not share names with their fields: hintText shows name, labelText shows title
 * and contentText shows topicTitle. Construction goes through inflate or bind, which check the
 * root tag and schedule a first full pass.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.ui.question.editor.OrderViewModel;

public class QuestionFillInfoSenderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are looked up by id; all five come from binding tags.
        sViewsWithIds = null;
    }

    private final SimpleDraweeView avatar;
    private final TextView contentText;
    private final TextView hintText;
    private final TextView labelText;
    private final LinearLayout container;
    private OrderViewModel item;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 0x20. Every access is under
     * synchronized(this), because the listeners set bits while executeBindings clears them.
     */
    private long dirtyFlags = -1;

    public QuestionFillInfoSenderBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, matching the updateRegistration calls: 0 topicTitle, 1 title, 2
        // avatar, 3 name.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough, because every mask used in executeBindings includes it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                // Any object other than an OrderViewModel passed under id 14 fails this cast with
                // a ClassCastException.
                setItem((OrderViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Marks 0x10, which is part of all four masks, so a new model causes every field to be reread
     * and re-registered; with null, every view receives null.
     */
    public void setItem(OrderViewModel Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public OrderViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is topicTitle even though its handler is named onChangeContent, because
        // contentText is the view that displays it.
        switch (localFieldId) {
            case 0:
                return onChangeContent((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeLabel((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeAvatar((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only fieldId 0, the id an ObservableField reports when set; the 0x1 bit then selects
     * the 0x31 branch of executeBindings.
     */
    private boolean onChangeContent(ObservableField<String> Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLabel(ObservableField<String> Label, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAvatar(ObservableField<String> Avatar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHint(ObservableField<String> Hint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears under the lock, so changes made during the pass set new bits for a
        // later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemAvatarGet = null;
        String itemNameGet = null;
        ObservableField<String> itemName = null;
        String itemLabelGet = null;
        ObservableField<String> itemLabel = null;
        ObservableField<String> itemTopicTitle = null;
        String itemTopicTitleGet = null;
        OrderViewModel item = this.item;
        ObservableField<String> itemAvatar = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: item.name.set("x") raises only 0x8. Since 0x8 & 0x38 matches, hintText is
            // updated, while 0x31, 0x32 and 0x34 all miss and the other three views keep their
            // content.
            if ((dirtyFlags & 0x31L) != 0) {
                if (item != null) {
                    // read item.topicTitle
                    itemTopicTitle = item.topicTitle;
                }
                // Points slot 0 at the current topicTitle, or unregisters it when the item or
                // field is null, so the fields of a replaced model stop triggering rebinds.
                updateRegistration(0, itemTopicTitle);

                if (itemTopicTitle != null) {
                    // read item.topicTitle.get()
                    itemTopicTitleGet = itemTopicTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (item != null) {
                    // read item.title
                    itemLabel = item.title;
                }
                updateRegistration(1, itemLabel);

                if (itemLabel != null) {
                    // read item.title.get()
                    itemLabelGet = itemLabel.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.avatar;
                }
                updateRegistration(2, itemAvatar);

                if (itemAvatar != null) {
                    // read item.avatar.get()
                    itemAvatarGet = itemAvatar.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
                updateRegistration(3, itemName);

                if (itemName != null) {
                    // read item.name.get()
                    itemNameGet = itemName.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A null URL is passed on unchanged when the item or its avatar field is null.
            BindingAdapters.setImageUrl(this.avatar, itemAvatarGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, itemNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, itemLabelGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, itemTopicTitleGet);
        }
    }

    public static QuestionFillInfoSenderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionFillInfoSenderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding registered for item_question_fill_info_sender, hence
        // the cast.
        return (QuestionFillInfoSenderBinding) DataBindingUtil.inflate(inflater, R.layout.item_question_fill_info_sender, root, attachToRoot, bindingComponent);
    }

    public static QuestionFillInfoSenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionFillInfoSenderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the result through bind.
        return bind(inflater.inflate(R.layout.item_question_fill_info_sender, null, false), bindingComponent);
    }

    public static QuestionFillInfoSenderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionFillInfoSenderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views without the tag "layout/item_question_fill_info_sender_0" throw instead of being
        // mapped.
        if (!"layout/item_question_fill_info_sender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionFillInfoSenderBinding(bindingComponent, view);
    }
}
