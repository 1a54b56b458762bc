/*
 * Drives a settings screen from a SettingsPresenter. Four TextViews get click listeners that the
 * presenter returns or that wrap it, and the fourth is shown or hidden by the presenter's
 * userSettings ObservableBoolean2. setSettingsItem stores the presenter, registers it for change
 * callbacks and sets a dirty bit. onFieldChange turns callbacks from either the presenter or the
 * status observable into dirty bits, and executeBindings reads those bits to decide which views to
 * update. Both nested listener classes are created once, cached in fields and pointed again at the
 * current presenter on each rebind.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.ObservableBoolean2;
import com.gallazo.app.android.ui.settings.feedback.SettingsPresenter;

public class CommonSettingsBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private SettingsPresenter mSettingsItem;
	private HelpClickListener helpClickListener;
	private AboutClickListener aboutClickListener;
	private long mDirtyFlags = -1L;
	private final LinearLayout mboundView0;
	private final TextView mboundView1;
	private final TextView mboundView2;
	private final TextView mboundView3;
	private final TextView mboundView4;

	public CommonSettingsBinding(DataBindingComponent bindingComponent, View root) {
		// Two observable slots: 0 holds the status ObservableBoolean2 and 1 holds the presenter,
		// the same numbers onFieldChange switches on.
		super(bindingComponent, root, 2);
		Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes,
				sViewsWithIds);
		this.mboundView0 = ((LinearLayout) bindings[0]);
		this.mboundView0.setTag(null);
		this.mboundView1 = ((TextView) bindings[1]);
		this.mboundView1.setTag(null);
		this.mboundView2 = ((TextView) bindings[2]);
		this.mboundView2.setTag(null);
		this.mboundView3 = ((TextView) bindings[3]);
		this.mboundView3.setTag(null);
		this.mboundView4 = ((TextView) bindings[4]);
		this.mboundView4.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 is the full-refresh bit, bit 1 the status value and bit 2 the presenter, so 4
			// alone still falls inside both the 0x7 and 0x6 masks.
			this.mDirtyFlags = 4L;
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
		case 14:
			setSettingsItem((SettingsPresenter) variable);
			break;
		default:
			variableSet = false;
		}

		return variableSet;
	}

	public void setSettingsItem(SettingsPresenter SettingsItem) {
		// Registers the new presenter in slot 1 so its change notifications reach
		// onChangeSettingsItem.
		updateRegistration(1, SettingsItem);
		this.mSettingsItem = SettingsItem;

		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	public SettingsPresenter getSettingsItem() {
		return this.mSettingsItem;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeStatus((ObservableBoolean2) object, fieldId);
		case 1:
			return onChangeSettingsItem((SettingsPresenter) object,
					fieldId);
		}
		return false;
	}

	private boolean onChangeStatus(ObservableBoolean2 Status, int fieldId) {
		switch (fieldId) {
		// Only field id 0 marks the status dirty; any other field id is ignored and returns false,
		// so no rebind is requested.
		case 0:
			synchronized (this) {
				this.mDirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeSettingsItem(SettingsPresenter SettingsItem,
			int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				this.mDirtyFlags |= 2L;
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		ObservableBoolean2 status = null;

		SettingsPresenter settingsItem = this.mSettingsItem;
		View.OnClickListener settingsItemLogoutClickListener = null;
		HelpClickListener settingsItemHelpClickListener = null;
		View.OnClickListener settingsItemAboutClickListener = null;
		View.OnClickListener settingsItemFeedbackClickListener = null;
		int statusVisibleGone = 0;

		// 0x7 means the status, the presenter or the full-refresh bit changed, and any of the
		// three can alter the visibility of mboundView4.
		if (((dirtyFlags & 0x7) != 0)) {
			if (settingsItem != null) {
				status = settingsItem.userSettings;
			}
			// Registered again on every such pass so slot 0 follows whichever observable the
			// current presenter holds.
			updateRegistration(0, status);
			boolean statusValue = false;
			if (status != null) {
				statusValue = status.getValue();
			}
			dirtyFlags = (dirtyFlags & 0x7) != 0 ? statusValue ? dirtyFlags | 0x10
					: dirtyFlags | 0x8
					: dirtyFlags;
			// Maps true to 0 (View.VISIBLE) and false to 8 (View.GONE); a null presenter or null
			// status gives false and hides the view.
			statusVisibleGone = statusValue ? 0 : 8;
			// Listeners depend only on the presenter, so a status-only change (flags 1, and 1 & 6
			// = 0) skips rebuilding them.
			if (((dirtyFlags & 0x6) != 0)
					&& (settingsItem != null)) {
				settingsItemLogoutClickListener = settingsItem.getLogoutClickListener();

				if (this.helpClickListener == null) {
					this.helpClickListener = new HelpClickListener();
				}
				settingsItemHelpClickListener = this.helpClickListener
						.withSettingsItem(settingsItem);

				settingsItemFeedbackClickListener = settingsItem.getFeedbackClickListener();

				if (this.aboutClickListener == null) {
					this.aboutClickListener = new AboutClickListener();
				}
				settingsItemAboutClickListener = this.aboutClickListener
						.withSettingsItem(settingsItem);
			}
		}

		// When the presenter is null these locals stay null, so the click listeners are cleared
		// from all four views.
		if ((dirtyFlags & 0x6) != 0) {
			this.mboundView1.setOnClickListener(settingsItemFeedbackClickListener);
			this.mboundView2.setOnClickListener(settingsItemAboutClickListener);
			this.mboundView3.setOnClickListener(settingsItemHelpClickListener);
			this.mboundView4.setOnClickListener(settingsItemLogoutClickListener);
		}
		if ((dirtyFlags & 0x7) != 0)
			this.mboundView4.setVisibility(statusVisibleGone);
	}

	public static CommonSettingsBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static CommonSettingsBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (CommonSettingsBinding) DataBindingUtil
				.inflate(inflater,
						R.layout.common_activity_settings, root,
						attachToRoot, bindingComponent);
	}

	public static CommonSettingsBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static CommonSettingsBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		return bind(
				inflater.inflate(
						R.layout.common_activity_settings, null, false),
				bindingComponent);
	}

	public static CommonSettingsBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static CommonSettingsBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Only a root inflated from common_activity_settings carries this tag; any other view
		// raises a RuntimeException.
		if (!"layout/common_activity_settings_0".equals(view.getTag())) {
			throw new RuntimeException(
					"view tag isn't correct on view:" + view.getTag());
		}
		return new CommonSettingsBinding(bindingComponent,
				view);
	}

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	/**
	 * Reusable wrapper that forwards clicks on mboundView2 to onAboutClick of the presenter it was
	 * last given.
	 */
	public static class AboutClickListener implements View.OnClickListener {

		private SettingsPresenter mSettingsItem;

		public AboutClickListener withSettingsItem(
				SettingsPresenter value) {
			this.mSettingsItem = value;
			// Returning null for a null presenter lets the binding clear the listener instead of
			// attaching one whose onClick would dereference null.
			return value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.mSettingsItem.onAboutClick(arg0);
		}
	}

	/**
	 * Same pattern for mboundView3, forwarding clicks to onHelpClick.
	 */
	public static class HelpClickListener implements View.OnClickListener {

		private SettingsPresenter mSettingsItem;

		public HelpClickListener withSettingsItem(
				SettingsPresenter value) {
			this.mSettingsItem = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.mSettingsItem.onHelpClick(arg0);
		}
	}
}
