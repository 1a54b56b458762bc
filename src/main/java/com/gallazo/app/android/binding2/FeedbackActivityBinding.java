/*
 * Binds a FeedbackAudioPresenter to a feedback screen: the presenter supplies four click handlers
 * and an ObservableString whose text is shown in mboundView1. setFeedbackModel registers the
 * presenter in observable slot 1 and marks it dirty. executeBindings then registers the
 * presenter's phoneField in slot 0, so later edits to that string come back through onFieldChange
 * and refresh only the text. Click handling goes through four nested listener classes, each
 * created once, cached in a field and pointed at the current presenter on every presenter-level
 * rebind.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.binding.ObservableString;
import com.gallazo.app.android.ui.settings.feedback.FeedbackAudioPresenter;
import com.gallazo.app.android.widget.RippleLayout;

public class FeedbackActivityBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private FeedbackAudioPresenter mFeedbackModel;
	private ShowInputDialogClickListener showInputDialogClickListener;
	private RecordButtonClickListener recordButtonClickListener;
	private ResetRecordingClickListener resetRecordingClickListener;
	private UploadClickListener uploadClickListener;
	/**
	 * Begins at -1 so every bit reads as pending; the constructor's invalidateAll then sets only
	 * bit 4.
	 */
	private long mDirtyFlags = -1L;

	public final ImageView leftIcon;
	public final ImageView rightIcon;
	public final RippleLayout rippleLayout;
	public final TextView labelRecord;
	private final LinearLayout mboundView0;
	private final TextView mboundView1;
	private final Button mboundView6;

	public final SeekBar seekBar;
	public final TextView timeCount;

	public FeedbackActivityBinding(DataBindingComponent bindingComponent, View root) {
		// Two observable slots: 0 for phoneField and 1 for the presenter, matching the cases in
		// onFieldChange.
		super(bindingComponent, root, 2);
		// Nine views are collected; indices 5 to 8 are found through the id table built in the
		// static block.
		Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes,
				sViewsWithIds);

		this.leftIcon = ((ImageView) bindings[3]);
		this.leftIcon.setTag(null);
		this.rightIcon = ((ImageView) bindings[2]);
		this.rightIcon.setTag(null);
		// Views at indices 5 to 8 are found by id, and their tags are left as they are, unlike
		// those of the other views.
		this.rippleLayout = ((RippleLayout) bindings[7]);

		this.labelRecord = ((TextView) bindings[8]);
		this.mboundView0 = ((LinearLayout) bindings[0]);
		this.mboundView0.setTag(null);
		this.mboundView1 = ((TextView) bindings[1]);
		this.mboundView1.setTag(null);
		this.mboundView6 = ((Button) bindings[4]);
		this.mboundView6.setTag(null);
		this.seekBar = ((SeekBar) bindings[5]);
		this.timeCount = ((TextView) bindings[6]);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 forces a full refresh, bit 1 tracks the phoneField content and bit 2 the
			// presenter.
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
			setFeedbackModel((FeedbackAudioPresenter) variable);
			break;
		default:
			variableSet = false;
		}

		return variableSet;
	}

	public void setFeedbackModel(FeedbackAudioPresenter FeedbackModel) {
		// Registers the presenter in slot 1 so its notifications reach onChangeFeedbackModel.
		updateRegistration(1, FeedbackModel);
		this.mFeedbackModel = FeedbackModel;

		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	public FeedbackAudioPresenter getFeedbackModel() {
		return this.mFeedbackModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeFeedbackContent((ObservableString) object,
					fieldId);
		case 1:
			return onChangeFeedbackModel((FeedbackAudioPresenter) object,
					fieldId);
		}
		return false;
	}

	private boolean onChangeFeedbackContent(ObservableString FeedbackContent,
			int fieldId) {
		switch (fieldId) {
		// Only field id 0 marks the text dirty; other field ids are ignored and return false.
		case 0:
			synchronized (this) {
				this.mDirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeFeedbackModel(FeedbackAudioPresenter FeedbackModel,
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

		FeedbackAudioPresenter feedbackModel = this.mFeedbackModel;

		ShowInputDialogClickListener feedbackModelShowInputDialogAndroid = null;
		ObservableString feedbackModelPhoneVideoField = null;
		RecordButtonClickListener feedbackModelRecordButtonClick = null;
		ResetRecordingClickListener feedbackModelResetClick = null;
		UploadClickListener feedbackModelOnUploadClickAndroid = null;

		// 0x7 means the text, presenter or full-refresh bit is set, and each can change what
		// mboundView1 shows.
		if ((dirtyFlags & 0x7) != 0) {
			if (feedbackModel != null) {
				feedbackModelPhoneVideoField = feedbackModel.phoneField;
			}
			// Registered again on each pass so slot 0 tracks the phoneField of the current
			// presenter; with a null presenter the value passed is null.
			updateRegistration(0, feedbackModelPhoneVideoField);

			// Listeners depend only on the presenter, so a phoneField-only change (flags 1, and 1
			// & 6 = 0) leaves them untouched.
			if (((dirtyFlags & 0x6) != 0)
					&& (feedbackModel != null)) {

				if (this.showInputDialogClickListener == null) {
					this.showInputDialogClickListener = new ShowInputDialogClickListener();
				}

				feedbackModelShowInputDialogAndroid = this.showInputDialogClickListener
						.withFeedbackModel(feedbackModel);

				if (this.recordButtonClickListener == null) {
					this.recordButtonClickListener = new RecordButtonClickListener();
				}

				feedbackModelRecordButtonClick = this.recordButtonClickListener
						.withFeedbackModel(feedbackModel);

				if (this.resetRecordingClickListener == null) {
					this.resetRecordingClickListener = new ResetRecordingClickListener();
				}

				feedbackModelResetClick = this.resetRecordingClickListener
						.withFeedbackModel(feedbackModel);

				if (this.uploadClickListener == null) {
					this.uploadClickListener = new UploadClickListener();
				}

				feedbackModelOnUploadClickAndroid = this.uploadClickListener
						.withFeedbackModel(feedbackModel);
			}
		}

		// With a null presenter all four locals stay null, which clears the click listeners on
		// these views.
		if ((dirtyFlags & 0x6) != 0) {

			this.leftIcon.setOnClickListener(feedbackModelResetClick);

			this.rightIcon.setOnClickListener(feedbackModelRecordButtonClick);

			this.mboundView1.setOnClickListener(feedbackModelShowInputDialogAndroid);
			this.mboundView6.setOnClickListener(feedbackModelOnUploadClickAndroid);
		}
		if ((dirtyFlags & 0x7) != 0) {
			// Runs for any of the three bits; after a text edit alone the flags are 1, so only
			// this block runs.
			String mboundView1FeedbackModelPhoneVideoFieldTo = BindingAdapters
					.observableStringValue(feedbackModelPhoneVideoField);
			TextViewBindingAdapter.setText(this.mboundView1,
					mboundView1FeedbackModelPhoneVideoFieldTo);
		}
	}

	public static FeedbackActivityBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static FeedbackActivityBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (FeedbackActivityBinding) DataBindingUtil.inflate(
				inflater, R.layout.feedback_activity, root,
				attachToRoot, bindingComponent);
	}

	public static FeedbackActivityBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static FeedbackActivityBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.feedback_activity,
				null, false), bindingComponent);
	}

	public static FeedbackActivityBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FeedbackActivityBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Only a root inflated from feedback_activity carries this tag; any other view raises a
		// RuntimeException.
		if (!"layout/feedback_activity_0".equals(view.getTag())) {
			throw new RuntimeException(
					"view tag isn't correct on view:" + view.getTag());
		}
		return new FeedbackActivityBinding(bindingComponent,
				view);
	}

	static {
		sIncludes = null;

		// Maps view ids to binding indices 5 to 8 so mapBindings can locate these views by id.
		SparseIntArray viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.seek, 5);
		viewsWithIds.put(R.id.time_count, 6);
		viewsWithIds.put(R.id.btn_record_container, 7);
		viewsWithIds.put(R.id.label_record, 8);
		sViewsWithIds = viewsWithIds;
	}

	/**
	 * Forwards clicks on mboundView6 to onUploadClick of the last presenter passed to
	 * withFeedbackModel.
	 */
	public static class UploadClickListener implements View.OnClickListener {

		private FeedbackAudioPresenter mFeedbackModel;

		public UploadClickListener withFeedbackModel(
				FeedbackAudioPresenter value) {
			this.mFeedbackModel = value;
			// A null presenter yields a null listener, so the view never gets a handler whose
			// onClick would dereference null.
			return value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.mFeedbackModel.onUploadClick(arg0);
		}
	}

	/**
	 * Attached to leftIcon; forwards clicks to resetRecording with the same null handling as the
	 * other wrappers.
	 */
	public static class ResetRecordingClickListener implements View.OnClickListener {

		private FeedbackAudioPresenter mFeedbackModel;

		public ResetRecordingClickListener withFeedbackModel(
				FeedbackAudioPresenter value) {
			this.mFeedbackModel = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.mFeedbackModel.resetRecording(arg0);
		}
	}

	/**
	 * Attached to rightIcon; forwards clicks to onRecordButtonClick.
	 */
	public static class RecordButtonClickListener implements View.OnClickListener {

		private FeedbackAudioPresenter mFeedbackModel;

		public RecordButtonClickListener withFeedbackModel(
				FeedbackAudioPresenter value) {
			this.mFeedbackModel = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.mFeedbackModel.onRecordButtonClick(arg0);
		}
	}

	/**
	 * Attached to mboundView1, the TextView showing phoneField; forwards clicks to
	 * showInputDialog.
	 */
	public static class ShowInputDialogClickListener implements View.OnClickListener {

		private FeedbackAudioPresenter mFeedbackModel;

		public ShowInputDialogClickListener withFeedbackModel(
				FeedbackAudioPresenter value) {
			this.mFeedbackModel = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.mFeedbackModel.showInputDialog(arg0);
		}
	}
}
