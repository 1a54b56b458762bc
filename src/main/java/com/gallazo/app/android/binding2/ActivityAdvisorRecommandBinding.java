/*
 * Two-way binds a RecommendPresenter to a form made of three edit texts and a submit button.
 * Presenter values flow into the edits in executeBindings(): requirement to titleEdit, name to
 * contentEdit and mobile to phoneEdit. Edits flow back through TitleWatcher, ContentWatcher and
 * PhoneWatcher, which read the edits and viewModel directly through package-private fields.
 * setViewModel(), the change callbacks and invalidateAll() set dirty bits under this object's
 * lock, and executeBindings() snapshots and clears them before updating the views.
 */
package com.gallazo.app.android.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.advisorrecommend.presenter.RecommendPresenter;

public class ActivityAdvisorRecommandBinding extends android.databinding.ViewDataBinding {
    
    /**
     * There are no included layouts, so mapBindings() gets null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Supplies slots 5 and 6 for the two images found by id; they are mapped but never bound.
     */
    private static final SparseIntArray viewsIdMap = new SparseIntArray();
    static {
        viewsIdMap.put(R.id.iv_linglu, 5);
        viewsIdMap.put(R.id.iv_banner, 6);
    }
    // views
    public final ImageView bannerImage;
    private final Button submitButton;
    public final ScrollView scrollView;
    /**
     * The three edits are package-private so the watcher classes in this package can read their
     * text.
     */
    final EditText titleEdit;
    final EditText contentEdit;
    final EditText phoneEdit;
    public final ImageView lingluImage;
    // variables
    RecommendPresenter viewModel;
    // listeners
    private ClickListenerSubmit clickListener;
    // inverse binding listeners writing the edit texts back into the presenter
    private android.databinding.InverseBindingListener titleWatcher = new TitleWatcher(this);
    /**
     * The three watchers are built with this binding at construction. executeBindings() attaches
     * them to the edits only in a pass that carries bit 0x10.
     */
    private android.databinding.InverseBindingListener contentWatcher = new ContentWatcher(this);
    private android.databinding.InverseBindingListener phoneWatcher = new PhoneWatcher(this);
    /**
     * Stays -1 until invalidateAll() sets it to the initial bit 0x10.
     */
    private long dirtyFlags = -1L;

    /**
     * The four local slots, 0 to 3, match the ids dispatched in onFieldChange().
     */
    public ActivityAdvisorRecommandBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        // Seven slots: 0 is the scroll view root, 1 to 4 hold the tagged edits and the button, and
        // 5 and 6 come from viewsIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsIdMap);
        this.bannerImage = (ImageView) bindings[6];
        this.lingluImage = (ImageView) bindings[5];
        this.scrollView = (ScrollView) bindings[0];
        // Views from slots 0 to 4 have their tags reset once stored; the two images keep theirs.
        this.scrollView.setTag(null);
        this.titleEdit = (EditText) bindings[1];
        this.titleEdit.setTag(null);
        this.contentEdit = (EditText) bindings[2];
        this.contentEdit.setTag(null);
        this.phoneEdit = (EditText) bindings[3];
        this.phoneEdit.setTag(null);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Sets the initial bit 0x10, so the first pass writes all texts, installs the submit
        // listener and attaches the watchers.
        invalidateAll();
    }

    /**
     * invalidateAll() is the only place bit 0x10 is set, so the text watchers are attached only in
     * passes that follow it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; only executeBindings() clears the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 14, casting the value to RecommendPresenter; any other id
        // returns false.
        boolean variableSet = true;
            switch (variableId) {
                case 14 :
                    setViewModel((com.gallazo.app.android.ui.advisorrecommend.presenter.RecommendPresenter) variable);
                    break;
                default:
                    variableSet = false;
                    break;
                }
            return variableSet;
    }

    /**
     * Registers the presenter in slot 0 and sets 0x1. That bit is in masks 0x13, 0x15, 0x19 and
     * 0x11 but not in 0x10, so a new presenter refreshes the texts and the submit listener without
     * re-attaching the watchers.
     */
    public void setViewModel(RecommendPresenter viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public RecommendPresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the registrations: 0 presenter, 1 mobile, 2 name, 3 requirement. In the
        // handler names, phone stands for mobile, content for name and title for requirement.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gallazo.app.android.ui.advisorrecommend.presenter.RecommendPresenter) object, fieldId);
            case 1 :
                return onChangePhone((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeContent((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTitle((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 on the presenter sets 0x1, the same bit setViewModel() sets; other field ids are
     * ignored.
     */
    private boolean onChangeViewModel(RecommendPresenter ViewModel, int fieldId) {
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
     * A change to mobile sets 0x2. Only mask 0x13 contains it, so only phoneEdit is rewritten.
     */
    private boolean onChangePhone(android.databinding.ObservableField<String> Phone, int fieldId) {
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
     * A change to name sets 0x4, found only in mask 0x15, which rewrites contentEdit.
     */
    private boolean onChangeContent(android.databinding.ObservableField<String> Content, int fieldId) {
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
     * A change to requirement sets 0x8, found only in mask 0x19, which rewrites titleEdit.
     */
    private boolean onChangeTitle(android.databinding.ObservableField<String> Title, int fieldId) {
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
     * Example: typing into phoneEdit makes PhoneWatcher set mobile, and onChangePhone() sets 0x2.
     * This pass then sees 0x2 & 0x13 != 0 and calls setText on phoneEdit with mobile's value; no
     * other view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.databinding.ObservableField<String> phone = null;
        // Read once, so every step of the pass uses the same presenter.
        RecommendPresenter viewModel = this.viewModel;
        String phoneGet = null;
        android.databinding.ObservableField<String> title = null;
        ClickListenerSubmit viewModelOnClickSubmitAndroidViewViewOnClickListener = null;
        String titleGet = null;
        android.databinding.ObservableField<String> content = null;
        String contentGet = null;

        // Zeroing under the lock keeps any bits set during the pass for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x1f covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) { //batch
            // 0x13 = 0x10 | 0x2 | 0x1: the initial bit, mobile, or a new presenter.
            if ((dirtyFlags & 0x13L) != 0) { //batch

                    if (viewModel != null) {
                        // read viewModel.mobile
                        phone = viewModel.mobile;
                    }
                // Runs even when phone is null, so a null presenter or field clears the slot 1
                // registration.
                updateRegistration(1, phone);


                if (phone != null) {
                    // read viewModel.mobile.get()
                    phoneGet = phone.get();
                }
            }
            // 0x15 = 0x10 | 0x4 | 0x1: the initial bit, name, or a new presenter.
            if ((dirtyFlags & 0x15L) != 0) { //batch

                    if (viewModel != null) {
                        // read viewModel.name
                        content = viewModel.name;
                    }
                updateRegistration(2, content);


                if (content != null) {
                    // read viewModel.name.get()
                    contentGet = content.get();
                }
            }
            // 0x11 = 0x10 | 0x1. With a null presenter the local stays null, and the submit button
            // loses its listener below.
            if ((dirtyFlags & 0x11L) != 0 && viewModel != null) { //batch
                if (clickListener == null) {
                    clickListener = new ClickListenerSubmit();
                }
                viewModelOnClickSubmitAndroidViewViewOnClickListener = clickListener;
                // Non-null here, since the presenter was checked above.
                viewModelOnClickSubmitAndroidViewViewOnClickListener = viewModelOnClickSubmitAndroidViewViewOnClickListener.setPresenter(viewModel);
            }
            // 0x19 = 0x10 | 0x8 | 0x1: the initial bit, requirement, or a new presenter.
            if ((dirtyFlags & 0x19L) != 0) { //batch

                    if (viewModel != null) {
                        // read viewModel.requirement
                        title = viewModel.requirement;
                    }
                updateRegistration(3, title);


                if (title != null) {
                    // read viewModel.requirement.get()
                    titleGet = title.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) { //batch

            // A null presenter or requirement passes null to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, titleGet);
        }
        if ((dirtyFlags & 0x10L) != 0) { //batch

            // Each edit gets a text watcher whose after-change step calls the matching
            // InverseBindingListener, so user typing runs TitleWatcher, ContentWatcher or
            // PhoneWatcher.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
        }
        if ((dirtyFlags & 0x15L) != 0) { //batch

            // contentEdit shows the presenter's name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, contentGet);
        }
        if ((dirtyFlags & 0x13L) != 0) { //batch

            // phoneEdit shows the presenter's mobile.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, phoneGet);
        }
        if ((dirtyFlags & 0x11L) != 0) { //batch

            // Null here when there is no presenter, which removes any earlier listener.
            this.submitButton.setOnClickListener(viewModelOnClickSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerSubmit implements android.view.View.OnClickListener{
        /**
         * Updated on each pass that has a presenter and read at click time.
         */
        private RecommendPresenter presenter;
        /**
         * Returns null for a null presenter, so executeBindings() never installs a listener that
         * would dereference it on click.
         */
        public ClickListenerSubmit setPresenter(RecommendPresenter presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's submit().
            this.presenter.submit(arg0);
        }
    }
    /**
     * Delegates with the default component.
     */
    public static ActivityAdvisorRecommandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAdvisorRecommandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_advisor_recommand under root, attaching it only if attachToRoot is
        // true.
        return (ActivityAdvisorRecommandBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gallazo.app.android.R.layout.activity_advisor_recommand, root, attachToRoot, bindingComponent);
    }
    public static ActivityAdvisorRecommandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAdvisorRecommandBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the root to bind().
        return bind(inflater.inflate(com.gallazo.app.android.R.layout.activity_advisor_recommand, null, false), bindingComponent);
    }
    public static ActivityAdvisorRecommandBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAdvisorRecommandBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view without this layout's root tag, null included, with a RuntimeException
        // that names the tag found.
        if (!"layout/activity_advisor_recommand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdvisorRecommandBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.mobile
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.requirement
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
