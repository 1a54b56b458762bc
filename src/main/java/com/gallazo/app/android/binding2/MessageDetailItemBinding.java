/*
 * Binds a MessageItemViewModel to the item_message_detail layout, showing its send time in the
 * time view and its content in detail. It watches the item's sendTime and content ObservableFields
 * in slots 0 and 1. A change to either field, or a new item from setItem, raises bits in
 * dirtyFlags and requests a rebind. executeBindings snapshots and clears those bits, re-registers
 * the listeners on the current item, and rewrites only the views whose mask matches.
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

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.ui.message.viewmodel.MessageItemViewModel;

import org.threeten.bp.OffsetDateTime;

public class MessageDetailItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * tv_detail has no binding tag, so it is found by id into slot 3 and exposed as body.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView body;
    public final TextView detail;
    // 0x1: sendTime, 0x2: content, 0x4: item, 0x8: full rebind
    private long dirtyFlags = -1;
    private MessageItemViewModel mItem;
    private final LinearLayout root;
    private final TextView time;

    static {
        sViewsWithIds.put(R.id.tv_detail, 3);
    }

    public MessageDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observable slots: 0 for sendTime and 1 for content.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.time = (TextView) bindings[1];
        this.time.setTag(null);
        this.detail = (TextView) bindings[2];
        this.detail.setTag(null);
        // body is found by id rather than by tag, so unlike the other views it has no binding tag
        // to clear.
        this.body = (TextView) bindings[3];
        setRootTag(root);
        // Forces the first pass to fill time and detail even before an item arrives; with no item,
        // both receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is part of both masks 13 and 14, so a full rebind rewrites both views.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 14 is the only one this layout accepts.
            case 14:
                setItem((MessageItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(MessageItemViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x4 is also in both masks, so a new item refreshes both views and moves both
            // listeners to its fields.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public MessageItemViewModel getItem() {
        return this.mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds sendTime and slot 1 holds content, as registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return updateTimeField((ObservableField) object, fieldId);
            case 1:
                return updateDetailField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean updateTimeField(ObservableField<OffsetDateTime> observable, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change that ObservableField.set reports; returning true
            // asks the base class to rebind, and other ids are ignored.
            case 0:
                synchronized (this) {
                    // Bit 0x1 matches only mask 13, so only the time text is rewritten.
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean updateDetailField(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x2 matches only mask 14, so only the detail text is rewritten.
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass raise
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<OffsetDateTime> time = null;
        OffsetDateTime mboundView2 = null;
        ObservableField<String> detail = null;
        String str = null;
        MessageItemViewModel item = this.mItem;
        // 15 covers every bit; 13 is 0x8|0x4|0x1 for the time, and 14 is 0x8|0x4|0x2 for the
        // content. Example: a content change alone leaves 0x2, so only 14 matches and only detail
        // is rewritten.
        if ((15 & dirtyFlags) != 0) {
            if ((13 & dirtyFlags) != 0) {
                if (item != null) {
                    time = item.sendTime;
                } else {
                    time = null;
                }
                // Registering the current field, even a null one, replaces any listener left in
                // slot 0 on a previous item's sendTime.
                updateRegistration(0, time);
                if (time != null) {
                    mboundView2 = time.get();
                } else {
                    mboundView2 = null;
                }
            }
            if ((14 & dirtyFlags) != 0) {
                if (item != null) {
                    detail = item.content;
                } else {
                    detail = null;
                }
                // Slot 1 moves to the current item's content field, or is cleared when there is
                // none.
                updateRegistration(1, detail);
                if (detail != null) {
                    str = detail.get();
                } else {
                    str = null;
                }
            }
        }
        if ((13 & dirtyFlags) != 0) {
            // The pattern is read from the formatter_time_message string resource and passed to
            // setDateTimeText along with the possibly null time.
            BindingAdapters.setDateTimeText(this.time, this.time.getResources().getString(R.string.formatter_time_message), mboundView2);
        }
        if ((14 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.detail, str);
        }
    }

    /**
     * Uses the default DataBindingComponent.
     */
    public static MessageDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MessageDetailItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_message_detail, root, attachToRoot, bindingComponent);
    }

    public static MessageDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDetailItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_message_detail, null, false), bindingComponent);
    }

    public static MessageDetailItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_message_detail carries this tag; any other view makes bind throw.
        if ("layout/item_message_detail_0".equals(view.getTag())) {
            return new MessageDetailItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
