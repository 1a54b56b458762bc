/*
 * Keeps the advisor introduction screen in step with an AdvisorIntroduceModel. Four text views
 * show the model's experience, declaration, selfIntroduce and speciality fields, and six clickable
 * views forward clicks to the model. setViewModel() and the change callbacks set bits in
 * dirtyFlags under this object's lock and ask for a rebind. executeBindings() then takes and
 * clears the flags, re-reads only what the bits select, re-registers the observed fields and
 * writes the views. The constructor maps the views before invalidateAll() sets the initial bit,
 * and bind() and inflate() only accept a view that carries this layout's root tag.
 */
package com.gallazo.app.android.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.advisor.info.edit.AdvisorIntroduceModel;

/**
 * Binds an AdvisorIntroduceModel to the views of activity_advisor_introduce. Each source has one
 * dirty bit (see the flag mapping at the end), and executeBindings() redraws only the views whose
 * mask shares a bit with the pending flags.
 */
public class ActivityAdvisorIntroduceBinding extends android.databinding.ViewDataBinding {
    
    /**
     * There are no included layouts here, so mapBindings() receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views found by id rather than by tag to their slots in the bindings array;
     * only the two icons, in slots 12 and 13, are found this way.
     */
    private static final SparseIntArray viewsIdMap = new SparseIntArray();
    static {
        viewsIdMap.put(R.id.iv_weibo, 12);
        viewsIdMap.put(R.id.icon_enter, 13);
    }
    // views
    public final Button doneButton;
    /**
     * enterIcon and weiboIcon are only mapped, never bound: executeBindings() never touches them,
     * and unlike the tagged views their tags are not cleared.
     */
    public final ImageView enterIcon;
    private final RelativeLayout rootLayout;
    private final TextView declarationText;
    public final ImageView weiboIcon;
    private final RelativeLayout weiboLayout;
    private final LinearLayout listLayout;
    private final RelativeLayout selfIntroduceLayout;
    private final TextView selfIntroduceText;
    private final RelativeLayout specialityLayout;
    private final TextView specialityText;
    private final RelativeLayout experienceLayout;
    private final TextView experienceText;
    private final RelativeLayout declarationLayout;
    // variables
    private AdvisorIntroduceModel advisor;
    // listeners
    private WeiboClickListener weiboClickListener;
    /**
     * The six listener fields start null and are created the first time executeBindings() sees a
     * model. Later passes reuse the same instances and only point them at the current model.
     */
    private DoneClickListener doneClickListener;
    private EditSelfIntroduceClickListener editSelfIntroduceClickListener;
    private EditExperienceClickListener editExperienceClickListener;
    private EditDeclarationClickListener editDeclarationClickListener;
    private EditSpecialityClickListener editSpecialityClickListener;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then narrows it to the
     * initial-binding bit 0x20.
     */
    private long dirtyFlags = -1L;

    /**
     * Expects the root of an activity_advisor_introduce tree, as bind() checks. It pulls the views
     * out by slot, then calls invalidateAll() so the first pass binds every listener and text even
     * before any view model is set.
     */
    public ActivityAdvisorIntroduceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The local field ids dispatched in onFieldChange(int, Object, int) run from 0 to 4, five
        // in all.
        super(bindingComponent, root, 5);
        // The array has 14 slots, 0 to 13: slot 0 is the root, 1 to 11 hold the tagged views, and
        // 12 and 13 come from viewsIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsIdMap);
        this.doneButton = (Button) bindings[1];
        // Each view taken from slots 0 to 11 has its tag reset to null once it is stored.
        this.doneButton.setTag(null);
        this.enterIcon = (ImageView) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.declarationText = (TextView) bindings[10];
        this.declarationText.setTag(null);
        this.weiboIcon = (ImageView) bindings[12];
        this.weiboLayout = (RelativeLayout) bindings[11];
        this.weiboLayout.setTag(null);
        // listLayout is kept, but executeBindings() neither binds it nor gives it a listener.
        this.listLayout = (LinearLayout) bindings[2];
        this.listLayout.setTag(null);
        this.selfIntroduceLayout = (RelativeLayout) bindings[3];
        this.selfIntroduceLayout.setTag(null);
        this.selfIntroduceText = (TextView) bindings[4];
        this.selfIntroduceText.setTag(null);
        this.specialityLayout = (RelativeLayout) bindings[5];
        this.specialityLayout.setTag(null);
        this.specialityText = (TextView) bindings[6];
        this.specialityText.setTag(null);
        this.experienceLayout = (RelativeLayout) bindings[7];
        this.experienceLayout.setTag(null);
        this.experienceText = (TextView) bindings[8];
        this.experienceText.setTag(null);
        this.declarationLayout = (RelativeLayout) bindings[9];
        this.declarationLayout.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Must come after every view field is assigned, since the pass it requests writes to those
        // views.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them, leaving only 0x20. Every mask in
     * executeBindings() includes 0x20, so the next pass sets all listeners and all four texts.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags holds this object's lock, so a bit set by a change
        // callback cannot be lost between executeBindings() reading the flags and clearing them.
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        // requestRebind() only asks for a pass; the views change later, when executeBindings()
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; executeBindings() is the only place that brings the flags
        // back to 0.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 14 is the only one accepted. Any other id leaves the binding unchanged and
        // returns false so the caller can tell. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
            switch (variableId) {
                case 14 :
                    setViewModel((com.gallazo.app.android.ui.advisor.info.edit.AdvisorIntroduceModel) variable);
                    break;
                default:
                    variableSet = false;
                    break;
                }
            return variableSet;
    }

    /**
     * Flag 0x8 is in every mask in executeBindings() (0x28, 0x29, 0x2a, 0x2c, 0x38). So a new view
     * model, null included, refreshes all listeners and all four texts.
     */
    public void setViewModel(AdvisorIntroduceModel viewModel) {
        // Registering the model in slot 3 routes its own change callbacks to onChangeViewModel().
        // Passing a new model, or null, replaces the old registration in that slot.
        updateRegistration(3, viewModel);
        this.advisor = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Tells anyone observing this binding that variable 14 changed; the views are not touched
        // until the pass requested on the next line.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Returns the model last set, which may be null.
     */
    public AdvisorIntroduceModel getViewModel() {
        return advisor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration() slots: 0 experience, 1 declaration, 2
        // selfIntroduce, 3 the model, 4 speciality. A true result means a bit was set and the
        // binding should rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeExperience((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDeclaration((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSelfIntroduce((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gallazo.app.android.ui.advisor.info.edit.AdvisorIntroduceModel) object, fieldId);
            case 4 :
                return onChangeSpeciality((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change and sets bit 0x1; any other field id sets nothing and
     * returns false. Bit 0x1 is only in mask 0x29, so only experienceText is redrawn.
     */
    private boolean onChangeExperience(android.databinding.ObservableField<String> Experience, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Same pattern as onChangeExperience(), with bit 0x2.
     */
    private boolean onChangeDeclaration(android.databinding.ObservableField<String> Declaration, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x4. That bit is found only in mask 0x2c, which redraws
     * selfIntroduceText alone.
     */
    private boolean onChangeSelfIntroduce(android.databinding.ObservableField<String> SelfIntroduce, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Field id 0 on the model sets 0x8 and so refreshes all texts and listeners, just like
     * setViewModel(). Notifications for any other field id are ignored and redraw nothing.
     */
    private boolean onChangeViewModel(AdvisorIntroduceModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Bit 0x10 appears only in mask 0x38, so a speciality change rewrites specialityText and
     * nothing else.
     */
    private boolean onChangeSpeciality(android.databinding.ObservableField<String> Speciality, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Redraws from a snapshot of the flags. For example, a declaration change sets 0x2, and only
     * mask 0x2a contains it, so only declarationText is rewritten.
     */
    @Override
    protected void executeBindings() {
        // This local shadows the field; every test below uses the snapshot, never the live flags.
        long dirtyFlags = 0;
        // The model is read once, so every step below sees the same model.
        AdvisorIntroduceModel viewModel = advisor;
        String advisorDeclaration = null;
        WeiboClickListener viewModelOnWeiboClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<String> declaration = null;
        EditSelfIntroduceClickListener viewModelEditSelfIntroduceAndroidViewViewOnClickListener = null;
        EditExperienceClickListener viewModelEditExperienceAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<String> experience = null;
        EditDeclarationClickListener viewModelEditDeclarationAndroidViewViewOnClickListener = null;
        String advisorSelfIntroduce = null;
        String advisorExperience = null;
        String advisorSpeciality = null;
        android.databinding.ObservableField<String> selfIntroduce = null;
        DoneClickListener viewModelOnDoneClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<String> speciality = null;
        EditSpecialityClickListener viewModelEditSpecialityAndroidViewViewOnClickListener = null;

        // Taking and zeroing the flags in one locked step means a bit set while the views are
        // being written survives and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x3f covers all six bits, so any pending work enters this block; the view writes after
        // it test the same snapshot.
        if ((dirtyFlags & 0x3fL) != 0) { //batch
            // With a null model this block is skipped, the six listener locals stay null and the
            // writes below clear every click listener. Example: setViewModel(null) sets 0x8, and
            // 0x8 & 0x28 is non-zero, so all six views get setOnClickListener(null).
            if ((dirtyFlags & 0x28L) != 0 && viewModel != null) { //batch
                if (weiboClickListener == null) {
                    weiboClickListener = new WeiboClickListener();
                }
                viewModelOnWeiboClickAndroidViewViewOnClickListener = weiboClickListener;
                // setAdvisor() returns the listener itself here, because the model was checked
                // non-null above.
                viewModelOnWeiboClickAndroidViewViewOnClickListener = viewModelOnWeiboClickAndroidViewViewOnClickListener.setAdvisor(viewModel);
                if (doneClickListener == null) {
                    doneClickListener = new DoneClickListener();
                }
                viewModelOnDoneClickAndroidViewViewOnClickListener = doneClickListener;
                viewModelOnDoneClickAndroidViewViewOnClickListener = viewModelOnDoneClickAndroidViewViewOnClickListener.setAdvisor(viewModel);
                if (editSelfIntroduceClickListener == null) {
                    editSelfIntroduceClickListener = new EditSelfIntroduceClickListener();
                }
                viewModelEditSelfIntroduceAndroidViewViewOnClickListener = editSelfIntroduceClickListener;
                viewModelEditSelfIntroduceAndroidViewViewOnClickListener = viewModelEditSelfIntroduceAndroidViewViewOnClickListener.setAdvisor(viewModel);
                if (editExperienceClickListener == null) {
                    editExperienceClickListener = new EditExperienceClickListener();
                }
                viewModelEditExperienceAndroidViewViewOnClickListener = editExperienceClickListener;
                viewModelEditExperienceAndroidViewViewOnClickListener = viewModelEditExperienceAndroidViewViewOnClickListener.setAdvisor(viewModel);
                if (editDeclarationClickListener == null) {
                    editDeclarationClickListener = new EditDeclarationClickListener();
                }
                viewModelEditDeclarationAndroidViewViewOnClickListener = editDeclarationClickListener;
                viewModelEditDeclarationAndroidViewViewOnClickListener = viewModelEditDeclarationAndroidViewViewOnClickListener.setAdvisor(viewModel);
                if (editSpecialityClickListener == null) {
                    editSpecialityClickListener = new EditSpecialityClickListener();
                }
                viewModelEditSpecialityAndroidViewViewOnClickListener = editSpecialityClickListener;
                viewModelEditSpecialityAndroidViewViewOnClickListener = viewModelEditSpecialityAndroidViewViewOnClickListener.setAdvisor(viewModel);
            }
            // 0x29 = 0x20 | 0x8 | experience 0x1.
            if ((dirtyFlags & 0x29L) != 0) { //batch

                    // A null model leaves experience null, and both the registration below and the
                    // null check after it accept that.
                    if (viewModel != null) {
                        // read viewModel.experience
                        experience = viewModel.experience;
                    }
                // Called before the null check, so it also runs with null when the view model or
                // its experience is null.
                updateRegistration(0, experience);


                // A null field leaves advisorExperience null, and that null is what setText()
                // receives below.
                if (experience != null) {
                    // read viewModel.experience.get()
                    advisorExperience = experience.get();
                }
            }
            // 0x2a = 0x20 | 0x8 | declaration 0x2.
            if ((dirtyFlags & 0x2aL) != 0) { //batch

                    if (viewModel != null) {
                        // read viewModel.declaration
                        declaration = viewModel.declaration;
                    }
                // Re-registering slot 1 each time this block runs moves the declaration
                // observation to whatever field object the model holds now, or drops it when that
                // is null.
                updateRegistration(1, declaration);


                if (declaration != null) {
                    // read viewModel.declaration.get()
                    advisorDeclaration = declaration.get();
                }
            }
            // 0x2c = 0x20 | 0x8 | selfIntroduce 0x4.
            if ((dirtyFlags & 0x2cL) != 0) { //batch

                    if (viewModel != null) {
                        // read viewModel.selfIntroduce
                        selfIntroduce = viewModel.selfIntroduce;
                    }
                // Slot 2 follows selfIntroduce the same way; a later set() on it comes back as bit
                // 0x4.
                updateRegistration(2, selfIntroduce);


                if (selfIntroduce != null) {
                    // read viewModel.selfIntroduce.get()
                    advisorSelfIntroduce = selfIntroduce.get();
                }
            }
            // 0x38 = 0x20 | speciality 0x10 | 0x8.
            if ((dirtyFlags & 0x38L) != 0) { //batch

                    if (viewModel != null) {
                        // read viewModel.speciality
                        speciality = viewModel.speciality;
                    }
                // Slot 4 is observed here, which is why onFieldChange() maps local id 4 to
                // onChangeSpeciality().
                updateRegistration(4, speciality);


                if (speciality != null) {
                    // read viewModel.speciality.get()
                    advisorSpeciality = speciality.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) { //batch

            // The locals still hold null unless the listener block above ran with a model, so
            // these six calls either install the current listeners or remove the old ones.
            this.doneButton.setOnClickListener(viewModelOnDoneClickAndroidViewViewOnClickListener);
            this.weiboLayout.setOnClickListener(viewModelOnWeiboClickAndroidViewViewOnClickListener);
            this.selfIntroduceLayout.setOnClickListener(viewModelEditSelfIntroduceAndroidViewViewOnClickListener);
            this.specialityLayout.setOnClickListener(viewModelEditSpecialityAndroidViewViewOnClickListener);
            this.experienceLayout.setOnClickListener(viewModelEditExperienceAndroidViewViewOnClickListener);
            this.declarationLayout.setOnClickListener(viewModelEditDeclarationAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) { //batch

            // Writes the declaration text only when the snapshot holds 0x20, 0x8 or 0x2; otherwise
            // the view keeps its text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.declarationText, advisorDeclaration);
        }
        if ((dirtyFlags & 0x2cL) != 0) { //batch

            // Redrawn only for 0x20, 0x8 or 0x4.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.selfIntroduceText, advisorSelfIntroduce);
        }
        if ((dirtyFlags & 0x38L) != 0) { //batch

            android.databinding.adapters.TextViewBindingAdapter.setText(this.specialityText, advisorSpeciality);
        }
        // The experience text goes to experienceText.
        if ((dirtyFlags & 0x29L) != 0) { //batch

            android.databinding.adapters.TextViewBindingAdapter.setText(this.experienceText, advisorExperience);
        }
    }
    // Listener Stub Implementations
    public static class WeiboClickListener implements android.view.View.OnClickListener{
        /**
         * Set by setAdvisor() on each pass that has a model and read at click time, so a click
         * reaches the model bound most recently.
         */
        private AdvisorIntroduceModel advisor;
        /**
         * Returns null for a null model, so executeBindings() never installs a listener whose
         * onClick would dereference null.
         */
        public WeiboClickListener setAdvisor(AdvisorIntroduceModel advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onWeiboClick().
            this.advisor.onWeiboClick(arg0);
        }
    }
    /**
     * Follows WeiboClickListener exactly, including the null rule in setAdvisor(), and forwards
     * clicks on doneButton to onDoneClick().
     */
    public static class DoneClickListener implements android.view.View.OnClickListener{
        private AdvisorIntroduceModel advisor;
        public DoneClickListener setAdvisor(AdvisorIntroduceModel advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.advisor.onDoneClick(arg0);
        }
    }
    /**
     * Installed on selfIntroduceLayout; forwards clicks to editSelfIntroduce().
     */
    public static class EditSelfIntroduceClickListener implements android.view.View.OnClickListener{
        private AdvisorIntroduceModel advisor;
        public EditSelfIntroduceClickListener setAdvisor(AdvisorIntroduceModel advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.advisor.editSelfIntroduce(arg0);
        }
    }
    /**
     * Installed on experienceLayout; forwards clicks to editExperience().
     */
    public static class EditExperienceClickListener implements android.view.View.OnClickListener{
        private AdvisorIntroduceModel advisor;
        public EditExperienceClickListener setAdvisor(AdvisorIntroduceModel advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.advisor.editExperience(arg0);
        }
    }
    /**
     * Installed on declarationLayout; forwards clicks to editDeclaration().
     */
    public static class EditDeclarationClickListener implements android.view.View.OnClickListener{
        private AdvisorIntroduceModel advisor;
        public EditDeclarationClickListener setAdvisor(AdvisorIntroduceModel advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.advisor.editDeclaration(arg0);
        }
    }
    /**
     * Installed on specialityLayout; forwards clicks to editSpeciality().
     */
    public static class EditSpecialityClickListener implements android.view.View.OnClickListener{
        private AdvisorIntroduceModel advisor;
        public EditSpecialityClickListener setAdvisor(AdvisorIntroduceModel advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.advisor.editSpeciality(arg0);
        }
    }
    /**
     * Uses the default component from DataBindingUtil; the four-argument overload does the work.
     */
    public static ActivityAdvisorIntroduceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAdvisorIntroduceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate() inflates the layout under root, attaching it only if
        // attachToRoot is true, and returns the binding for it.
        return (ActivityAdvisorIntroduceBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gallazo.app.android.R.layout.activity_advisor_introduce, root, attachToRoot, bindingComponent);
    }
    public static ActivityAdvisorIntroduceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAdvisorIntroduceBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent's layout params are applied, then hands the root
        // to bind().
        return bind(inflater.inflate(com.gallazo.app.android.R.layout.activity_advisor_introduce, null, false), bindingComponent);
    }
    /**
     * Binds an existing view using the default component.
     */
    public static ActivityAdvisorIntroduceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAdvisorIntroduceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the layout's root tag. Any other tag, null included, throws a
        // RuntimeException that names the tag found.
        if (!"layout/activity_advisor_introduce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdvisorIntroduceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.experience
        flag 1 (0x2L): viewModel.declaration
        flag 2 (0x4L): viewModel.selfIntroduce
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.speciality
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
