/*
 * Binds a CampaignMessageViewModel to the item_message_campaign layout and watches three of its
 * ObservableFields, so that a change to sendTime, avatar or content refreshes only the view that
 * shows it. setItem and the field callbacks raise bits in dirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the bits, re-registers listeners on the current item's
 * fields, and writes only the views whose mask matches. The read flag is a plain field, so it is
 * reread only when the item is set or everything is rebound.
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
import com.gallazo.app.android.ui.message.viewmodel.CampaignMessageViewModel;

import org.threeten.bp.OffsetDateTime;

/**
 * Binds a CampaignMessageViewModel to item_message_campaign. iconUrl goes into the drawee, read sets
 * mboundView2's visibility, title goes into mboundView3, and the formatted sendTime goes into
 * mboundView4.
 */
public class MessageCampaignItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * layout_icon has no binding tag, so it is found by id into slot 5 and exposed as container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout container;
    private final SimpleDraweeView mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private CampaignMessageViewModel mItem;
    // 0x1: sendTime, 0x2: iconUrl, 0x4: title, 0x8: item, 0x10: full rebind
    private long dirtyFlags = -1;
    private final RelativeLayout root;

    static {
        sViewsWithIds.put(R.id.layout_icon, 5);
    }

    public MessageCampaignItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 observable slots: 0 for sendTime, 1 for avatar and 2 for content, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3);
        // Six views: slots 0 to 4 are found through binding tags, and slot 5 through
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[5];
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone is enough, since it is part of every mask in executeBindings, so all
            // four bound views are rewritten.
            this.dirtyFlags = 16;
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
                setItem((CampaignMessageViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(CampaignMessageViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x8 is in every mask, so a new item refreshes all four views and moves each
            // listener to the new item's fields.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public CampaignMessageViewModel getItem() {
        return this.mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 holds sendTime, 1 holds avatar
        // and 2 holds content, and each helper raises the bit for the field in its slot.
        switch (localFieldId) {
            case 0:
                return updateTimeField((ObservableField) object, fieldId);
            case 1:
                return updateTitleField((ObservableField) object, fieldId);
            case 2:
                return updateBodyField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean updateTimeField(ObservableField<OffsetDateTime> observable, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change that ObservableField.set reports; returning true
            // makes the base class schedule a rebind, while other ids are ignored.
            case 0:
                synchronized (this) {
                    // Bit 0x1 matches only mask 25, so only the time text is rewritten.
                    this.dirtyFlags |= 1;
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
                    // Bit 0x2 belongs to slot 1, the avatar, and matches only mask 26, so only the
                    // drawee is reloaded.
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean updateBodyField(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x4 belongs to slot 2, the content, and matches only mask 28, which
                    // rewrites mboundView3.
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taken and cleared under the lock, so a field change during this pass raises bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CampaignMessageViewModel item = this.mItem;
        OffsetDateTime time = null;
        ObservableField<String> body = null;
        boolean read = false;
        int mboundView2Count = 0;
        String str = null;
        String str2 = null;
        // 31 covers every bit, and each sub-mask combines one field bit with 0x8 (item) and 0x10
        // (full rebind). Example: an avatar change alone leaves 0x2, so 26 matches while 25, 24
        // and 28 do not, and only the drawee is touched.
        if ((dirtyFlags & 31) != 0) {
            ObservableField<String> title;
            if ((dirtyFlags & 25) != 0) {
                ObservableField<OffsetDateTime> time2;
                if (item != null) {
                    time2 = item.sendTime;
                } else {
                    time2 = null;
                }
                // Registering the current field, even a null one, replaces any listener still held
                // in slot 0 from a previous item's sendTime.
                updateRegistration(0, time2);
                if (time2 != null) {
                    time = time2.get();
                }
            }
            if ((dirtyFlags & 24) != 0) {
                if (item != null) {
                    // read is a plain boolean rather than an observable, so it is picked up only
                    // on the item or full-rebind bits (24); a null item counts as unread.
                    read = item.read;
                }
                if ((dirtyFlags & 24) != 0) {
                    if (read) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // A read message gives mboundView2 0 (View.VISIBLE); an unread one gives 4
                // (View.INVISIBLE), which hides it but keeps its space.
                if (read) {
                    mboundView2Count = 0;
                } else {
                    mboundView2Count = 4;
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (item != null) {
                    body = item.avatar;
                } else {
                    body = null;
                }
                // Slot 1 watches avatar, whose string is later handed to setImageUrl for the
                // drawee.
                updateRegistration(1, body);
                if (body != null) {
                    str2 = body.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                if (item != null) {
                    title = item.content;
                } else {
                    title = null;
                }
                // Slot 2 watches content, and its string becomes the text of mboundView3.
                updateRegistration(2, title);
                if (title != null) {
                    str = title.get();
                }
            }
        }
        // Each view is written under the same mask that gathered its value, so a local left null
        // by an unmatched mask never reaches a view.
        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.setImageUrl(this.mboundView1, str2);
        }
        if ((dirtyFlags & 24) != 0) {
            this.mboundView2.setVisibility(mboundView2Count);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, str);
        }
        if ((dirtyFlags & 25) != 0) {
            // A null time, from a missing item or an empty field, is still passed to
            // formatDateTime.
            TextViewBindingAdapter.setText(this.mboundView4, BindingAdapters.formatDateTime(time));
        }
    }

    /**
     * Uses the default DataBindingComponent.
     */
    public static MessageCampaignItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageCampaignItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MessageCampaignItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_message_campaign, root, attachToRoot, bindingComponent);
    }

    public static MessageCampaignItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageCampaignItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.item_message_campaign, null, false), bindingComponent);
    }

    public static MessageCampaignItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageCampaignItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_message_campaign carries this tag; any other view makes bind
        // throw.
        if ("layout/item_message_campaign_0".equals(view.getTag())) {
            return new MessageCampaignItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
