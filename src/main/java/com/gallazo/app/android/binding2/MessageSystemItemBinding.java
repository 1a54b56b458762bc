/*
 * Binds one system-message row to a SystemMessageViewModel. setMessage stores the model, and
 * listeners on its three ObservableFields (sendTime, avatar, content) set bits in dirtyFlags;
 * executeBindings later copies only the dirty values into the views. The bits are 0x1 sendTime,
 * 0x2 avatar, 0x4 content, 0x8 the message variable itself and 0x10 full invalidation, and each
 * view update tests its own field bit together with 0x18. Every static inflate and bind path ends
 * in the constructor, which maps the views and schedules a first full pass.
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
import com.gallazo.app.android.ui.message.viewmodel.SystemMessageViewModel;

public class MessageSystemItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Holds views found by id rather than by binding tag; R.id.layout_icon lands in slot 5 of the
     * mapped array, after the five tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_icon, 5);
    }

    private final SimpleDraweeView avatar;
    private final TextView contentText;
    public final RelativeLayout layoutIcon;
    private final RelativeLayout container;
    private final ImageView statusIcon;
    private final TextView timeText;
    private SystemMessageViewModel message;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces that with 0x10 before any pass
     * runs. Every access is under synchronized(this) because the field listeners and setMessage
     * set bits while executeBindings copies and clears them.
     */
    private long dirtyFlags = -1;

    public MessageSystemItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots used by updateRegistration: 0 sendTime, 1
        // avatar, 2 content.
        super(bindingComponent, root, 3);
        // Six slots: indices 0 to 4 are the tagged views and 5 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutIcon = (RelativeLayout) bindings[5];
        this.container = (RelativeLayout) bindings[0];
        // Clears the tag that was used to locate this view, now that it has been mapped.
        this.container.setTag(null);
        this.avatar = (SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Forces the first executeBindings to fill every view, even while message is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone is enough: every mask tested in
            // executeBindings includes it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has copied and cleared the flags.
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
            // 14 is the only variable id this layout accepts; any other id returns false, so the
            // caller can tell the variable was not applied.
            case 14:
                setMessage((SystemMessageViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference before marking 0x8, so the next pass reads the new model and
     * re-registers all three fields against it. With null, the views receive null values and
     * statusIcon becomes INVISIBLE.
     */
    public void setMessage(SystemMessageViewModel Message) {
        this.message = Message;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public SystemMessageViewModel getMessage() {
        return message;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration in executeBindings, so
        // each cast matches the field registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeTime((ObservableField<org.threeten.bp.OffsetDateTime>) object, fieldId);
            case 1:
                return onChangeAvatar((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to fieldId 0, the id an ObservableField reports when its value is set; any other
     * id returns false and leaves the flags unchanged.
     */
    private boolean onChangeTime(ObservableField<org.threeten.bp.OffsetDateTime> Time, int fieldId) {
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

    private boolean onChangeAvatar(ObservableField<String> Avatar, int fieldId) {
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

    private boolean onChangeContent(ObservableField<String> Content, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.threeten.bp.OffsetDateTime messageSendTime = null;
        SystemMessageViewModel message = this.message;
        int messageReadStatusViewVISIBLEViewVISIBLEInVISIBLE = 0;
        ObservableField<org.threeten.bp.OffsetDateTime> messageSendTime1 = null;
        String messageAvatar = null;
        ObservableField<String> messageAvatar1 = null;
        String messageContent = null;
        ObservableField<String> messageContent1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means sendTime, the message or everything changed. Example: if only
            // message.content was set, the flags are 0x4; 0x4 & 0x19 is 0, so the time is neither
            // reread nor rewritten, while 0x4 & 0x1c matches and only the content text is
            // refreshed.
            if ((dirtyFlags & 0x19L) != 0) {
                if (message != null) {
                    // read message.sendTime
                    messageSendTime1 = message.sendTime;
                }
                // Points slot 0's listener at the current field, or unregisters it when the model
                // or field is null, so later sets on this field reach onChangeTime.
                updateRegistration(0, messageSendTime1);
                if (messageSendTime1 != null) {
                    // read message.sendTime.get()
                    messageSendTime = messageSendTime1.get();
                }
            }
            // read is a plain boolean, not an observable, so the status icon only refreshes when
            // the message is set again or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {
                boolean messageRead;
                if (message != null) {
                    // read message.read
                    messageRead = message.read;
                } else {
                    messageRead = false;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (messageRead) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read message.read ? View.VISIBLE : View.INVISIBLE
                messageReadStatusViewVISIBLEViewVISIBLEInVISIBLE = messageRead ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (message != null) {
                    // read message.avatar
                    messageAvatar1 = message.avatar;
                }
                updateRegistration(1, messageAvatar1);
                if (messageAvatar1 != null) {
                    // read message.avatar.get()
                    messageAvatar = messageAvatar1.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (message != null) {
                    // read message.content
                    messageContent1 = message.content;
                }
                updateRegistration(2, messageContent1);
                if (messageContent1 != null) {
                    // read message.content.get()
                    messageContent = messageContent1.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null URL is passed on unchanged when the model or its avatar field is null.
            BindingAdapters.setImageUrl(this.avatar, messageAvatar);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.statusIcon.setVisibility(messageReadStatusViewVISIBLEViewVISIBLEInVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.contentText, messageContent);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Reads the format pattern from resources on every time update and passes it, together
            // with the raw OffsetDateTime, to BindingAdapters.setDateTimeText.
            BindingAdapters.setDateTimeText(this.timeText, this.timeText.getResources().getString(R.string.formatter_time_message), messageSendTime);
        }
    }

    public static MessageSystemItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageSystemItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding registered for item_message_system, hence the cast.
        return (MessageSystemItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_message_system, root, attachToRoot, bindingComponent);
    }

    public static MessageSystemItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageSystemItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout params come from a container, then validates the
        // result through bind.
        return bind(inflater.inflate(R.layout.item_message_system, null, false), bindingComponent);
    }

    public static MessageSystemItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageSystemItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_message_system_0"; any other view, including
        // one with no tag, throws here instead of mapping the wrong views.
        if (!"layout/item_message_system_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageSystemItemBinding(bindingComponent, view);
    }
}
