/*
 * Binds a list presenter to a pull-to-refresh layout that holds a RecyclerView; the binding's only
 * job is to give the list its adapter. setViewModel registers the presenter as observed slot 0 and
 * marks bit 1, and a whole-object change notification from the presenter marks the same bit. Each
 * pass that finds bit 1 or the full-rebind bit 2 gets an adapter from the presenter's
 * createAdapter() and sets it on the list.
 */
package com.gallazo.app.android.binding2;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.xlf.nrl.NsRefreshLayout;

public class OrderListBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	public final RecyclerView recyclerView;
	/**
	 * The refresh layout is the root view, in slot 0; the list is in slot 1.
	 */
	public final NsRefreshLayout refreshLayout;
	private com.gallazo.app.android.ui.order.detail.OrderListPresenter viewModel;
	private long dirtyFlags;

	public OrderListBinding(DataBindingComponent bindingComponent, View root) {
		// The 1 reserves the observable slot that setViewModel fills.
		super(bindingComponent, root, 1);
		this.dirtyFlags = -1L;
		Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.recyclerView = (RecyclerView) bindings[1];
		this.recyclerView.setTag((Object) null);
		this.refreshLayout = (NsRefreshLayout) bindings[0];
		this.refreshLayout.setTag((Object) null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public static OrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static OrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent
			bindingComponent) {
		return (OrderListBinding) DataBindingUtil.inflate(inflater, R.layout.order_list, root, attachToRoot, bindingComponent);
	}

	public static OrderListBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static OrderListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.order_list, (ViewGroup) null, false), bindingComponent);
	}

	public static OrderListBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static OrderListBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects a root that does not carry this layout's tag, so a mismatched view fails here
		// with its tag shown.
		if (!"layout/order_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new OrderListBinding(bindingComponent, view);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 is the full-rebind bit, and executeBindings() rebinds on 0x3, so the adapter is
			// always set on the first pass.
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
		// Only variable id 14 applies, and other ids return false. A value that is not an
		// OrderListPresenter throws ClassCastException.
		switch (variableId) {
			case 14:
				this.setViewModel((com.gallazo.app.android.ui.order.detail.OrderListPresenter) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(com.gallazo.app.android.ui.order.detail.OrderListPresenter viewModel) {
		// Registers the presenter as observed local field 0, which onFieldChange(int, Object, int)
		// routes to onChangeViewModel.
		this.updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(14);
		super.requestRebind();
	}

	public com.gallazo.app.android.ui.order.detail.OrderListPresenter getViewModel() {
		return this.viewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onChangeViewModel((com.gallazo.app.android.ui.order.detail.OrderListPresenter) object,
						fieldId);
			default:
				return false;
		}
	}

	private boolean onChangeViewModel(com.gallazo.app.android.ui.order.detail.OrderListPresenter ViewModel, int fieldId) {
		// Only field id 0 marks the binding dirty. Every other field id returns false, so finer
		// property changes on the presenter never rebuild the adapter.
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 1L;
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
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		RecyclerView.Adapter viewModelCreateAdapter = null;
		com.gallazo.app.android.ui.order.detail.OrderListPresenter viewModel = this.viewModel;
		// createAdapter() runs on every dirty pass, so each new presenter or whole-object change
		// replaces the list's adapter with whatever that call returns.
		if ((0x3L & dirtyFlags) != 0 && viewModel != null) {
			viewModelCreateAdapter = viewModel.createAdapter();
		}
		// With no presenter the adapter stays null, and setting it clears the list's previous
		// adapter.
		if ((0x3L & dirtyFlags) != 0) {
			this.recyclerView.setAdapter(viewModelCreateAdapter);
		}
	}
}
