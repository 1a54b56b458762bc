/*
 * Binds one String to the time TextView of a chat timeline row. Callers get an instance from the
 * static inflate or bind methods, then call setText or setVariable. Each setter sets a bit in
 * mDirtyFlags and requests a rebind, and executeBindings later copies the pending text into
 * tvTime. mDirtyFlags is the only state shared between the setters and the binding pass, and every
 * access to it holds this object's lock.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;

public class ChatTimelineItemBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Starts at -1 so every bit reads as pending until the constructor's invalidateAll narrows it
	 * to the full-refresh bit 2.
	 */
	private long mDirtyFlags = -1;
	private final LinearLayout mboundView0;
	public final TextView tvTime;
	private String mText;

	public ChatTimelineItemBinding(DataBindingComponent bindingComponent, View root) {
		// Zero observable slots, because the only variable is a plain String and there is nothing
		// to watch for change.
		super(bindingComponent, root, 0);
		Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
				sViewsWithIds);
		this.mboundView0 = ((LinearLayout) bindings[0]);
		this.mboundView0.setTag(null);
		this.tvTime = ((TextView) bindings[1]);
		this.tvTime.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		// Id 23 is the only variable this layout accepts; any other id returns false so the caller
		// knows nothing was applied.
		case 23:
			setText((String) variable);
			break;
		default:
			variableSet = false;
		}

		return variableSet;
	}

	public void setText(String Text) {
		this.mText = Text;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(23);
		super.requestRebind();
	}

	public String getText() {
		return this.mText;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			// Snapshot and clear under the lock, so a setText arriving mid-pass sets its bit
			// afresh and triggers another rebind instead of being lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		String text = this.mText;
		// Mask 0x3 covers bit 1 (text set) and bit 2 (invalidateAll); after setText alone the
		// flags are 1, and 1 & 3 = 1, so the text is pushed.
		if ((dirtyFlags & 0x3) != 0L) {
			TextViewBindingAdapter.setText(this.tvTime, text);
		}
	}

	public static ChatTimelineItemBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ChatTimelineItemBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ChatTimelineItemBinding) DataBindingUtil.inflate(
				inflater, R.layout.chat_fragment_item_timeline, root,
				attachToRoot, bindingComponent);
	}

	public static ChatTimelineItemBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ChatTimelineItemBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		return bind(
				inflater.inflate(R.layout.chat_fragment_item_timeline,
						null, false), bindingComponent);
	}

	public static ChatTimelineItemBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ChatTimelineItemBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Only a root inflated from chat_fragment_item_timeline carries this tag; any other view
		// fails fast with a RuntimeException.
		if (!"layout/chat_fragment_item_timeline_0".equals(view.getTag())) {
			throw new RuntimeException(
					"view tag isn't correct on view:" + view.getTag());
		}
		return new ChatTimelineItemBinding(bindingComponent,
				view);
	}

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
}
