/*
 * Binds a SenderMessageViewModel to the item_message_order layout. avatar drives the drawee image,
 * subtitle and content fill two text views, sendTime is formatted into a third, and the read flag
 * sets the dot image's visibility. Four ObservableFields of the item are watched in slots 0 to 3,
 * and each change raises its own bit in dirtyFlags so that the next executeBindings rewrites only
 * that view. setItem and invalidateAll raise bits shared by every mask, which refreshes all five
 * views.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.ui.message.viewmodel.SenderMessageViewModel;

import org.threeten.bp.OffsetDateTime;

public class MessageOrderItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * layout_icon has no binding tag, so it is found by id into slot 6 and exposed as container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout container;
    private final SimpleDraweeView mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private SenderMessageViewModel mItem;
    // 0x1: sendTime, 0x2: iconUrl, 0x4: title, 0x8: time, 0x10: item, 0x20: full rebind
    private long dirtyFlags = -1;
    private final RelativeLayout root;

    static {
        sViewsWithIds.put(R.id.layout_icon, 6);
    }

    public MessageOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 observable slots: 0 for sendTime, 1 for avatar, 2 for subtitle and 3 for content.
        super(bindingComponent, root, 4);
        // Seven views: slots 0 to 5 are found by binding tag, and slot 6 through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[6];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces the first pass to fill every view before an item is set; with no item, the texts
        // and image URL are null and the dot is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is in every mask of executeBindings, so it alone rewrites every view.
            this.dirtyFlags = 32;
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
                setItem((SenderMessageViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(SenderMessageViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x10 is also in every mask, so a new item refreshes all views, rereads read and
            // re-registers all four listeners.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public SenderMessageViewModel getItem() {
        return this.mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls (0 sendTime, 1 avatar, 2 subtitle, 3 content),
        // and each helper raises bit 1 << slot.
        switch (localFieldId) {
            case 0:
                return updateTimeField((ObservableField) object, fieldId);
            case 1:
                return updateIconField((ObservableField) object, fieldId);
            case 2:
                return updateTitleField((ObservableField) object, fieldId);
            case 3:
                return updateDetailField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean updateTimeField(ObservableField<OffsetDateTime> observable, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change that ObservableField.set reports; returning true
            // schedules a rebind, and other ids are ignored.
            case 0:
                synchronized (this) {
                    // Bit 0x1 matches only mask 49, so only the time text is rewritten.
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean updateIconField(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x2 matches only mask 50, so only the drawee is reloaded.
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean updateTitleField(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x4 matches only mask 52, so only mboundView3 is rewritten from
                    // subtitle.
                    this.dirtyFlags |= 4;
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
                    // Bit 0x8 matches only mask 56, so only mboundView4 is rewritten from content.
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        int dotVisibility;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a field change during this pass raises bits
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<OffsetDateTime> time = null;
        SenderMessageViewModel item = this.mItem;
        OffsetDateTime sendTime = null;
        String title = null;
        String str = null;
        String str2 = null;
        // 63 covers all six bits, and each sub-mask is one field bit plus 0x30 for item and full
        // rebind. Example: a subtitle change alone leaves 0x4, so 52 (0x34) matches while 49, 48,
        // 50 and 56 do not; only mboundView3 is rewritten.
        if ((63 & dirtyFlags) != 0) {
            ObservableField<String> icon;
            if ((49 & dirtyFlags) != 0) {
                if (item != null) {
                    time = item.sendTime;
                }
                // Registering the current field, even a null one, replaces any listener left in
                // slot 0 on a previous item's sendTime.
                updateRegistration(0, time);
                if (time != null) {
                    sendTime = time.get();
                }
            }
            if ((48 & dirtyFlags) != 0) {
                boolean read;
                if (item != null) {
                    // read is a plain boolean, so it is picked up only on the item or full-rebind
                    // bits (48 = 0x30); a null item counts as unread.
                    read = item.read;
                } else {
                    read = false;
                }
                if ((48 & dirtyFlags) != 0) {
                    if (read) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // Read gives the dot image 0 (View.VISIBLE); unread gives 4 (View.INVISIBLE).
                if (read) {
                    dotVisibility = 0;
                } else {
                    dotVisibility = 4;
                }
            } else {
                // Only gives the variable a value; it is applied under mask 48, where the branch
                // above has already chosen it.
                dotVisibility = 0;
            }
            if ((50 & dirtyFlags) != 0) {
                if (item != null) {
                    icon = item.avatar;
                } else {
                    icon = null;
                }
                updateRegistration(1, icon);
                if (icon != null) {
                    str = icon.get();
                }
            }
            if ((52 & dirtyFlags) != 0) {
                ObservableField<String> title2;
                if (item != null) {
                    // The mboundView3 text comes from subtitle, watched in slot 2.
                    title2 = item.subtitle;
                } else {
                    title2 = null;
                }
                updateRegistration(2, title2);
                if (title2 != null) {
                    title = title2.get();
                }
            }
            if ((56 & dirtyFlags) != 0) {
                ObservableField<String> detail;
                if (item != null) {
                    // The mboundView4 text comes from content, watched in slot 3.
                    detail = item.content;
                } else {
                    detail = null;
                }
                updateRegistration(3, detail);
                if (detail != null) {
                    str2 = detail.get();
                }
            }
        } else {
            dotVisibility = 0;
        }
        // Each view is written under the same mask that read its value, so a local left null by an
        // unmatched mask never reaches a view.
        if ((50 & dirtyFlags) != 0) {
            BindingAdapters.setImageUrl(this.mboundView1, str);
        }
        if ((48 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(dotVisibility);
        }
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, str2);
        }
        if ((49 & dirtyFlags) != 0) {
            // The pattern comes from the formatter_time_message string resource, and a null
            // sendTime is passed through as it is.
            BindingAdapters.setDateTimeText(this.mboundView5, this.mboundView5.getResources().getString(R.string.formatter_time_message), sendTime);
        }
    }

    /**
     * Uses the default DataBindingComponent.
     */
    public static MessageOrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageOrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MessageOrderItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_message_order, root, attachToRoot, bindingComponent);
    }

    public static MessageOrderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageOrderItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_message_order, null, false), bindingComponent);
    }

    public static MessageOrderItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageOrderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_message_order carries this tag; any other view makes bind throw.
        if ("layout/item_message_order_0".equals(view.getTag())) {
            return new MessageOrderItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
