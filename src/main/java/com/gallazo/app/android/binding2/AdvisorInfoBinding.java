/*
 * Keeps the advisor profile screen in step with an AdvisorInfoPresenter. Ten string
 * ObservableFields of the presenter fill text views and two image views, and each row layout gets
 * a click listener that forwards to a presenter method. Setting the presenter, a change in any
 * registered field, or invalidateAll sets bits in mDirtyFlags under a lock and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose masks they
 * hit. The included next-step button binding is invalidated, checked for pending work and executed
 * together with this one, and it receives the same presenter. Instances come from the static
 * inflate and bind methods, and bind requires the layout's root tag.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter;

/**
 * Twenty-five view slots are mapped from the layout. Slot 24 holds the included button binding
 * rather than a view, and each of slots 0 to 23 is cast to its view type in the constructor.
 */
public class AdvisorInfoBinding extends ViewDataBinding {

    /**
     * The count 25 must match the slot count that the constructor passes to mapBindings, or the
     * include at index 24 would not fit.
     */
    private final static ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(25);
    /**
     * No views are looked up by id outside the numbered slots, so null is passed to mapBindings
     * for this table.
     */
    private final static SparseIntArray includedViewIds = null;

    // The next-step button layout is included at binding index 24.
    static {
        includes.setIncludes(0, new String[]{"layout_button_nextstep"}, new int[]{24}, new int[]{R.layout.layout_button_nextstep});
    }

    public final SimpleDraweeView avatarImage;
    /**
     * Nested binding for the included button; invalidateAll, hasPendingBindings and
     * executeBindings all forward to it, so it never needs separate driving from outside.
     */
    public final NextStepButtonBinding nextStepButton;
    /**
     * The private view references are written only by executeBindings; only avatarImage and
     * nextStepButton are exposed.
     */
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    private final RelativeLayout titleLayout;
    private final TextView titleText;
    private final RelativeLayout educationLayout;
    private final TextView educationText;
    private final RelativeLayout graduateYearLayout;
    private final TextView graduateYearText;
    private final RelativeLayout jobYearLayout;
    private final TextView jobYearText;
    private final RelativeLayout managementYearLayout;
    private final TextView impressionHelpText;
    private final RelativeLayout avatarLayout;
    private final ImageView impressionHelpIcon;
    private final TextView managementYearText;
    private final RelativeLayout impressionLayout;
    private final SimpleDraweeView impressionImage;
    private final RelativeLayout nameLayout;
    private final TextView nameText;
    private final RelativeLayout companyLayout;
    private final TextView locationText;
    private final RelativeLayout locationLayout;
    private final TextView companyText;
    /**
     * Presenter last passed to setAdvisor; executeBindings copies it into a local once at the
     * start of each pass.
     */
    private AdvisorInfoPresenter advisor;
    /**
     * Each listener field is created on the first pass that has a non-null presenter and is then
     * reused; later passes only replace the presenter it holds.
     */
    private PickAvatarClickListener pickAvatarListener;
    private EditManagementYearClickListener editManagementYearListener;
    private EditEducationClickListener editEducationListener;
    private ShowAvatarDialogClickListener showAvatarDialogListener;
    private EditTitleClickListener editTitleListener;
    private PickImpressionClickListener pickImpressionListener;
    private EditGraduateYearClickListener editGraduateYearListener;
    private EditCompanyClickListener editCompanyListener;
    private EditJobYearClickListener editJobYearListener;
    private EditLocationClickListener editLocationListener;
    private EditNameClickListener editNameListener;
    /**
     * Work waiting for executeBindings, guarded by synchronized(this). Bits 0x1 to 0x800 follow
     * local ids 0 to 11: 0x1 job year, 0x2 education, 0x4 presenter, 0x8 title, 0x10 next-step
     * binding, 0x20 avatar, 0x40 management year, 0x80 name, 0x100 location, 0x200 company, 0x400
     * impression, 0x800 graduate year. 0x1000 means refresh everything. It starts at -1 with all
     * bits set, which invalidateAll in the constructor replaces with 0x1000.
     */
    private long mDirtyFlags = -1l;

    public AdvisorInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the number of local observable ids, 0 to 11, that updateRegistration uses and
        // onFieldChange dispatches.
        super(bindingComponent, root, 12);
        // mapBindings walks the root's view tree and fills the 25 slots; the includes table places
        // the next-step button binding at slot 24.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, includes, includedViewIds);
        this.avatarImage = (SimpleDraweeView) bindings[3];
        // Each captured view's tag, used by mapBindings to find it, is cleared right after
        // capture; the same step repeats for every view below.
        this.avatarImage.setTag(null);
        this.nextStepButton = (NextStepButtonBinding) bindings[24];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[10];
        this.titleLayout.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.titleText.setTag(null);
        this.educationLayout = (RelativeLayout) bindings[12];
        this.educationLayout.setTag(null);
        this.educationText = (TextView) bindings[13];
        this.educationText.setTag(null);
        this.graduateYearLayout = (RelativeLayout) bindings[14];
        this.graduateYearLayout.setTag(null);
        this.graduateYearText = (TextView) bindings[15];
        this.graduateYearText.setTag(null);
        this.jobYearLayout = (RelativeLayout) bindings[16];
        this.jobYearLayout.setTag(null);
        this.jobYearText = (TextView) bindings[17];
        this.jobYearText.setTag(null);
        this.managementYearLayout = (RelativeLayout) bindings[18];
        this.managementYearLayout.setTag(null);
        this.impressionHelpText = (TextView) bindings[19];
        this.impressionHelpText.setTag(null);
        this.avatarLayout = (RelativeLayout) bindings[2];
        this.avatarLayout.setTag(null);
        this.impressionHelpIcon = (ImageView) bindings[20];
        this.impressionHelpIcon.setTag(null);
        this.managementYearText = (TextView) bindings[21];
        this.managementYearText.setTag(null);
        this.impressionLayout = (RelativeLayout) bindings[22];
        this.impressionLayout.setTag(null);
        this.impressionImage = (SimpleDraweeView) bindings[23];
        this.impressionImage.setTag(null);
        this.nameLayout = (RelativeLayout) bindings[4];
        this.nameLayout.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.companyLayout = (RelativeLayout) bindings[6];
        this.companyLayout.setTag(null);
        this.locationText = (TextView) bindings[7];
        this.locationText.setTag(null);
        this.locationLayout = (RelativeLayout) bindings[8];
        this.locationLayout.setTag(null);
        this.companyText = (TextView) bindings[9];
        this.companyText.setTag(null);
        // Attaches this binding to the root view so that the binding can be looked up from the
        // view later.
        setRootTag(root);
        // The first pass fills every view from whatever presenter is set by then; before
        // setAdvisor that is none, so the fields read as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is part of every mask tested in executeBindings, so the next pass rereads all
            // fields and resets all listeners. Plain assignment instead of OR loses nothing,
            // because this bit already triggers all the work of the other bits.
            mDirtyFlags = 4096;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        nextStepButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has work to do; failing that, pending work in the
            // nested button still counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nextStepButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 14 is the variable id this layout uses for the presenter. It is the only variable
            // this binding accepts, and any other id returns false so the caller knows it was not
            // taken.
            case 14:
                setAdvisor((AdvisorInfoPresenter) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAdvisor(AdvisorInfoPresenter advisor) {
        // Registers the presenter itself as local observable 2, so that a whole-object change on
        // it later reaches onAdvisorChanged. Passing null drops the previous registration.
        updateRegistration(2, advisor);
        this.advisor = advisor;
        synchronized (this) {
            // 0x4 is in every field mask and in the listener mask, so a new presenter makes the
            // next pass reread all ten fields and rebuild every listener.
            mDirtyFlags |= 0x4l;
        }
        // Tells observers of this binding that variable 14 changed, before the rebind is queued.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public AdvisorInfoPresenter getAdvisor() {
        return advisor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onJobYearChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onEducationChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onAdvisorChanged((AdvisorInfoPresenter) object, fieldId);
            case 3:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onNextStepChanged((NextStepButtonBinding) object, fieldId);
            case 5:
                return onAvatarChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onManagementYearChanged((ObservableField<String>) object, fieldId);
            case 7:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 8:
                return onLocationChanged((ObservableField<String>) object, fieldId);
            case 9:
                return onCompanyChanged((ObservableField<String>) object, fieldId);
            case 10:
                return onImpressionChanged((ObservableField<String>) object, fieldId);
            case 11:
                return onGraduateYearChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below sets its own bit only for fieldId 0, the whole-object notification that
     * ObservableField sends when set is called. Any other fieldId is ignored and returns false.
     */
    private boolean onJobYearChanged(ObservableField<String> mFields, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }

    private boolean onEducationChanged(ObservableField<String> mFields, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2l;
                }
                return true;
        }
        return false;
    }

    /**
     * For the presenter too, only a whole-object notification counts; notifications for single
     * properties carry other ids, fall through and return false.
     */
    private boolean onAdvisorChanged(AdvisorInfoPresenter mFields, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4l;
                }
                return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> mFields, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8l;
                }
                return true;
        }
        return false;
    }

    private boolean onNextStepChanged(NextStepButtonBinding mFields, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10l;
                }
                return true;
        }
        return false;
    }

    private boolean onAvatarChanged(ObservableField<String> mFields, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20l;
                }
                return true;
        }
        return false;
    }

    private boolean onManagementYearChanged(ObservableField<String> mFields, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40l;
                }
                return true;
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> mFields, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80l;
                }
                return true;
        }
        return false;
    }

    private boolean onLocationChanged(ObservableField<String> mFields, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x100l;
                }
                return true;
        }
        return false;
    }

    private boolean onCompanyChanged(ObservableField<String> mFields, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x200l;
                }
                return true;
        }
        return false;
    }

    private boolean onImpressionChanged(ObservableField<String> mFields, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x400l;
                }
                return true;
        }
        return false;
    }

    private boolean onGraduateYearChanged(ObservableField<String> mFields, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x800l;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null unless their block below runs and the field exists; a view whose
        // mask matches is then still written with null.
        java.lang.String advisorName = null;
        java.lang.String advisorCompany = null;
        java.lang.String impressionUrl = null;
        // The presenter is read once, so every value in this pass comes from the same object even
        // if setAdvisor runs on another thread meanwhile.
        com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor = this.advisor;
        java.lang.String advisorEducation = null;
        EditTitleClickListener advisorListenerEditTitleAndviewAndroidViewViewOnClickListener = null;
        java.lang.String advisorJobYear = null;
        EditNameClickListener advisorListenerEditNameAndviewAndroidViewViewOnClickListener = null;
        java.lang.String advisorAvatar = null;
        PickImpressionClickListener advisorListenerPickImpressionAndviewAndroidViewViewOnClickListener = null;
        EditManagementYearClickListener advisorListenerEditManagementYearAndviewAndro2 = null;
        java.lang.String advisorGraduateYear = null;
        java.lang.String advisorLocation = null;
        EditGraduateYearClickListener advisorListenerEditGraduateYearAndviewAndroidViewViewOnClickListener = null;
        EditLocationClickListener advisorListenerEditLocationAndviewAndroidViewViewOnClickListener = null;
        java.lang.String advisorManagementYear = null;
        EditCompanyClickListener advisorListenerEditCompanyAndviewAndroidViewViewOnClickListener = null;
        EditEducationClickListener advisorListenerEditEducationAndviewAndroidViewV2 = null;
        ShowAvatarDialogClickListener advisorListenerShowAvatarDialogAndviewAndroidV2 = null;
        EditJobYearClickListener advisorListenerEditJobYearAndviewAndroidViewVi_1 = null;
        java.lang.String advisorTitle = null;
        PickAvatarClickListener advisorListenerPickAvatarAndviewAndroidViewVie_1 = null;
        // 0x1fef is every bit from 0x1 through 0x1000 except 0x10, so this block runs when any
        // field, the presenter or invalidateAll is pending.
        if ((dirtyFlags & 0x1fefl) != 0) {
            // Each field mask is the field's own bit plus 0x4 and 0x1000. For example, 0x1005 is
            // job year 0x1 + presenter 0x4 + refresh-all 0x1000, so the job year is reread when it
            // changes, when the presenter is replaced or after invalidateAll, but not when only
            // the title (0x8) changed.
            if ((dirtyFlags & 0x1005l) != 0) {
                ObservableField<String> advisorJobYearField = advisor != null ? advisor.jobYear : null;
                // Registering the current field object, or null, moves the change listener off a
                // field of an earlier presenter and onto this one. With no presenter, registration
                // 0 is dropped and the value stays null.
                updateRegistration(0, advisorJobYearField);
                if (advisorJobYearField != null) {
                    java.lang.String content = advisorJobYearField.get();
                    advisorJobYear = content;
                }
            }
            // Listeners depend only on the presenter, so they are rebuilt on 0x4 or 0x1000, and
            // only when a presenter exists; otherwise every listener local stays null.
            if (((dirtyFlags & 0x1004l) != 0) && (advisor != null)) {
                if (pickAvatarListener == null) {
                    pickAvatarListener = new PickAvatarClickListener();
                }
                // setAdvisor hands back the listener itself here because the presenter is known to
                // be non-null.
                advisorListenerPickAvatarAndviewAndroidViewVie_1 = pickAvatarListener.setAdvisor(advisor);
                if (editManagementYearListener == null) {
                    editManagementYearListener = new EditManagementYearClickListener();
                }
                advisorListenerEditManagementYearAndviewAndro2 = editManagementYearListener.setAdvisor(advisor);
                if (editEducationListener == null) {
                    editEducationListener = new EditEducationClickListener();
                }
                advisorListenerEditEducationAndviewAndroidViewV2 = editEducationListener.setAdvisor(advisor);
                if (showAvatarDialogListener == null) {
                    showAvatarDialogListener = new ShowAvatarDialogClickListener();
                }
                advisorListenerShowAvatarDialogAndviewAndroidV2 = showAvatarDialogListener.setAdvisor(advisor);
                if (editTitleListener == null) {
                    editTitleListener = new EditTitleClickListener();
                }
                advisorListenerEditTitleAndviewAndroidViewViewOnClickListener = editTitleListener.setAdvisor(advisor);
                if (pickImpressionListener == null) {
                    pickImpressionListener = new PickImpressionClickListener();
                }
                advisorListenerPickImpressionAndviewAndroidViewViewOnClickListener = pickImpressionListener.setAdvisor(advisor);
                if (editGraduateYearListener == null) {
                    editGraduateYearListener = new EditGraduateYearClickListener();
                }
                advisorListenerEditGraduateYearAndviewAndroidViewViewOnClickListener = editGraduateYearListener.setAdvisor(advisor);
                if (editCompanyListener == null) {
                    editCompanyListener = new EditCompanyClickListener();
                }
                advisorListenerEditCompanyAndviewAndroidViewViewOnClickListener = editCompanyListener.setAdvisor(advisor);
                if (editJobYearListener == null) {
                    editJobYearListener = new EditJobYearClickListener();
                }
                advisorListenerEditJobYearAndviewAndroidViewVi_1 = editJobYearListener.setAdvisor(advisor);
                if (editLocationListener == null) {
                    editLocationListener = new EditLocationClickListener();
                }
                advisorListenerEditLocationAndviewAndroidViewViewOnClickListener = editLocationListener.setAdvisor(advisor);
                if (editNameListener == null) {
                    editNameListener = new EditNameClickListener();
                }
                advisorListenerEditNameAndviewAndroidViewViewOnClickListener = editNameListener.setAdvisor(advisor);
            }
            // 0x1006 combines education 0x2 with 0x4 and 0x1000; the field read is highestDegree,
            // and its text goes to educationText.
            if ((dirtyFlags & 0x1006l) != 0) {
                ObservableField<String> advisorEducationField = advisor != null ? advisor.highestDegree : null;
                updateRegistration(1, advisorEducationField);
                if (advisorEducationField != null) {
                    java.lang.String content = advisorEducationField.get();
                    advisorEducation = content;
                }
            }
            // 0x100c combines title 0x8 with the presenter and refresh-all bits.
            if ((dirtyFlags & 0x100cl) != 0) {
                ObservableField<String> advisorTitleField = advisor != null ? advisor.title : null;
                updateRegistration(3, advisorTitleField);
                if (advisorTitleField != null) {
                    java.lang.String content = advisorTitleField.get();
                    advisorTitle = content;
                }
            }
            // 0x1024 combines avatar 0x20 with the presenter and refresh-all bits.
            if ((dirtyFlags & 0x1024l) != 0) {
                ObservableField<String> advisorAvatarField = advisor != null ? advisor.avatar : null;
                updateRegistration(5, advisorAvatarField);
                if (advisorAvatarField != null) {
                    java.lang.String content = advisorAvatarField.get();
                    advisorAvatar = content;
                }
            }
            // 0x1044 combines management year 0x40 with the presenter and refresh-all bits.
            if ((dirtyFlags & 0x1044l) != 0) {
                ObservableField<String> advisorManagementYearField = advisor != null ? advisor.managementYear : null;
                updateRegistration(6, advisorManagementYearField);
                if (advisorManagementYearField != null) {
                    java.lang.String content = advisorManagementYearField.get();
                    advisorManagementYear = content;
                }
            }
            // 0x1084 combines name 0x80 with the presenter and refresh-all bits.
            if ((dirtyFlags & 0x1084l) != 0) {
                ObservableField<String> advisorNameField = advisor != null ? advisor.name : null;
                updateRegistration(7, advisorNameField);
                if (advisorNameField != null) {
                    java.lang.String content = advisorNameField.get();
                    advisorName = content;
                }
            }
            // 0x1104 combines location 0x100 with the presenter and refresh-all bits.
            if ((dirtyFlags & 0x1104l) != 0) {
                ObservableField<String> advisorLocationField = advisor != null ? advisor.location : null;
                updateRegistration(8, advisorLocationField);
                if (advisorLocationField != null) {
                    java.lang.String content = advisorLocationField.get();
                    advisorLocation = content;
                }
            }
            // 0x1204 combines company 0x200 with the presenter and refresh-all bits.
            if ((dirtyFlags & 0x1204l) != 0) {
                ObservableField<String> advisorCompanyField = advisor != null ? advisor.company : null;
                updateRegistration(9, advisorCompanyField);
                if (advisorCompanyField != null) {
                    java.lang.String content = advisorCompanyField.get();
                    advisorCompany = content;
                }
            }
            // 0x1404 combines impression 0x400 with 0x4 and 0x1000. A missing field and a field
            // holding null both leave impressionUrl null.
            if ((dirtyFlags & 0x1404l) != 0) {
                ObservableField<String> advisorImpressionField = advisor != null ? advisor.impressionImage : null;
                updateRegistration(10, advisorImpressionField);
                // Only this field gets a suffix. The query suffix is appended to the field value,
                // and the combined string is what impressionImage loads below.
                java.lang.String urlBase = advisorImpressionField != null ? advisorImpressionField.get() : null;
                // For a field value of "img", the result is "img" followed by the fixed suffix. A
                // null value stays null rather than turning into the text "null" plus the suffix,
                // which plain concatenation would produce.
                impressionUrl = urlBase != null ? urlBase + "?imageView2/1/w/500/h/500" : null;
            }
            // 0x1804 combines graduate year 0x800 with the presenter and refresh-all bits.
            if ((dirtyFlags & 0x1804l) != 0) {
                ObservableField<String> advisorGraduateYearField = advisor != null ? advisor.graduateYear : null;
                updateRegistration(11, advisorGraduateYearField);
                if (advisorGraduateYearField != null) {
                    java.lang.String content = advisorGraduateYearField.get();
                    advisorGraduateYear = content;
                }
            }
        }
        // Writes use the same masks as the reads above, so a view is touched only when its value
        // was recomputed in this pass. The avatar string reaches setImageUrl unchanged, unlike the
        // impression image.
        if ((dirtyFlags & 0x1024l) != 0) {
            com.gallazo.app.android.binding.BindingAdapters.setImageUrl(this.avatarImage, advisorAvatar);
        }
        // A null presenter clears every click listener here and passes null to the included
        // button. impressionHelpText and impressionHelpIcon share the showAvatarDialog listener.
        if ((dirtyFlags & 0x1004l) != 0) {
            // The included button gets the same presenter, or null, on each pass that resets the
            // listeners.
            this.nextStepButton.setAdvisorInfo(advisor);
            this.titleLayout.setOnClickListener(advisorListenerEditTitleAndviewAndroidViewViewOnClickListener);
            this.educationLayout.setOnClickListener(advisorListenerEditEducationAndviewAndroidViewV2);
            this.graduateYearLayout.setOnClickListener(advisorListenerEditGraduateYearAndviewAndroidViewViewOnClickListener);
            this.jobYearLayout.setOnClickListener(advisorListenerEditJobYearAndviewAndroidViewVi_1);
            this.managementYearLayout.setOnClickListener(advisorListenerEditManagementYearAndviewAndro2);
            this.impressionHelpText.setOnClickListener(advisorListenerShowAvatarDialogAndviewAndroidV2);
            this.avatarLayout.setOnClickListener(advisorListenerPickAvatarAndviewAndroidViewVie_1);
            this.impressionHelpIcon.setOnClickListener(advisorListenerShowAvatarDialogAndviewAndroidV2);
            this.impressionLayout.setOnClickListener(advisorListenerPickImpressionAndviewAndroidViewViewOnClickListener);
            this.nameLayout.setOnClickListener(advisorListenerEditNameAndviewAndroidViewViewOnClickListener);
            this.companyLayout.setOnClickListener(advisorListenerEditCompanyAndviewAndroidViewViewOnClickListener);
            this.locationLayout.setOnClickListener(advisorListenerEditLocationAndviewAndroidViewViewOnClickListener);
        }
        // Text writes go through TextViewBindingAdapter.setText, which receives null when the
        // presenter or its field is missing.
        if ((dirtyFlags & 0x100cl) != 0) {
            TextViewBindingAdapter.setText(this.titleText, advisorTitle);
        }
        if ((dirtyFlags & 0x1006l) != 0) {
            TextViewBindingAdapter.setText(this.educationText, advisorEducation);
        }
        if ((dirtyFlags & 0x1804l) != 0) {
            TextViewBindingAdapter.setText(this.graduateYearText, advisorGraduateYear);
        }
        if ((dirtyFlags & 0x1005l) != 0) {
            TextViewBindingAdapter.setText(this.jobYearText, advisorJobYear);
        }
        if ((dirtyFlags & 0x1044l) != 0) {
            TextViewBindingAdapter.setText(this.managementYearText, advisorManagementYear);
        }
        if ((dirtyFlags & 0x1404l) != 0) {
            // impressionUrl already carries the suffix here, or is null.
            com.gallazo.app.android.binding.BindingAdapters.setImageUrl(this.impressionImage, impressionUrl);
        }
        if ((dirtyFlags & 0x1084l) != 0) {
            TextViewBindingAdapter.setText(this.nameText, advisorName);
        }
        if ((dirtyFlags & 0x1104l) != 0) {
            TextViewBindingAdapter.setText(this.locationText, advisorLocation);
        }
        if ((dirtyFlags & 0x1204l) != 0) {
            TextViewBindingAdapter.setText(this.companyText, advisorCompany);
        }
        // Runs on every pass regardless of the flags, so the included button applies its own
        // pending work, including the presenter handed to it above.
        this.nextStepButton.executePendingBindings();
    }

    public static AdvisorInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdvisorInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_advisor_info under root and returns the binding class
        // registered for that layout; the cast assumes it is this class.
        return (AdvisorInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_advisor_info, root, attachToRoot, bindingComponent);
    }

    public static AdvisorInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdvisorInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result, so the caller must
        // add the root view to a hierarchy itself.
        return bind(inflater.inflate(R.layout.activity_advisor_info, null, false), bindingComponent);
    }

    public static AdvisorInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdvisorInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root tag identifies it as activity_advisor_info. Any other view, or one
        // with no tag, causes a throw that reports the tag it found.
        if (!"layout/activity_advisor_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call makes a new binding, whose constructor maps the views, clears their tags and
        // queues the first pass.
        return new AdvisorInfoBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks on jobYearLayout to the presenter's editJobYear, passing the clicked view
     * through.
     */
    public static class EditJobYearClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor;

        /**
         * Returns null for a null presenter, so the result can go straight to setOnClickListener
         * and clear the handler instead of installing a listener with nothing to call.
         */
        public EditJobYearClickListener setAdvisor(com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener only when a non-null presenter was set, and
            // this call dereferences that presenter.
            this.advisor.editJobYear(arg0);
        }
    }
    /**
     * Same pattern as EditJobYearClickListener, forwarding locationLayout clicks to editLocation.
     */
    public static class EditLocationClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor;

        public EditLocationClickListener setAdvisor(com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.advisor.editLocation(arg0);
        }
    }
    /**
     * Same pattern, forwarding impressionLayout clicks to pickImpression.
     */
    public static class PickImpressionClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor;

        public PickImpressionClickListener setAdvisor(com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.advisor.pickImpression(arg0);
        }
    }
    /**
     * Calls showAvatarDialog. One instance serves both impressionHelpText and impressionHelpIcon.
     */
    public static class ShowAvatarDialogClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor;

        public ShowAvatarDialogClickListener setAdvisor(com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Both views that share this instance reach the same presenter method with whichever
            // view was clicked.
            this.advisor.showAvatarDialog(arg0);
        }
    }
    /**
     * Same pattern, forwarding titleLayout clicks to editTitle.
     */
    public static class EditTitleClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor;

        public EditTitleClickListener setAdvisor(com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.advisor.editTitle(arg0);
        }
    }
    /**
     * Same pattern, forwarding graduateYearLayout clicks to editGraduateYear.
     */
    public static class EditGraduateYearClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor;

        public EditGraduateYearClickListener setAdvisor(com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.advisor.editGraduateYear(arg0);
        }
    }
    /**
     * Same pattern, forwarding companyLayout clicks to editCompany.
     */
    public static class EditCompanyClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor;

        public EditCompanyClickListener setAdvisor(com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.advisor.editCompany(arg0);
        }
    }
    /**
     * Same pattern, forwarding managementYearLayout clicks to editManagementYear.
     */
    public static class EditManagementYearClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor;

        public EditManagementYearClickListener setAdvisor(com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.advisor.editManagementYear(arg0);
        }
    }
    /**
     * Same pattern, forwarding nameLayout clicks to editName.
     */
    public static class EditNameClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor;

        public EditNameClickListener setAdvisor(com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.advisor.editName(arg0);
        }
    }
    /**
     * Same pattern, forwarding educationLayout clicks to editEducation, which also edits the
     * highestDegree shown in educationText.
     */
    public static class EditEducationClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor;

        public EditEducationClickListener setAdvisor(com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.advisor.editEducation(arg0);
        }
    }
    /**
     * Same pattern, forwarding avatarLayout clicks to pickAvatar; avatarImage itself has no
     * listener of its own here.
     */
    public static class PickAvatarClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor;

        public PickAvatarClickListener setAdvisor(com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter advisor) {
            this.advisor = advisor;
            return (advisor == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.advisor.pickAvatar(arg0);
        }
    }
}
