package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.advisor.topic.edit.TopicEditPresenter;

/**
 * Binds the topic-add layout to a TopicEditPresenter. mDirtyFlags uses one bit per registration
 * slot (1 << slot, slots 0 to 6), one bit for the view model (0x8, the same as slot 3) and 0x80
 * for a full refresh. executeBindings reruns only the blocks whose mask meets a set bit.
 */
public class ActivityTopicAddBinding
        extends
        android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists views that are found by id only and carry no binding expression. mapBindings stores
     * each one at the index given here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_hint lands in slot 15, the last of the 16 slots, so it is the one view that is found
        // by id and not by layout tag.
        sViewsWithIds.put(R.id.tv_hint, 15);
    }

    public final Button publishButton;
    public final TextView hintText;
    private final RelativeLayout rootLayout;
    private final TextView titleView;
    private final RelativeLayout imageLayout;
    private final TextView imageText;
    private final RelativeLayout tagLayout;
    private final TextView tagText;
    private final RelativeLayout backLayout;
    private final TextView backText;
    private final View divider;
    private final RelativeLayout layoutA;
    private final RelativeLayout layoutB;
    private final RelativeLayout layoutC;
    private final TextView valueText;
    private final RelativeLayout categoryLayout;
    private TopicEditPresenter viewModel;
    /**
     * -1 sets every bit, so the binding counts as pending from the start. invalidateAll in the
     * constructor then sets it to 0x80.
     */
    private long mDirtyFlags = -1L;
    private TitleClickListener titleListener;
    private DescClickListener descListener;
    private AudiencesClickListener audiencesListener;
    private IndustriesClickListener industriesListener;
    private SubmitClickListener submitListener;
    private JobFunctionsClickListener jobFunctionsListener;

    public ActivityTopicAddBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable registration slots. It matches localFieldId cases 0 to 6
        // in onFieldChange.
        super(bindingComponent, root, 7);
        // 16 is the number of view slots, indexes 0 to 15. An index with no view in the layout
        // leaves a null entry, and the setTag call that follows it would throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes,
                sViewsWithIds);
        this.publishButton = (Button) bindings[1];
        // Clears the layout tag that was used to locate this view. The same applies to each view
        // below. hintText is skipped because it was found by id.
        this.publishButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[10];
        this.titleView.setTag(null);
        this.imageLayout = (RelativeLayout) bindings[11];
        this.imageLayout.setTag(null);
        this.imageText = (TextView) bindings[12];
        this.imageText.setTag(null);
        this.tagLayout = (RelativeLayout) bindings[13];
        this.tagLayout.setTag(null);
        this.tagText = (TextView) bindings[14];
        this.tagText.setTag(null);
        this.backLayout = (RelativeLayout) bindings[2];
        this.backLayout.setTag(null);
        this.backText = (TextView) bindings[3];
        this.backText.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.layoutA = (RelativeLayout) bindings[5];
        this.layoutA.setTag(null);
        this.layoutB = (RelativeLayout) bindings[6];
        this.layoutB.setTag(null);
        this.layoutC = (RelativeLayout) bindings[7];
        this.layoutC.setTag(null);
        this.valueText = (TextView) bindings[8];
        this.valueText.setTag(null);
        this.categoryLayout = (RelativeLayout) bindings[9];
        this.categoryLayout.setTag(null);
        this.hintText = (TextView) bindings[15];
        setRootTag(root);
        // Schedules the first full bind, so views show view-model values without waiting for a
        // change event.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is included in every block mask (0x88, 0x89, 0x8a, 0x8c, 0x98, 0xa8, 0xc8), so
            // a full invalidation reruns every block.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 start value, counts as work not yet applied to the
            // views.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 14 is accepted. Any other id returns false so the caller knows
            // nothing was set.
            case 14:
                setViewModel((TopicEditPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TopicEditPresenter viewModel) {
        // Slot 3 observes the presenter itself. Its change events reach onChangeViewModelItem and
        // set 0x8, which every block mask includes.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Reports the change under the same variable id that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public TopicEditPresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot, not by property name. Slot N sets bit 1 << N; for
        // example, slot 4 sets 0x10, which reruns the 0x98 block.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object,
                        fieldId);
            case 1:
                return onChangeViewModelSubtitle((android.databinding.ObservableField<String>) object,
                        fieldId);
            case 2:
                return onChangeViewModelContent((android.databinding.ObservableField<String>) object,
                        fieldId);
            case 3:
                return onChangeViewModelItem((TopicEditPresenter) object, fieldId);
            case 4:
                return onChangeViewModelImage((android.databinding.ObservableField<String>) object,
                        fieldId);
            case 5:
                return onChangeViewModelTag((android.databinding.ObservableField<String>) object,
                        fieldId);
            case 6:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle,
                                           int fieldId) {
        // Only fieldId 0 marks the field dirty. Any other id returns false, so no rebind is
        // scheduled for it.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(
            android.databinding.ObservableField<String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(android.databinding.ObservableField<String> ViewModelContent,
                                             int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelItem(TopicEditPresenter ViewModelItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelImage(android.databinding.ObservableField<String> ViewModelImage,
                                           int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelTag(android.databinding.ObservableField<String> ViewModelTag,
                                         int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the bits and clears them under the lock. A change that arrives during this
        // pass sets its bit again and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEnabledViewModelLayout1Layout2Layout3Divider = 0;
        java.lang.String viewModelTitleGet = null;
        // Read once, so every step of this pass uses the same presenter even if setViewModel runs
        // at the same time.
        com.gallazo.app.android.ui.advisor.topic.edit.TopicEditPresenter viewModel = this.viewModel;
        ActivityTopicAddBinding.TitleClickListener viewModelTitleAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelImage = null;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelTagGet = null;
        ActivityTopicAddBinding.JobFunctionsClickListener viewModelJobFunctionsAndroidViewViewOnClickListener = null;
        java.lang.String viewModelContentGet = null;
        int layout2Layout3DividerAndroidViewVISIBLEAndroidViewGONE = 0;
        int layout1LayoutAndroidViewVISIBLEAndroidViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelImageGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        ActivityTopicAddBinding.SubmitClickListener viewModelSubmitAndroidViewViewOnClickListener = null;
        ActivityTopicAddBinding.AudiencesClickListener viewModelAudiencesAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelTag = null;
        android.databinding.ObservableBoolean viewModelEnabled = null;
        boolean viewModelEnabledGet = false;
        java.lang.String viewModelSubtitleGet = null;
        ActivityTopicAddBinding.IndustriesClickListener viewModelIndustriesAndroidViewViewOnClickListener = null;
        ActivityTopicAddBinding.DescClickListener viewModelDescAndroidViewViewOnClickListener = null;

        // 0xff covers every bit from 0x1 to 0x80. With none of them set, no value is read.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x89 = 0x80 | 0x08 | 0x01: a full refresh, a new presenter, or a change on slot 0.
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.industries;
                }
                // Points slot 0 at the current field object, so a field replaced on the presenter
                // is observed from now on.
                updateRegistration(0, viewModelImage);


                // A null field or null presenter leaves the text null, and the view is then
                // cleared.
                if (viewModelImage != null) {
                    // read viewModel.image.get()
                    viewModelImageGet = viewModelImage.get();
                }
            }
            // 0x8a = 0x80 | 0x08 | 0x02: a full refresh, a new presenter, or a change on slot 1.
            if ((dirtyFlags & 0x8aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.jobFunctions;
                }
                updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // 0x88: listeners depend only on the presenter, so field changes never rebuild them.
            if ((dirtyFlags & 0x88L) != 0) {



                    // Listener instances are created once and kept in fields; each pass only swaps
                    // in the current presenter. With no presenter, the local stays null.
                    if (viewModel != null) {
                        // read viewModel::onTitleClicked
                        viewModelTitleAndroidViewViewOnClickListener = (((titleListener == null) ? (titleListener = new ActivityTopicAddBinding.TitleClickListener()) : titleListener).setValue(viewModel));
                    }


                    if (viewModel != null) {
                        // read viewModel::onDescClicked
                        viewModelDescAndroidViewViewOnClickListener = (((descListener == null) ? (descListener = new ActivityTopicAddBinding.DescClickListener()) : descListener).setValue(viewModel));
                    }


                    if (viewModel != null) {
                        // read viewModel::onAudiencesClicked
                        viewModelAudiencesAndroidViewViewOnClickListener = (((audiencesListener == null) ? (audiencesListener = new ActivityTopicAddBinding.AudiencesClickListener()) : audiencesListener).setValue(viewModel));
                    }


                    if (viewModel != null) {
                        // read viewModel::onIndustriesClicked
                        viewModelIndustriesAndroidViewViewOnClickListener = (((industriesListener == null) ? (industriesListener = new ActivityTopicAddBinding.IndustriesClickListener()) : industriesListener).setValue(viewModel));
                    }


                    if (viewModel != null) {
                        // read viewModel::onSubmitClicked
                        viewModelSubmitAndroidViewViewOnClickListener = (((submitListener == null) ? (submitListener = new ActivityTopicAddBinding.SubmitClickListener()) : submitListener).setValue(viewModel));
                    }


                    if (viewModel != null) {
                        // read viewModel::onJobFunctionsClicked
                        viewModelJobFunctionsAndroidViewViewOnClickListener = (((jobFunctionsListener == null) ? (jobFunctionsListener = new ActivityTopicAddBinding.JobFunctionsClickListener()) : jobFunctionsListener).setValue(viewModel));
                    }
            }
            // 0x8c = 0x80 | 0x08 | 0x04: a full refresh, a new presenter, or a change on slot 2.
            if ((dirtyFlags & 0x8cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0xa8 = 0x80 | 0x08 | 0x20: a full refresh, a new presenter, or a change on slot 5.
            if ((dirtyFlags & 0xa8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tag
                    viewModelTag = viewModel.audiences;
                }
                updateRegistration(5, viewModelTag);


                if (viewModelTag != null) {
                    // read viewModel.tag.get()
                    viewModelTagGet = viewModelTag.get();
                }
            }
            // 0x98 = 0x80 | 0x08 | 0x10: a full refresh, a new presenter, or a change on slot 4.
            if ((dirtyFlags & 0x98L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.desc;
                }
                updateRegistration(4, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
            // 0xc8 = 0x80 | 0x08 | 0x40: a full refresh, a new presenter, or a change on slot 6.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.updateMode;
                }
                updateRegistration(6, viewModelEnabled);


                // With no presenter or no field, enabled stays false, so the views below are
                // hidden.
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledGet = viewModelEnabled.get();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelEnabledGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }


                // When not enabled, INVISIBLE keeps the divider's space in the layout, while GONE
                // below removes layoutA and layoutB from it.
                viewModelEnabledViewModelLayout1Layout2Layout3Divider = viewModelEnabledGet
                        ? android.view.View.VISIBLE
                        : android.view.View.INVISIBLE;
                layout1LayoutAndroidViewVISIBLEAndroidViewGONE = viewModelEnabledGet
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
                layout2Layout3DividerAndroidViewVISIBLEAndroidViewGONE = viewModelEnabledGet
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x88L) != 0) {

            // A null listener removes the click handler. This is how the views stop responding
            // when there is no presenter.
            this.publishButton.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);
            this.imageLayout.setOnClickListener(viewModelIndustriesAndroidViewViewOnClickListener);
            this.tagLayout.setOnClickListener(viewModelJobFunctionsAndroidViewViewOnClickListener);
            this.backLayout.setOnClickListener(viewModelTitleAndroidViewViewOnClickListener);
            this.layoutC.setOnClickListener(viewModelAudiencesAndroidViewViewOnClickListener);
            this.categoryLayout.setOnClickListener(viewModelDescAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelContentGet);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.imageText, viewModelImageGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.backText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.divider.setVisibility(viewModelEnabledViewModelLayout1Layout2Layout3Divider);
            this.layoutA.setVisibility(layout1LayoutAndroidViewVISIBLEAndroidViewGONE);
            this.layoutB.setVisibility(layout2Layout3DividerAndroidViewVISIBLEAndroidViewGONE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelTagGet);
        }
    }

    /**
     * Inflates the view.
     */
    public static ActivityTopicAddBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view.
     */
    public static ActivityTopicAddBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {

        return (ActivityTopicAddBinding) DataBindingUtil.inflate(
                inflater, R.layout.activity_topic_add, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Inflates the view.
     */
    public static ActivityTopicAddBinding inflate(
            android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view.
     */
    public static ActivityTopicAddBinding inflate(
            android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(
                R.layout.activity_topic_add, null, false), bindingComponent);
    }

    /**
     * Binds the view, assuming it's already been inflated.
     */
    public static ActivityTopicAddBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the view, assuming it's already been inflated.
     */
    public static ActivityTopicAddBinding bind(android.view.View view,
            DataBindingComponent bindingComponent) {
        // Only the root view of this layout carries this tag. A null tag or any other tag throws
        // rather than mapping the wrong views.
        if (!"layout/activity_topic_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityTopicAddBinding(bindingComponent, view);
    }

    /**
     * A click handler that forwards to the presenter. onClick assumes setValue was last given a
     * non-null presenter.
     */
    public static class SubmitClickListener implements
            android.view.View.OnClickListener {

        private TopicEditPresenter viewModel;

        public ActivityTopicAddBinding.SubmitClickListener setValue(
                TopicEditPresenter viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null presenter, so the caller attaches no listener. The field is
            // still overwritten with null.
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        public void onClick(android.view.View arg0) {
            // Throws NullPointerException if clicked after setValue(null).
            this.viewModel.onSubmitClicked(arg0);
        }
    }

    public static class JobFunctionsClickListener implements
            android.view.View.OnClickListener {

        private TopicEditPresenter viewModel;

        public ActivityTopicAddBinding.JobFunctionsClickListener setValue(
                TopicEditPresenter viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        public void onClick(android.view.View arg0) {
            this.viewModel.onJobFunctionsClicked(arg0);
        }
    }

    public static class IndustriesClickListener implements
            android.view.View.OnClickListener {

        private TopicEditPresenter viewModel;

        public ActivityTopicAddBinding.IndustriesClickListener setValue(
                TopicEditPresenter viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        public void onClick(android.view.View arg0) {
            this.viewModel.onIndustriesClicked(arg0);
        }
    }

    public static class AudiencesClickListener implements
            android.view.View.OnClickListener {

        private TopicEditPresenter viewModel;

        public ActivityTopicAddBinding.AudiencesClickListener setValue(
                TopicEditPresenter viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        public void onClick(android.view.View arg0) {
            this.viewModel.onAudiencesClicked(arg0);
        }
    }

    public static class DescClickListener implements
            android.view.View.OnClickListener {

        private TopicEditPresenter viewModel;

        public ActivityTopicAddBinding.DescClickListener setValue(
                TopicEditPresenter viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        public void onClick(android.view.View arg0) {
            this.viewModel.onDescClicked(arg0);
        }
    }

    public static class TitleClickListener implements android.view.View.OnClickListener {

        private TopicEditPresenter viewModel;

        public ActivityTopicAddBinding.TitleClickListener setValue(
                TopicEditPresenter viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        public void onClick(android.view.View arg0) {
            this.viewModel.onTitleClicked(arg0);

        }
    }
}
