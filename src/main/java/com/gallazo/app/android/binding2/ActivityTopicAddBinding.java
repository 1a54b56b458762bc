/*
 * Binds the views of the activity_topic_add layout to a TopicEditPresenter. Five observable string
 * fields fill text views, one observable boolean shows or hides three views, and six click
 * listeners pass taps to the presenter. Setting the presenter, or any change to an observed field,
 * ORs a bit into mDirtyFlags and leads to a rebind. executeBindings then takes a copy of those
 * bits and clears them. It reads only the presenter values whose bits are set, moves its observers
 * onto the current field objects, and writes the results into the views. Each listener object is
 * created once and reused, and gets the current presenter on every rebind.
 */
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

public class ActivityTopicAddBinding
        extends
        android.databinding.ViewDataBinding {

    /**
     * A null value means this layout has no included layouts to map.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression; mapBindings puts each one at the
     * index given here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_hint goes to index 15, the last of the 16 slots passed to mapBindings, and the
        // constructor reads that slot into hintText.
        sViewsWithIds.put(R.id.tv_hint, 15);
    }

    public final Button publishButton;
    public final TextView hintText;
    private final RelativeLayout rootLayout;
    private final TextView descText;
    private final RelativeLayout industriesLayout;
    private final TextView industriesText;
    private final RelativeLayout jobFunctionsLayout;
    private final TextView jobFunctionsText;
    private final RelativeLayout titleLayout;
    private final TextView titleText;
    private final View divider;
    private final RelativeLayout hintLayout;
    private final RelativeLayout layoutB;
    private final RelativeLayout audiencesLayout;
    private final TextView audiencesText;
    private final RelativeLayout descLayout;
    /**
     * The presenter is observed in registration slot 3, so its own whole-object change
     * notifications set bit 0x8.
     */
    private TopicEditPresenter viewModel;
    /**
     * Pending-change bits, guarded by this: 0x1 industries, 0x2 jobFunctions, 0x4 title, 0x8
     * presenter, 0x10 desc, 0x20 audiences, 0x40 updateMode, and 0x80 for a full refresh. The
     * value starts with every bit set until the constructor's invalidateAll sets it to 0x80.
     */
    private long mDirtyFlags = -1L;
    /**
     * The listener fields start null and are created on first use in executeBindings, then reused
     * across rebinds.
     */
    private TitleClickListener titleListener;
    private DescClickListener descListener;
    private AudiencesClickListener audiencesListener;
    private IndustriesClickListener industriesListener;
    private SubmitClickListener submitListener;
    private JobFunctionsClickListener jobFunctionsListener;

    public ActivityTopicAddBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable registration slots, 0 to 6, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 7);
        // Collects the 16 views of the layout into an array, indexed by their binding tags plus
        // the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes,
                sViewsWithIds);
        this.publishButton = (Button) bindings[1];
        // Clears the tag that was used to find the view, so the view's tag is free for other use.
        this.publishButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (TextView) bindings[10];
        this.descText.setTag(null);
        this.industriesLayout = (RelativeLayout) bindings[11];
        this.industriesLayout.setTag(null);
        this.industriesText = (TextView) bindings[12];
        this.industriesText.setTag(null);
        this.jobFunctionsLayout = (RelativeLayout) bindings[13];
        this.jobFunctionsLayout.setTag(null);
        this.jobFunctionsText = (TextView) bindings[14];
        this.jobFunctionsText.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[2];
        this.titleLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.hintLayout = (RelativeLayout) bindings[5];
        this.hintLayout.setTag(null);
        this.layoutB = (RelativeLayout) bindings[6];
        this.layoutB.setTag(null);
        this.audiencesLayout = (RelativeLayout) bindings[7];
        this.audiencesLayout.setTag(null);
        this.audiencesText = (TextView) bindings[8];
        this.audiencesText.setTag(null);
        this.descLayout = (RelativeLayout) bindings[9];
        this.descLayout.setTag(null);
        // hintText is found through its id entry in sViewsWithIds rather than through a binding
        // tag.
        this.hintText = (TextView) bindings[15];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x80, a bit that every mask in executeBindings includes, so the next pass
            // refreshes all views. It replaces the pending bits instead of ORing into them, which
            // is fine because 0x80 covers them all.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the next executeBindings clears the bits.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 14 is accepted and routed to setViewModel; any other id returns false so
     * the caller knows this binding has no such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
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
        // Moves the slot 3 observer from the previous presenter to this one, so changes on an old
        // presenter no longer reach this binding.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings (for example 0x89, 0x88, 0xc8), so a
            // new presenter, or null, leads to rereading every field and rebinding every listener.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the variable with id 14 changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public TopicEditPresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here must match those passed to updateRegistration in executeBindings
        // and setViewModel; unknown slots return false, and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIndustries((android.databinding.ObservableField<String>) object,
                        fieldId);
            case 1:
                return onChangeViewModelJobFunctions((android.databinding.ObservableField<String>) object,
                        fieldId);
            case 2:
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object,
                        fieldId);
            case 3:
                return onChangeViewModelItem((TopicEditPresenter) object, fieldId);
            case 4:
                return onChangeViewModelDesc((android.databinding.ObservableField<String>) object,
                        fieldId);
            case 5:
                return onChangeViewModelAudiences((android.databinding.ObservableField<String>) object,
                        fieldId);
            case 6:
                return onChangeViewModelUpdateMode((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIndustries(android.databinding.ObservableField<String> ViewModelIndustries,
                                           int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableField reports on set, marks the
        // industries bit; any other id is ignored and returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelJobFunctions(
            android.databinding.ObservableField<String> ViewModelJobFunctions, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle,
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

    /**
     * A whole-object change on the presenter sets 0x8, which refreshes every field and listener,
     * just as a new presenter does.
     */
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

    private boolean onChangeViewModelDesc(android.databinding.ObservableField<String> ViewModelDesc,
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

    private boolean onChangeViewModelAudiences(android.databinding.ObservableField<String> ViewModelAudiences,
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

    private boolean onChangeViewModelUpdateMode(ObservableBoolean ViewModelUpdateMode, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    /**
     * Runs the pending updates: it computes each value under the mask for the bits it depends on,
     * then applies it to its view under the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the presenter or a field is null, these locals keep their null, false or 0
        // defaults, giving empty text, no click listener and hidden views.
        int dividerVisibility = 0;
        java.lang.String viewModelTitleGet = null;
        com.gallazo.app.android.ui.advisor.topic.edit.TopicEditPresenter viewModel = this.viewModel;
        ActivityTopicAddBinding.TitleClickListener viewModelTitleAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelIndustries = null;
        android.databinding.ObservableField<java.lang.String> viewModelJobFunctions = null;
        java.lang.String viewModelAudiencesGet = null;
        ActivityTopicAddBinding.JobFunctionsClickListener viewModelJobFunctionsAndroidViewViewOnClickListener = null;
        java.lang.String viewModelDescGet = null;
        int layoutBVisibility = 0;
        int hintLayoutVisibility = 0;
        android.databinding.ObservableField<java.lang.String> viewModelDesc = null;
        java.lang.String viewModelIndustriesGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        ActivityTopicAddBinding.SubmitClickListener viewModelSubmitAndroidViewViewOnClickListener = null;
        ActivityTopicAddBinding.AudiencesClickListener viewModelAudiencesAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelAudiences = null;
        android.databinding.ObservableBoolean viewModelUpdateMode = null;
        boolean viewModelUpdateModeGet = false;
        java.lang.String viewModelJobFunctionsGet = null;
        ActivityTopicAddBinding.IndustriesClickListener viewModelIndustriesAndroidViewViewOnClickListener = null;
        ActivityTopicAddBinding.DescClickListener viewModelDescAndroidViewViewOnClickListener = null;

        // 0xff covers all eight tracked bits; with none set, no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x89 is full refresh 0x80, presenter 0x8 and industries 0x1. Setting only industries
            // gives dirtyFlags 0x1, which passes this mask but fails 0x8a, 0x88, 0x8c, 0xa8, 0x98
            // and 0xc8, so only industriesText is rewritten.
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    // read viewModel.industries
                    viewModelIndustries = viewModel.industries;
                }
                // Re-registering slot 0 moves the observer onto the field object the current
                // presenter holds, or removes it when that object is null.
                updateRegistration(0, viewModelIndustries);


                if (viewModelIndustries != null) {
                    // read viewModel.industries.get()
                    viewModelIndustriesGet = viewModelIndustries.get();
                }
            }
            // 0x8a combines full refresh, presenter and the jobFunctions bit 0x2.
            if ((dirtyFlags & 0x8aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.jobFunctions
                    viewModelJobFunctions = viewModel.jobFunctions;
                }
                updateRegistration(1, viewModelJobFunctions);


                if (viewModelJobFunctions != null) {
                    // read viewModel.jobFunctions.get()
                    viewModelJobFunctionsGet = viewModelJobFunctions.get();
                }
            }
            // 0x88 is only full refresh and presenter: the listeners depend on which presenter is
            // set, so field changes skip this block.
            if ((dirtyFlags & 0x88L) != 0) {



                    // setValue gives the reused listener the current presenter and returns it;
                    // this block only runs when the presenter is not null.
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
            // 0x8c combines full refresh, presenter and the title bit 0x4.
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
            // 0xa8 combines full refresh, presenter and the audiences bit 0x20.
            if ((dirtyFlags & 0xa8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.audiences
                    viewModelAudiences = viewModel.audiences;
                }
                updateRegistration(5, viewModelAudiences);


                if (viewModelAudiences != null) {
                    // read viewModel.audiences.get()
                    viewModelAudiencesGet = viewModelAudiences.get();
                }
            }
            // 0x98 combines full refresh, presenter and the desc bit 0x10.
            if ((dirtyFlags & 0x98L) != 0) {

                if (viewModel != null) {
                    // read viewModel.desc
                    viewModelDesc = viewModel.desc;
                }
                updateRegistration(4, viewModelDesc);


                if (viewModelDesc != null) {
                    // read viewModel.desc.get()
                    viewModelDescGet = viewModelDesc.get();
                }
            }
            // 0xc8 combines full refresh, presenter and the updateMode bit 0x40; all three
            // visibilities come from the one boolean.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.updateMode
                    viewModelUpdateMode = viewModel.updateMode;
                }
                updateRegistration(6, viewModelUpdateMode);


                // With no presenter or no field, updateMode stays false, so the views below are
                // hidden.
                if (viewModelUpdateMode != null) {
                    // read viewModel.updateMode.get()
                    viewModelUpdateModeGet = viewModelUpdateMode.get();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelUpdateModeGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }


                // Outside update mode, INVISIBLE keeps the divider's space in the layout, while
                // GONE below removes hintLayout and layoutB from it.
                dividerVisibility = viewModelUpdateModeGet
                        ? android.view.View.VISIBLE
                        : android.view.View.INVISIBLE;
                // With updateMode true, all three views are VISIBLE; with it false, hintLayout and
                // layoutB are GONE.
                hintLayoutVisibility = viewModelUpdateModeGet
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
                layoutBVisibility = viewModelUpdateModeGet
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x88L) != 0) {

            // Under the same 0x88 mask as above; with no presenter every listener is null, so
            // these views get no click listener.
            this.publishButton.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);
            this.industriesLayout.setOnClickListener(viewModelIndustriesAndroidViewViewOnClickListener);
            this.jobFunctionsLayout.setOnClickListener(viewModelJobFunctionsAndroidViewViewOnClickListener);
            this.titleLayout.setOnClickListener(viewModelTitleAndroidViewViewOnClickListener);
            this.audiencesLayout.setOnClickListener(viewModelAudiencesAndroidViewViewOnClickListener);
            this.descLayout.setOnClickListener(viewModelDescAndroidViewViewOnClickListener);
        }
        // Each view write below uses the same mask that computed its value, so a value left at its
        // default is never written for a change it does not depend on.
        if ((dirtyFlags & 0x98L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, viewModelDescGet);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.industriesText, viewModelIndustriesGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.jobFunctionsText, viewModelJobFunctionsGet);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        // The divider, hintLayout and layoutB are set together because they share the updateMode
        // value.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.divider.setVisibility(dividerVisibility);
            this.hintLayout.setVisibility(hintLayoutVisibility);
            this.layoutB.setVisibility(layoutBVisibility);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.audiencesText, viewModelAudiencesGet);
        }
    }

    /**
     * Inflates the view.
     */
    public static ActivityTopicAddBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; otherwise the same as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view.
     */
    public static ActivityTopicAddBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {

        // The layout has to be activity_topic_add for this cast to hold.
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
        // Inflates with no parent and does not attach, then binds the result, which is checked in
        // bind.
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
        // The root view must carry this layout's tag; any other view, including one with no tag,
        // throws instead of being bound to the wrong views.
        if (!"layout/activity_topic_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityTopicAddBinding(bindingComponent, view);
    }

    /**
     * Each listener class holds one presenter and sends its click to one presenter method; the
     * five classes below follow the same pattern.
     */
    public static class SubmitClickListener implements
            android.view.View.OnClickListener {

        private TopicEditPresenter viewModel;

        /**
         * Stores the presenter even when it is null, and returns null in that case so the caller
         * sets no listener on the view.
         */
        public ActivityTopicAddBinding.SubmitClickListener setValue(
                TopicEditPresenter viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        /**
         * Passes the clicked view on to the presenter stored by the last setValue.
         */
        public void onClick(android.view.View arg0) {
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
