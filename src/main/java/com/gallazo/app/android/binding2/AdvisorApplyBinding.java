/*
 * Keeps the views of the advisor_activity_apply layout in step with an AdvisorApplyModel
 * presenter. Nine observable string fields of the presenter fill the avatar image and eight row
 * texts. The presenter's adapter and click handlers are wired onto the rows, the apply button and
 * the list. Swapping the presenter or changing a field only sets bits in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the object lock, rereads just
 * the sources whose bits are set and pushes them into the views. Click listeners are small nested
 * classes that are created once, cached in fields and re-pointed at each new presenter.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.ui.advisorapply.AdvisorImageAdapter;
import com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyModel;

/**
 * Binds the advisor_activity_apply layout to an AdvisorApplyModel presenter. Ten observed
 * string fields fill the row texts and the avatar. The presenter supplies the click listeners and
 * the list adapter. Each source owns one bit of mDirtyFlags that matches its slot in
 * onFieldChange: work year 0x1, manage year 0x2, email 0x4, presenter 0x8, title 0x10, degree
 * 0x20, company 0x40, avatar 0x80, graduate year 0x100, name 0x200.
 */
public class AdvisorApplyBinding extends ViewDataBinding {
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The status container carries no binding expression, so mapBindings finds it by id and
        // stores it at index 21, the slot after the tagged views at indices 0 to 20.
        sViewsWithIds.put(R.id.contailer_status, 21);
    }

    public final Button applyButton;
    /**
     * No binding writes to this view; callers reach it directly through this public field.
     */
    public final RelativeLayout statusContainer;
    private final RelativeLayout eighthRow;
    private final TextView eighthRowValue;
    private final TextView eleventhRowValue;
    private final TextView fifthRowValue;
    private final RelativeLayout fourthRow;
    private final TextView fourthRowValue;
    public final SimpleDraweeView avatarView;
    public final RecyclerView recyclerView;
    private final TextView secondRowTitle;
    /**
     * Holds the last presenter passed to setPresenter. executeBindings reads it into a local once
     * per pass, so a swap takes effect on the pass that follows the 0x8 bit.
     */
    private AdvisorApplyModel presenter;
    /**
     * These listener instances are created lazily, one per handler, and reused across rebinds.
     * Each pass calls setPresenter on them to point them at the current presenter.
     */
    private EditManageYearListener editManageYearListener;
    private EditEducationListener editEducationListener;
    private ShowDialogListener showDialogListener;
    private EditNameListener editNameListener;
    private EditOccupyListener editOccupyListener;
    private AvatarClickListener avatarClickListener;
    private EditGraduateYearListener editGraduateYearListener;
    private EditCompanyListener editCompanyListener;
    private EditWorkYearListener editWorkYearListener;
    private SubmitClickListener submitClickListener;
    private EditEmailListener editEmailListener;
    // one bit per observed field and the presenter; 0x400 marks everything dirty
    private long mDirtyFlags = -1L;

    private final RelativeLayout secondRow;
    private final TextView thirdRowValue;
    private final RelativeLayout thirdRow;
    private final TextView sixthRowValue;
    private final RelativeLayout seventhRow;
    private final RelativeLayout ninthRow;
    private final TextView ninthRowValue;
    private final RelativeLayout tenthRow;
    private final TextView tenthRowValue;
    private final RelativeLayout topRow;
    private final RelativeLayout eleventhRow;

    public AdvisorApplyBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 passed to the base class is the number of observable slots, matching localFieldId
        // 0 to 9 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10);
        // Collects 22 views: indices 0 to 20 come from binding tags in the layout, and index 21
        // comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.applyButton = (Button) bindings[1];
        // Clears the binding tag that mapBindings matched on; every tagged view below gets the
        // same treatment.
        this.applyButton.setTag(null);
        // There is no setTag(null) here because this view was matched by id, not by a binding tag.
        this.statusContainer = (RelativeLayout) bindings[21];
        this.avatarView = (SimpleDraweeView) bindings[19];
        this.avatarView.setTag(null);
        this.topRow = (RelativeLayout) bindings[0];
        this.topRow.setTag(null);
        this.secondRow = (RelativeLayout) bindings[10];
        this.secondRow.setTag(null);
        this.secondRowTitle = (TextView) bindings[11];
        this.secondRowTitle.setTag(null);
        this.thirdRow = (RelativeLayout) bindings[12];
        this.thirdRow.setTag(null);
        this.thirdRowValue = (TextView) bindings[13];
        this.thirdRowValue.setTag(null);
        this.fourthRow = (RelativeLayout) bindings[14];
        this.fourthRow.setTag(null);
        this.fourthRowValue = (TextView) bindings[15];
        this.fourthRowValue.setTag(null);
        this.fifthRowValue = (TextView) bindings[16];
        this.fifthRowValue.setTag(null);
        this.sixthRowValue = (TextView) bindings[17];
        this.sixthRowValue.setTag(null);
        this.seventhRow = (RelativeLayout) bindings[18];
        this.seventhRow.setTag(null);
        this.eighthRow = (RelativeLayout) bindings[2];
        this.eighthRow.setTag(null);
        this.eighthRowValue = (TextView) bindings[3];
        this.eighthRowValue.setTag(null);
        this.ninthRow = (RelativeLayout) bindings[4];
        this.ninthRow.setTag(null);
        this.ninthRowValue = (TextView) bindings[5];
        this.ninthRowValue.setTag(null);
        this.tenthRow = (RelativeLayout) bindings[6];
        this.tenthRow.setTag(null);
        this.tenthRowValue = (TextView) bindings[7];
        this.tenthRowValue.setTag(null);
        this.eleventhRow = (RelativeLayout) bindings[8];
        this.eleventhRow.setTag(null);
        this.eleventhRowValue = (TextView) bindings[9];
        this.eleventhRowValue.setTag(null);
        this.recyclerView = (RecyclerView) bindings[20];
        this.recyclerView.setTag(null);
        // Ties the root view to this binding so DataBindingUtil can look the binding up from the
        // view later.
        setRootTag(root);
        // Replaces the initial -1 with the full-refresh bit, so the first executeBindings pass
        // fills every view and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs. The 0x400 bit alone is part of every mask in
                // executeBindings, so all sources are reread and all views are rewritten.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 that exists before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 14 is the presenter's variable id. Any other id is refused by returning false, and
            // no state changes.
            case 14 :
                setPresenter((AdvisorApplyModel) variable);
                break;
            default :
                variableSet = false;
                break;
            }
            return variableSet;
    }

    public void setPresenter(AdvisorApplyModel Presenter) {
        // Slot 3 observes the presenter object itself, so its whole-object change notifications
        // reach onPresenterChanged. Registering null drops the previous presenter's registration.
        updateRegistration(3, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            // Every mask in executeBindings contains 0x8, so a new presenter rereads every field,
            // rebinds all listeners and rewrites every view.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 14 changed; the rebind is then scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public AdvisorApplyModel getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWorkYearFieldChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onManageYearFieldChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onEmailFieldChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onPresenterChanged((AdvisorApplyModel) object, fieldId);
            case 4 :
                return onTitleFieldChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onDegreeFieldChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onCompanyFieldChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onAvatarFieldChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onGraduateYearFieldChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onNameFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id carried by a whole-value change such as ObservableField.set, sets the
     * work year bit. Any other id leaves the flags alone and returns false. The handlers below
     * follow the same pattern, each with its own bit.
     */
    private boolean onWorkYearFieldChanged(ObservableField<String> mPresenterWorkYearField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
                    }
        }
        return false;
    }
    private boolean onManageYearFieldChanged(ObservableField<String> mPresenterManageYearField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
                    }
        }
        return false;
    }
    private boolean onEmailFieldChanged(ObservableField<String> mPresenterEmailField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                return true;
                    }
        }
        return false;
    }
    /**
     * A whole-object change on the presenter sets 0x8. Like a presenter swap, this rereads every
     * field and rebinds all listeners.
     */
    private boolean onPresenterChanged(AdvisorApplyModel Presenter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onTitleFieldChanged(ObservableField<String> mPresenterTitleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                return true;
                    }
        }
        return false;
    }
    private boolean onDegreeFieldChanged(ObservableField<String> mPresenterDegreeField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                return true;
                    }
        }
        return false;
    }
    private boolean onCompanyFieldChanged(ObservableField<String> mPresenterCompanyField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                return true;
                    }
        }
        return false;
    }
    private boolean onAvatarFieldChanged(ObservableField<String> mPresenterAvatarField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                return true;
                    }
        }
        return false;
    }
    private boolean onGraduateYearFieldChanged(ObservableField<String> mPresenterGraduateYearField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                return true;
                    }
        }
        return false;
    }
    /**
     * 0x200 is the highest per-source bit. Together with 0x400, the flags use eleven bits, which
     * is why the outer test in executeBindings masks 0x7ff.
     */
    private boolean onNameFieldChanged(ObservableField<String> mPresenterNameField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                return true;
                    }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A change that arrives after this
        // point sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> presenterWorkYearField = null;
        AdvisorImageAdapter presenterAdapter = null;
        EditManageYearListener presenterEditManageYearListener = null;
        String presenterManageYearFieldGet = null;
        // The presenter is read into a local so that the whole pass uses one presenter even if
        // setPresenter runs while it is in progress.
        AdvisorApplyModel presenter = this.presenter;
        EditEducationListener presenterEditEducationListener = null;
        ShowDialogListener presenterShowDialogListener = null;
        String presenterWorkYearFieldGet = null;
        String presenterEmailFieldGet = null;
        EditNameListener presenterEditNameListener = null;
        EditOccupyListener presenterEditOccupyListener = null;
        AvatarClickListener presenterAvatarClickListener = null;
        EditGraduateYearListener presenterEditGraduateYearListener = null;
        EditCompanyListener presenterEditCompanyListener = null;
        EditWorkYearListener presenterEditWorkYearListener = null;
        SubmitClickListener presenterSubmitClickListener = null;
        EditEmailListener presenterEditEmailListener = null;
        String presenterTitleFieldGet = null;
        String presenterDegreeFieldGet = null;
        String presenterCompanyFieldGet = null;
        String presenterAvatarFieldGet = null;
        String presenterGraduateYearFieldGet = null;
        String presenterNameFieldGet = null;
        // 0x7ff covers all eleven bits; when none is set, no field is read.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each reread block tests its own bit, the presenter bit 0x8 and the full bit 0x400.
            // For example, 0x409 = 0x1 | 0x8 | 0x400, so a work year change or a new presenter
            // rereads presenter.workYearField and its value.
            if ((dirtyFlags & 0x409L) != 0) {
                if (presenter != null) {
                    // read presenter.workYearField
                    presenterWorkYearField = presenter.workYearField;
                }
                // This runs even when the field is null, so slot 0 always observes whatever field
                // the presenter now holds. The String then stays null and the view receives null
                // text.
                updateRegistration(0, presenterWorkYearField);
                if (presenterWorkYearField != null) {
                    // read presenter.workYearField.get()
                    presenterWorkYearFieldGet = presenterWorkYearField.get();
                }
            }
            if ((dirtyFlags & 0x40aL) != 0) {
                ObservableField<String> presenterManageYearField = null;
                if (presenter != null) {
                    // read presenter.manageYearField
                    presenterManageYearField = presenter.manageYearField;
                }
                updateRegistration(1, presenterManageYearField);
                if (presenterManageYearField != null) {
                    // read presenter.manageYearField.get()
                    presenterManageYearFieldGet = presenterManageYearField.get();
                }
            }
            if ((dirtyFlags & 0x40cL) != 0) {
                ObservableField<String> presenterEmailField = null;
                if (presenter != null) {
                    // read presenter.emailField
                    presenterEmailField = presenter.emailField;
                }
                updateRegistration(2, presenterEmailField);
                if (presenterEmailField != null) {
                    // read presenter.emailField.get()
                    presenterEmailFieldGet = presenterEmailField.get();
                }
            }
            // With a null presenter this block is skipped and the locals stay null. The listener
            // block below then sets every click listener and the adapter to null.
            if ((dirtyFlags & 0x408L) != 0 && presenter != null) {
                // read presenter.adapter
                presenterAdapter = presenter.getAdapter();
                // read presenter.editManageYear(view)
                EditManageYearListener presenterEditManageYearListener1 = (editManageYearListener == null) ? (editManageYearListener = new EditManageYearListener()) : editManageYearListener;
                presenterEditManageYearListener = (presenterEditManageYearListener1).setPresenter(presenter);
                // read presenter.editEducation(view)
                EditEducationListener presenterEditEducationListener1 = (editEducationListener == null) ? (editEducationListener = new EditEducationListener()) : editEducationListener;
                presenterEditEducationListener = (presenterEditEducationListener1).setPresenter(presenter);
                // read presenter.showDialog(view)
                ShowDialogListener presenterShowDialogListener1 = (showDialogListener == null) ? (showDialogListener = new ShowDialogListener()) : showDialogListener;
                presenterShowDialogListener = (presenterShowDialogListener1).setPresenter(presenter);
                // read presenter.editName(view)
                EditNameListener presenterEditNameListener1 = (editNameListener == null) ? (editNameListener = new EditNameListener()) : editNameListener;
                presenterEditNameListener = (presenterEditNameListener1).setPresenter(presenter);
                // read presenter.editOccupy(view)
                EditOccupyListener presenterEditOccupyListener1 = (editOccupyListener == null) ? (editOccupyListener = new EditOccupyListener()) : editOccupyListener;
                presenterEditOccupyListener = (presenterEditOccupyListener1).setPresenter(presenter);
                // read presenter.onAvatarClick(view)
                AvatarClickListener presenterAvatarClickListener1 = (avatarClickListener == null) ? (avatarClickListener = new AvatarClickListener()) : avatarClickListener;
                presenterAvatarClickListener = (presenterAvatarClickListener1).setPresenter(presenter);
                // read presenter.editGraduateYear(view)
                EditGraduateYearListener presenterEditGraduateYearListener1 = (editGraduateYearListener == null) ? (editGraduateYearListener = new EditGraduateYearListener()) : editGraduateYearListener;
                presenterEditGraduateYearListener = (presenterEditGraduateYearListener1).setPresenter(presenter);
                // read presenter.editCompany(view)
                EditCompanyListener presenterEditCompanyListener1 = (editCompanyListener == null) ? (editCompanyListener = new EditCompanyListener()) : editCompanyListener;
                presenterEditCompanyListener = (presenterEditCompanyListener1).setPresenter(presenter);
                // read presenter.editWorkYear(view)
                EditWorkYearListener presenterEditWorkYearListener1 = (editWorkYearListener == null) ? (editWorkYearListener = new EditWorkYearListener()) : editWorkYearListener;
                presenterEditWorkYearListener = (presenterEditWorkYearListener1).setPresenter(presenter);
                // read presenter.onSubmitClick(view)
                SubmitClickListener presenterSubmitClickListener1 = (submitClickListener == null) ? (submitClickListener = new SubmitClickListener()) : submitClickListener;
                presenterSubmitClickListener = (presenterSubmitClickListener1).setPresenter(presenter);
                // read presenter.editEmail(view)
                EditEmailListener presenterEditEmailListener1 = (editEmailListener == null) ? (editEmailListener = new EditEmailListener()) : editEmailListener;
                presenterEditEmailListener = (presenterEditEmailListener1).setPresenter(presenter);
            }
            if ((dirtyFlags & 0x418L) != 0) {
                ObservableField<String> presenterTitleField = null;
                if (presenter != null) {
                    // read presenter.titleField
                    presenterTitleField = presenter.titleField;
                }
                updateRegistration(4, presenterTitleField);
                if (presenterTitleField != null) {
                    // read presenter.titleField.get()
                    presenterTitleFieldGet = presenterTitleField.get();
                }
            }
            if ((dirtyFlags & 0x428L) != 0) {
                ObservableField<String> presenterDegreeField = null;
                if (presenter != null) {
                    // read presenter.degreeField
                    presenterDegreeField = presenter.degreeField;
                }
                updateRegistration(5, presenterDegreeField);
                if (presenterDegreeField != null) {
                    // read presenter.degreeField.get()
                    presenterDegreeFieldGet = presenterDegreeField.get();
                }
            }
            if ((dirtyFlags & 0x448L) != 0) {
                ObservableField<String> presenterCompanyField = null;
                if (presenter != null) {
                    // read presenter.companyField
                    presenterCompanyField = presenter.companyField;
                }
                updateRegistration(6, presenterCompanyField);
                if (presenterCompanyField != null) {
                    // read presenter.companyField.get()
                    presenterCompanyFieldGet = presenterCompanyField.get();
                }
            }
            // The avatar owns 0x80, so its mask is 0x80 | 0x8 | 0x400 = 0x488.
            if ((dirtyFlags & 0x488L) != 0) {
                ObservableField<String> presenterAvatarField = null;
                if (presenter != null) {
                    // read presenter.avatarField
                    presenterAvatarField = presenter.avatarField;
                }
                updateRegistration(7, presenterAvatarField);
                if (presenterAvatarField != null) {
                    // read presenter.avatarField.get()
                    presenterAvatarFieldGet = presenterAvatarField.get();
                }
            }
            // Graduate year owns 0x100, so its mask is 0x100 | 0x8 | 0x400 = 0x508.
            if ((dirtyFlags & 0x508L) != 0) {
                ObservableField<String> presenterGraduateYearField = null;
                if (presenter != null) {
                    // read presenter.graduateYearField
                    presenterGraduateYearField = presenter.graduateYearField;
                }
                updateRegistration(8, presenterGraduateYearField);
                if (presenterGraduateYearField != null) {
                    // read presenter.graduateYearField.get()
                    presenterGraduateYearFieldGet = presenterGraduateYearField.get();
                }
            }
            // Name owns 0x200, so its mask is 0x200 | 0x8 | 0x400 = 0x608.
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> presenterNameField = null;
                if (presenter != null) {
                    // read presenter.nameField
                    presenterNameField = presenter.nameField;
                }
                updateRegistration(9, presenterNameField);
                if (presenterNameField != null) {
                    // read presenter.nameField.get()
                    presenterNameFieldGet = presenterNameField.get();
                }
            }
        }
        // Listener and adapter writes depend only on the presenter bit and the full bit, so a
        // field change such as email (0x4) skips them. The fifth and sixth handlers attach to
        // value TextViews rather than row containers.
        if ((dirtyFlags & 0x408L) != 0) {
            this.applyButton.setOnClickListener(presenterSubmitClickListener);
            this.secondRow.setOnClickListener(presenterEditEducationListener);
            this.thirdRow.setOnClickListener(presenterEditGraduateYearListener);
            this.fourthRow.setOnClickListener(presenterEditWorkYearListener);
            this.fifthRowValue.setOnClickListener(presenterShowDialogListener);
            this.sixthRowValue.setOnClickListener(presenterEditManageYearListener);
            this.seventhRow.setOnClickListener(presenterAvatarClickListener);
            this.eighthRow.setOnClickListener(presenterEditNameListener);
            this.ninthRow.setOnClickListener(presenterEditEmailListener);
            this.tenthRow.setOnClickListener(presenterEditCompanyListener);
            this.eleventhRow.setOnClickListener(presenterEditOccupyListener);
            this.recyclerView.setAdapter(presenterAdapter);
        }
        // For example, an avatar change alone gives flags 0x80. Of all the masks only 0x488
        // matches, so only the image URL is rewritten, with the field's value or null.
        if ((dirtyFlags & 0x488L) != 0) {
            BindingAdapters.setImageUrl(this.avatarView, presenterAvatarFieldGet);
        }
        if ((dirtyFlags & 0x428L) != 0) {
            // The degree text goes into the second row's title view; the second row has no
            // separate value view.
            TextViewBindingAdapter.setText(this.secondRowTitle, presenterDegreeFieldGet);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            TextViewBindingAdapter.setText(this.thirdRowValue, presenterGraduateYearFieldGet);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            TextViewBindingAdapter.setText(this.fourthRowValue, presenterWorkYearFieldGet);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            TextViewBindingAdapter.setText(this.sixthRowValue, presenterManageYearFieldGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Name text goes to the eighth row, email to the ninth, company to the tenth and title
            // to the eleventh, so the row order does not follow the bit order.
            TextViewBindingAdapter.setText(this.eighthRowValue, presenterNameFieldGet);
        }
        if ((dirtyFlags & 0x40cL) != 0) {
            TextViewBindingAdapter.setText(this.ninthRowValue, presenterEmailFieldGet);
        }
        if ((dirtyFlags & 0x448L) != 0) {
            TextViewBindingAdapter.setText(this.tenthRowValue, presenterCompanyFieldGet);
        }
        if ((dirtyFlags & 0x418L) != 0) {
            TextViewBindingAdapter.setText(this.eleventhRowValue, presenterTitleFieldGet);
        }
    }
    public static AdvisorApplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; DataBindingUtil inflates the layout and returns the
        // binding created for it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdvisorApplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdvisorApplyBinding)DataBindingUtil.inflate(inflater, R.layout.advisor_activity_apply, root, attachToRoot, bindingComponent);
    }
    public static AdvisorApplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdvisorApplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the resulting root, which must pass the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.advisor_activity_apply, null, false), bindingComponent);
    }
    public static AdvisorApplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdvisorApplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout's first variant assigns. Any other view throws
        // instead of being bound by view indices that may not match.
        if (!"layout/advisor_activity_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdvisorApplyBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to editManageYear on the last presenter it was given. setPresenter returns
     * this object, or null for a null presenter so the view ends up with no listener. Each
     * listener class below follows the same shape with its own presenter method.
     */
    public static class EditManageYearListener implements android.view.View.OnClickListener{
        private AdvisorApplyModel presenter;
        public EditManageYearListener setPresenter(AdvisorApplyModel value) {
            this.presenter = value;
            return (value == null ? null : this);
        }
        @Override
        public void onClick(View arg0) {
            // The presenter is non-null here because executeBindings attaches this listener only
            // after setPresenter has run with a non-null presenter.
            this.presenter.editManageYear(arg0);
        }
    }

    /**
     * Bound to the second row and forwards the click to editEducation.
     */
    public static class EditEducationListener implements android.view.View.OnClickListener{
        private AdvisorApplyModel presenter;
        public EditEducationListener setPresenter(AdvisorApplyModel value) {
            this.presenter = value;
            return (value == null ? null : this);
        }
        @Override
        public void onClick(View arg0) {
            this.presenter.editEducation(arg0);
        }
    }

    /**
     * Bound to the ninth row, which shows the email text.
     */
    public static class EditEmailListener implements android.view.View.OnClickListener{
        private AdvisorApplyModel presenter;
        public EditEmailListener setPresenter(AdvisorApplyModel value) {
            this.presenter = value;
            return (value == null ? null : this);
        }
        @Override
        public void onClick(View arg0) {
            this.presenter.editEmail(arg0);
        }
    }

    /**
     * Bound to the fifth row's value TextView rather than to a row container.
     */
    public static class ShowDialogListener implements android.view.View.OnClickListener{
        private AdvisorApplyModel presenter;
        public ShowDialogListener setPresenter(AdvisorApplyModel value) {
            this.presenter = value;
            return (value == null ? null : this);
        }
        @Override
        public void onClick(View arg0) {
            this.presenter.showDialog(arg0);
        }
    }

    /**
     * Bound to the eighth row, which shows the name text.
     */
    public static class EditNameListener implements android.view.View.OnClickListener{
        private AdvisorApplyModel presenter;
        public EditNameListener setPresenter(AdvisorApplyModel value) {
            this.presenter = value;
            return (value == null ? null : this);
        }
        @Override
        public void onClick(View arg0) {
            this.presenter.editName(arg0);
        }
    }

    /**
     * Bound to the eleventh row, which shows the title text.
     */
    public static class EditOccupyListener implements android.view.View.OnClickListener {
        private AdvisorApplyModel presenter;
        public EditOccupyListener setPresenter(AdvisorApplyModel value) {
            this.presenter = value;
            return (value == null ? null : this);
        }
        @Override
        public void onClick(View arg0) {
            this.presenter.editOccupy(arg0);
        }
    }

    /**
     * Bound to the seventh row and forwards the click to onAvatarClick.
     */
    public static class AvatarClickListener implements android.view.View.OnClickListener {
        private AdvisorApplyModel presenter;
        public AvatarClickListener setPresenter(AdvisorApplyModel value) {
            this.presenter = value;
            return (value == null ? null : this);
        }
        @Override
        public void onClick(View arg0) {
            this.presenter.onAvatarClick(arg0);
        }
    }

    /**
     * Bound to the third row, which shows the graduate year text.
     */
    public static class EditGraduateYearListener implements android.view.View.OnClickListener {
        private AdvisorApplyModel presenter;
        public EditGraduateYearListener setPresenter(AdvisorApplyModel value) {
            this.presenter = value;
            return (value == null ? null : this);
        }
        @Override
        public void onClick(View arg0) {
            this.presenter.editGraduateYear(arg0);
        }
    }

    /**
     * Bound to the tenth row, which shows the company text.
     */
    public static class EditCompanyListener implements android.view.View.OnClickListener {
        private AdvisorApplyModel presenter;
        public EditCompanyListener setPresenter(AdvisorApplyModel value) {
            this.presenter = value;
            return (value == null ? null : this);
        }
        @Override
        public void onClick(View arg0) {
            this.presenter.editCompany(arg0);
        }
    }

    /**
     * Bound to the fourth row, which shows the work year text.
     */
    public static class EditWorkYearListener implements android.view.View.OnClickListener {
        private AdvisorApplyModel presenter;
        public EditWorkYearListener setPresenter(AdvisorApplyModel value) {
            this.presenter = value;
            return (value == null ? null : this);
        }
        @Override
        public void onClick(View arg0) {
            this.presenter.editWorkYear(arg0);
        }
    }

    /**
     * Bound to the apply button and forwards the click to onSubmitClick on the presenter.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private AdvisorApplyModel presenter;
        public SubmitClickListener setPresenter(AdvisorApplyModel value) {
            this.presenter = value;
            return (value == null ? null : this);
        }
        @Override
        public void onClick(View arg0) {
            this.presenter.onSubmitClick(arg0);
        }
    }}
