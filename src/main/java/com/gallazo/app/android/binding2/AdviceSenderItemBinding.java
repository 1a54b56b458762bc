/*
 * Binds a sent advice chat row: it keeps title, subtitle, time, avatar URL and an observable
 * advice element, and pushes them into the row's text and image views. Setters and observed
 * changes on the advice set bits in dirtyFlags under the object lock and request a rebind.
 * executeBindings then takes a snapshot of the flags, clears them, and refreshes only the views
 * whose bits are set. The static inflate and bind methods build the binding, first checking the
 * root tag that marks this layout.
 */
package com.gallazo.app.android.binding2;

import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.chat.bean.AdviceElement;
import com.gallazo.app.android.widget.LoadImageView;

public class AdviceSenderItemBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Lists views that are exposed as fields but have no bound value, with their fixed slots in
     * the mapBindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LoadImageView avatarImage;
    public final View bottomLine;
    public final ImageView icon;
    public final TextView adviceTitle;
    private final LinearLayout container;
    public final TextView adviceTime;
    public final TextView adviceText;
    public final View topLine;
    // variables
    private String title;
    private String avatarUrl;
    private AdviceElement advice;
    private String time;
    private String subtitle;
    /**
     * Every bit is set at the start, so any pass before the first invalidateAll refreshes all
     * views. The bit meanings are in the flag mapping at the end.
     */
    private long dirtyFlags = -1L;
	static {
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.bottom_line, 7);
    }

    public AdviceSenderItemBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);
        // Eight slots: 0 to 4 come from binding tags and 5 to 7 from sViewsWithIds. The casts
        // below assume that layout order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, sViewsWithIds);
        this.avatarImage = (LoadImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.bottomLine = (View) bindings[7];
        this.icon = (ImageView) bindings[6];
        this.adviceTitle = (TextView) bindings[2];
        this.adviceTitle.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.adviceTime = (TextView) bindings[1];
        this.adviceTime.setTag(null);
        this.adviceText = (TextView) bindings[3];
        this.adviceText.setTag(null);
        this.topLine = (View) bindings[5];
        setRootTag(root);
        // Makes the first rebind write every bound view, whether or not its variables have been
        // set.
        invalidateAll();
    }

    @Override
	public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this single bit forces a full
                // refresh.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
	public boolean setVariable(final int variableId, final Object variable) {
        // An unknown variableId returns false and changes nothing. A wrongly typed value for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setTitle((String) variable);
                break;
            case 6 :
                setAvatarUrl((String) variable);
                break;
            case 10 :
                setAdvice((com.gallazo.app.android.ui.chat.bean.AdviceElement) variable);
                break;
            case 18 :
                setSubtitle((String) variable);
                break;
            case 23 :
                setTime((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(final String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public String getTitle() {
        return title;
    }
    public void setAvatarUrl(final String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
    public void setAdvice(final AdviceElement advice) {
		// Slot 0 now follows this element's property changes instead of the old one's. With null,
		// nothing is observed there.
		updateRegistration(0, advice);
        this.advice = advice;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public AdviceElement getAdvice() {
        return advice;
    }
    public void setTime(final String time) {
        this.time = time;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public String getTime() {
        return time;
    }
    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public String getSubtitle() {
        return subtitle;
    }

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeAdvice((com.gallazo.app.android.ui.chat.bean.AdviceElement) object, fieldId);
		}
		return false;
	}

	private boolean onChangeAdvice(final AdviceElement advice, final int fieldId) {
		// Id 0 is a whole-object change and id 20 is the text property; each sets its own bit.
		// Both bits fall in 0x61, so the message text is read again. Returning false for other ids
		// skips the rebind.
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		case 20: {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		}
		return false;
	}

	@Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so bits set by a setter during the
        // pass survive into the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String adviceTextReceiveData = null;
        java.lang.String titleReceiveData = this.title;
        java.lang.String avatarUrlReceiveData = this.avatarUrl;
        com.gallazo.app.android.ui.chat.bean.AdviceElement adviceReceiveData = this.advice;
        java.lang.String timeReceiveData = this.time;
        java.lang.String subtitleReceiveData = this.subtitle;
        // 0x61 is advice (0x1), advice.text (0x20) or full refresh (0x40). Example: a text change
        // sets 0x20, and 0x20 & 0x61 = 0x20, so getText is called; a subtitle change (0x10) skips
        // it.
        if ((dirtyFlags & 0x61L) != 0) {
                // With no advice the text stays null, and the message view is emptied below.
                if (adviceReceiveData != null) {
                    adviceTextReceiveData = adviceReceiveData.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {

                // Only an avatar URL change or a full refresh reloads the image.
                com.gallazo.app.android.binding.BindingAdapters.setLoadImageUrl(this.avatarImage, avatarUrlReceiveData);
        }
        if ((dirtyFlags & 0x52L) != 0) {

                // Both title (0x2) and subtitle (0x10) feed one formatted string, so either change
                // rewrites the title view using both values.
                com.gallazo.app.android.binding.BindingAdapters.setFormattedText(this.adviceTitle, titleReceiveData, subtitleReceiveData);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                // Runs only for a time change or a full refresh.
                TextViewBindingAdapter.setText(this.adviceTime, timeReceiveData);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                TextViewBindingAdapter.setText(this.adviceText, adviceTextReceiveData);
        }
    }
    
	public static AdviceSenderItemBinding inflate(
			final LayoutInflater inflater, final ViewGroup root,
			final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				android.databinding.DataBindingUtil.getDefaultComponent());
	}
	
    public static AdviceSenderItemBinding inflate(
			final LayoutInflater inflater, final ViewGroup root,
			final boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class for this layout, so the cast matches what it
        // returns.
        return (AdviceSenderItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gallazo.app.android.R.layout.chat_fragment_item_advice_sender, root, attachToRoot, bindingComponent);
    }
    
	public static AdviceSenderItemBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	
    public static AdviceSenderItemBinding inflate(
			final LayoutInflater inflater, final android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and bound like any other view.
        return bind(inflater.inflate(com.gallazo.app.android.R.layout.chat_fragment_item_advice_sender, null, false), bindingComponent);
    }
    
	public static AdviceSenderItemBinding bind(final View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	
    public static AdviceSenderItemBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark the advice-sender layout, before the
        // constructor's casts could fail.
        if (!"layout/chat_fragment_item_advice_sender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdviceSenderItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): advice
        flag 1 (0x2L): title
        flag 2 (0x4L): avatarUrl
        flag 3 (0x8L): time
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): advice.text
        flag 6 (0x40L): null
    flag mapping end*/
}
