/*
 * Binds one String to a single TextView inside a frame layout. setText stores the value, sets
 * dirty bit 1 and requests a rebind. executeBindings() then takes and clears the flags under the
 * lock, and writes the current text to the label whenever bit 1 or the full-rebind bit 2 was set.
 */
package com.gallazo.app.android.binding2;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;

public class OrderCouponListItemTopButtonBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * No views are looked up by id; both come from their binding tags, in slots 0 and 1.
	 */
	private static final SparseIntArray sViewsWithIds = null;
	private final FrameLayout root;
	private final TextView label;
	private String text;
	private long dirtyFlags;

	public OrderCouponListItemTopButtonBinding(DataBindingComponent bindingComponent, View root) {
		// The 0 means no observable slots are needed, because the text is a plain value rather
		// than an observed object.
		super(bindingComponent, root, 0);
		this.dirtyFlags = -1L;
		Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.root = (FrameLayout) bindings[0];
		this.root.setTag((Object) null);
		this.label = (TextView) bindings[1];
		this.label.setTag((Object) null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public static OrderCouponListItemTopButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean
			attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static OrderCouponListItemTopButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean
			attachToRoot, DataBindingComponent bindingComponent) {
		return (OrderCouponListItemTopButtonBinding) DataBindingUtil.inflate(inflater, R.layout
				.order_coupon_list_item_top_button, root, attachToRoot, bindingComponent);
	}

	public static OrderCouponListItemTopButtonBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static OrderCouponListItemTopButtonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.order_coupon_list_item_top_button, (ViewGroup) null, false),
				bindingComponent);
	}

	public static OrderCouponListItemTopButtonBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static OrderCouponListItemTopButtonBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects a root view that does not carry this layout's tag, and reports the tag it found.
		if (!"layout/order_coupon_list_item_top_button_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new OrderCouponListItemTopButtonBinding(bindingComponent, view);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 alone is enough for the first pass, since executeBindings() only tests mask
			// 0x3.
			this.dirtyFlags = 2L;
		}
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 20 applies, and any other id returns false. A non-String value for id
		// 20 throws ClassCastException.
		switch (variableId) {
			case 20:
				this.setText((String) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	/**
	 * A null text is accepted and binds the label's text as null.
	 */
	public void setText(String text) {
		this.text = text;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(20);
		super.requestRebind();
	}

	public String getText() {
		return this.text;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// text is a plain String and nothing is observed, so only setText and invalidateAll() ever
		// mark this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshotting and clearing under the lock lets a setText call made during this pass
			// set bit 1 again and trigger another pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// The field is read after the flags are taken, so the newest stored value is written even
		// if it changed after the rebind was requested.
		String text = this.text;
		if ((0x3L & dirtyFlags) != 0) {
			TextViewBindingAdapter.setText(this.label, text);
		}
	}
}
