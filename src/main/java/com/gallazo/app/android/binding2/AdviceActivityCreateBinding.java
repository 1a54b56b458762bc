/*
 * Binds an AdviceComposer to a screen with a formatted title, an image, a topic text, a two-way
 * content editor, and history and submit buttons. The composer is the only observed object (slot
 * 0). mDirtyFlags uses bit 1 for a changed or replaced composer, bit 2 for a change reported with
 * field id 8, and bit 4 for a full invalidation. executeBindings reads getTitle, getDescription,
 * getRemark and getContent and attaches click listeners, while a bit-2 change alone refreshes only
 * the content editor. Edits in contentEdit flow back through ContentInverseBindingListener to
 * setContent, which reads the package-visible viewModel and contentEdit fields.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.ui.chat.adapter.AdviceComposer;
import com.gallazo.app.android.widget.LoadImageView;

public class AdviceActivityCreateBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    AdviceComposer viewModel;
    /**
     * Created once per binding and attached to contentEdit only on a full-invalidation pass.
     */
    private android.databinding.InverseBindingListener inverseBindingListener = new ContentInverseBindingListener(this);
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout rootView;
    private final android.widget.TextView titleView;
    private final LoadImageView imageView;
    private final android.widget.TextView topicView;
    final android.widget.EditText contentEdit;
    private final android.widget.TextView historyView;
    private final android.widget.Button submitButton;
    /**
     * Click listeners are created lazily in executeBindings and reused on later passes; only their
     * target composer is replaced.
     */
    private HistoryClickListener historyListener;
    private SubmitClickListener submitListener;

    public AdviceActivityCreateBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable slot, the composer, while mapBindings collects seven views: the root and
        // six children, indexed 0 to 6.
        super(bindingComponent, root, 1);
        Object[] objs = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        rootView = (android.widget.LinearLayout) objs[0];
        rootView.setTag(null);
        titleView = (android.widget.TextView) objs[1];
        titleView.setTag(null);
        imageView = (LoadImageView) objs[2];
        imageView.setTag(null);
        topicView = (android.widget.TextView) objs[3];
        topicView.setTag(null);
        contentEdit = (android.widget.EditText) objs[4];
        contentEdit.setTag(null);
        historyView = (android.widget.TextView) objs[5];
        historyView.setTag(null);
        submitButton = (android.widget.Button) objs[6];
        submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in masks 5 and 7 and is the only bit that installs the text watcher, so
            // invalidation rebinds every view and re-attaches the watcher.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 14 is the only one accepted; any other id returns false.
        switch (variableId) {

            case 14: {
                setViewModel((AdviceComposer) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setViewModel(AdviceComposer ViewModel) {
        // Moves the slot-0 observer to the new composer so its change notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in masks 5 and 7, so a new composer refreshes every view and listener.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public AdviceComposer getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot is ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((AdviceComposer) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(AdviceComposer ViewModel, int fieldId) {
        // Field id 0 marks the whole composer dirty (bit 1). Field id 8 sets bit 2, which only the
        // content block (mask 7) tests, so the editor is refreshed without re-reading the title,
        // image, topic or listeners. Any other id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelTopic = null;
        String viewModelTopicText = null;
        String viewModelRemark = null;
        String stringFormatTitleViewResourcesGetStringIdLabelTopicTitleViewModelTopic = null;
        String viewModelContentJavaLangObjectNull = null;
        com.gallazo.app.android.binding2.AdviceActivityCreateBinding.HistoryClickListener viewModelAdviceComposerOnClickHistoryAndroidViewViewDataBindingUtilNull = null;
        com.gallazo.app.android.binding2.AdviceActivityCreateBinding.SubmitClickListener viewModelAdviceComposerOnClickSendAndroidViewViewDataBindingUtilNull = null;

        // Flags are copied and cleared under the lock so changes during this pass set new bits for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdviceComposer viewModel = this.viewModel;

        // Mask 7 covers all three bits, and mask 5 is bits 4 and 1, so a content-only change (bit
        // 2) skips every block except the last.
        if ((dirtyFlags & 7L) != 0) {

            if ((dirtyFlags & 5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTopic = viewModel.getTitle();
                }

                // The composer's title fills the label_topic_title string resource, read from the
                // title view's resources; with no composer the format argument is null.
                stringFormatTitleViewResourcesGetStringIdLabelTopicTitleViewModelTopic = this.titleView.getResources().getString(R.string.label_topic_title, viewModelTopic);
            }

            if ((dirtyFlags & 5L) != 0) {

                // With no composer, the listener variable stays null and the history view's click
                // listener is cleared below.
                if (viewModel != null) {
                    // The listener field is reused once created; withViewModel points it at the
                    // current composer.
                    if (historyListener== null) {
                        historyListener = new HistoryClickListener();
                        this.historyListener = historyListener;
                    } else {
                        historyListener = this.historyListener;
                    }
                    viewModelAdviceComposerOnClickHistoryAndroidViewViewDataBindingUtilNull = historyListener.withViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.topic
                    viewModelTopicText = viewModel.getDescription();
                }
            }
            if ((dirtyFlags & 5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.getRemark();
                }
            }
            if ((dirtyFlags & 5L) != 0) {

                // The submit listener is reused the same way as the history listener and targets
                // onClickSend.
                if (viewModel != null) {
                    if (submitListener == null) {
                        submitListener = new SubmitClickListener();
                        this.submitListener = submitListener;
                    } else {
                        submitListener = this.submitListener;
                    }
                    viewModelAdviceComposerOnClickSendAndroidViewViewDataBindingUtilNull = submitListener.withViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 7L) != 0) {

                // Content is the only value read under mask 7, so a bit-2 change refreshes it as
                // well.
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContentJavaLangObjectNull = viewModel.getContent();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, stringFormatTitleViewResourcesGetStringIdLabelTopicTitleViewModelTopic);
            // The image URL comes from getRemark().
            BindingAdapters.setLoadImageUrl(this.imageView, viewModelRemark);
            TextViewBindingAdapter.setText(this.topicView, viewModelTopicText);
            // A null listener here removes any previous one, so the clicks do nothing while no
            // composer is bound.
            this.historyView.setOnClickListener(viewModelAdviceComposerOnClickHistoryAndroidViewViewDataBindingUtilNull);
            this.submitButton.setOnClickListener(viewModelAdviceComposerOnClickSendAndroidViewViewDataBindingUtilNull);
        }
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.contentEdit, viewModelContentJavaLangObjectNull);
        }
        if ((dirtyFlags & 4L) != 0) {
            // The watcher is installed only on a full invalidation, which normally happens once
            // after construction. Its only hook is inverseBindingListener, which copies edits back
            // to the composer.
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null,
                    inverseBindingListener);
        }
    }

    public static AdviceActivityCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdviceActivityCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                      DataBindingComponent bindingComponent) {
        return (AdviceActivityCreateBinding) DataBindingUtil.inflate(inflater, R.layout.advice_activity_create, root, attachToRoot,
                bindingComponent);
    }

    public static AdviceActivityCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdviceActivityCreateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and then validated by bind.
        return bind(inflater.inflate(R.layout.advice_activity_create, null, false), bindingComponent);
    }

    public static AdviceActivityCreateBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdviceActivityCreateBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only the root view of advice_activity_create carries this tag; any other view throws.
        if (!"layout/advice_activity_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdviceActivityCreateBinding(bindingComponent, view);
    }

    public static class HistoryClickListener implements android.view.View.OnClickListener {
        private AdviceComposer viewModel;

        public HistoryClickListener withViewModel(AdviceComposer viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null composer lets the caller clear the click listener instead
            // of installing one with no target.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the composer set by the last withViewModel call.
            viewModel.onClickHistory(arg0);
        }
    }

    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private AdviceComposer viewModel;

        public SubmitClickListener withViewModel(AdviceComposer viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onClickSend of the last composer passed in.
            viewModel.onClickSend(arg0);
        }
    }
}
