/*
 * Binds the user info layout to a UserInfoPresenter. The presenter's observable fields fill nine
 * text views and one image view, and its click handlers are wired to nine layouts through small
 * cached listener classes. The presenter and its ten observable fields each take one observable
 * slot (0 to 10), and slot n owns dirty bit 1 << n; bit 0x800 marks a full invalidation.
 * setPresenter and the onChange methods only set bits and request a rebind. executeBindings takes
 * and clears the bits, re-reads and re-registers only the fields whose masks are hit, then writes
 * the values into the views.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.View;

import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.ui.user.profile.UserInfoPresenter;

public class UserInfoBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Listener instances are created the first time executeBindings needs them and are reused
     * afterwards; each later rebind only re-points them at the current presenter.
     */
    private AvatarClickListener avatarClickListener;
    private ManagementYearClickListener managementYearClickListener;
    private EducationClickListener educationClickListener;
    private GenderClickListener genderClickListener;
    private NameClickListener nameClickListener;
    private GraduateYearClickListener graduateYearClickListener;
    private JobYearClickListener jobYearClickListener;
    private LocationClickListener locationClickListener;
    private EmailClickListener emailClickListener;
    /**
     * Latest value passed to setPresenter; when it is null, each text is set to null and each
     * click listener is removed on the next rebind.
     */
    private UserInfoPresenter presenter;

    // views
    public final com.facebook.drawee.view.SimpleDraweeView avatarImage;
    private final android.widget.ScrollView scrollView;
    private final android.widget.RelativeLayout avatarLayout;
    private final android.widget.RelativeLayout locationLayout;
    private final android.widget.TextView locationText;
    private final android.widget.RelativeLayout educationLayout;
    private final android.widget.TextView highestDegreeText;
    private final android.widget.RelativeLayout graduateYearLayout;
    private final android.widget.TextView graduateYearText;
    private final android.widget.RelativeLayout jobYearLayout;
    private final android.widget.TextView jobYearText;
    private final android.widget.RelativeLayout managementYearLayout;
    private final android.widget.TextView managementYearText;
    private final android.widget.RelativeLayout nameLayout;
    private final android.widget.TextView nameText;
    private final android.widget.RelativeLayout genderLayout;
    private final android.widget.TextView genderText;
    private final android.widget.TextView mobileText;
    private final android.widget.RelativeLayout emailLayout;
    private final android.widget.TextView emailText;

    public UserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven observable slots: the presenter in slot 2 and ten presenter fields in the others.
        // mapBindings gathers 20 views by index, with the scroll root at 0. Each row's layout
        // comes just before its text, for example name at 3 and 4, and location at 10 and 11.
        // mobileText at 7 has no layout or click listener of its own.
        super(bindingComponent, root, 11);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.avatarImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.avatarImage.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.avatarLayout = (android.widget.RelativeLayout) bindings[1];
        this.avatarLayout.setTag(null);
        this.locationLayout = (android.widget.RelativeLayout) bindings[10];
        this.locationLayout.setTag(null);
        this.locationText = (android.widget.TextView) bindings[11];
        this.locationText.setTag(null);
        this.educationLayout = (android.widget.RelativeLayout) bindings[12];
        this.educationLayout.setTag(null);
        this.highestDegreeText = (android.widget.TextView) bindings[13];
        this.highestDegreeText.setTag(null);
        this.graduateYearLayout = (android.widget.RelativeLayout) bindings[14];
        this.graduateYearLayout.setTag(null);
        this.graduateYearText = (android.widget.TextView) bindings[15];
        this.graduateYearText.setTag(null);
        this.jobYearLayout = (android.widget.RelativeLayout) bindings[16];
        this.jobYearLayout.setTag(null);
        this.jobYearText = (android.widget.TextView) bindings[17];
        this.jobYearText.setTag(null);
        this.managementYearLayout = (android.widget.RelativeLayout) bindings[18];
        this.managementYearLayout.setTag(null);
        this.managementYearText = (android.widget.TextView) bindings[19];
        this.managementYearText.setTag(null);
        this.nameLayout = (android.widget.RelativeLayout) bindings[3];
        this.nameLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.genderLayout = (android.widget.RelativeLayout) bindings[5];
        this.genderLayout.setTag(null);
        this.genderText = (android.widget.TextView) bindings[6];
        this.genderText.setTag(null);
        this.mobileText = (android.widget.TextView) bindings[7];
        this.mobileText.setTag(null);
        this.emailLayout = (android.widget.RelativeLayout) bindings[8];
        this.emailLayout.setTag(null);
        this.emailText = (android.widget.TextView) bindings[9];
        this.emailText.setTag(null);
        // Ties this binding to the root; the cleared tags on the child views above keep them from
        // being read as layout markers again.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits 0x1 through 0x400 mark the observables in slots 0 through 10 (email, graduateYear,
     * presenter, gender, managementYear, avatar, mobile, location, userName, jobYear,
     * highestDegree), and 0x800 marks a full invalidation. Every access holds the instance lock.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x800, so this single bit makes each
                // field be re-read and each view be rebound.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 14 is accepted; any other id returns false.
            case 14 :
                setPresenter((com.gallazo.app.android.ui.user.profile.UserInfoPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPresenter(com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter) {
        // The presenter is watched in slot 2, so its own change notifications arrive in
        // onChangePresenter and set bit 0x4.
        updateRegistration(2, presenter);
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports the change under the same id 14 accepted by setVariable, then schedules the
        // rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public com.gallazo.app.android.ui.user.profile.UserInfoPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its handler, and slot n sets bit 1 << n, for example slot 6 (mobile)
        // sets 0x40; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmail((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeGraduateYear((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePresenter((com.gallazo.app.android.ui.user.profile.UserInfoPresenter) object, fieldId);
            case 3 :
                return onChangeGender((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeManagementYear((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeAvatar((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeMobile((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                // This slot holds a UserResponse.Location object rather than a String;
                // executeBindings reads its text with getLocation2.
                return onChangeLocation((android.databinding.ObservableField<com.gallazo.app.android.network.response.UserResponse.Location>) object, fieldId);
            case 8 :
                return onChangeUserName((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeJobYear((android.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeHighestDegree((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * As in each handler below, only field id 0 sets the bit and returns true to request a rebind;
     * other ids change nothing.
     */
    private boolean onChangeEmail(android.databinding.ObservableField<String> Email, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeGraduateYear(android.databinding.ObservableField<String> GraduateYear, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Sets 0x4, the same bit as setPresenter, and every mask includes 0x4. A change reported by
     * the presenter itself therefore re-reads every field and rebinds every listener, just as
     * replacing the presenter does.
     */
    private boolean onChangePresenter(com.gallazo.app.android.ui.user.profile.UserInfoPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeGender(android.databinding.ObservableField<String> Gender, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeManagementYear(android.databinding.ObservableField<String> ManagementYear, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAvatar(android.databinding.ObservableField<String> Avatar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeMobile(android.databinding.ObservableField<String> Mobile, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is the only field bit in the 0x884 mask, so a change to the location field
     * refreshes only locationText.
     */
    private boolean onChangeLocation(android.databinding.ObservableField<com.gallazo.app.android.network.response.UserResponse.Location> Location, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeUserName(android.databinding.ObservableField<String> UserName, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeJobYear(android.databinding.ObservableField<String> JobYear, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeHighestDegree(android.databinding.ObservableField<String> HighestDegree, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together under the lock lets changes that arrive during this
            // pass set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // Every local starts as null. When a mask is hit but the presenter or a field is missing,
        // the matching view is given null rather than a stale value.
        android.databinding.ObservableField<String> presenterEmail = null;
        java.lang.String presenterGraduateYearToString = null;
        java.lang.String presenterAvatarToString = null;
        com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter = this.presenter;
        java.lang.String presenterGenderToString = null;
        android.databinding.ObservableField<String> presenterGraduateYear = null;
        java.lang.String presenterEmailToString = null;
        java.lang.String presenterMobileToString = null;
        com.gallazo.app.android.network.response.UserResponse.Location presenterLocationToString = null;
        android.databinding.ObservableField<String> presenterUserName = null;
        android.databinding.ObservableField<String> presenterMobile = null;
        android.databinding.ObservableField<com.gallazo.app.android.network.response.UserResponse.Location> presenterLocation = null;
        android.databinding.ObservableField<String> presenterGender = null;
        java.lang.String presenterUserNameToString = null;
        java.lang.String presenterLocationLocation = null;
        android.databinding.ObservableField<String> presenterHighestDegree = null;
        java.lang.String presenterHighestDegreeToString = null;
        java.lang.String presenterManagementYearToString = null;
        android.databinding.ObservableField<String> presenterManagementYear = null;
        android.databinding.ObservableField<String> presenterJobYear = null;
        java.lang.String presenterJobYearToString = null;
        android.databinding.ObservableField<String> presenterAvatar = null;
        AvatarClickListener presenterOnAvatarClick = null;
        ManagementYearClickListener presenterOnManagementYearClick = null;
        EducationClickListener presenterOnEducationClick = null;
        GenderClickListener presenterOnGenderClick = null;
        NameClickListener presenterOnNameClick = null;
        GraduateYearClickListener presenterOnGraduateYearClick = null;
        JobYearClickListener presenterOnJobYearClick = null;
        LocationClickListener presenterOnLocationClick = null;
        EmailClickListener presenterOnEmailClick = null;

        // 0xfff covers all twelve bits; below it, each field's block runs only if its own mask is
        // hit.
        if ((dirtyFlags & 0xfffL) != 0) {


                // 0x805 = 0x800 | 0x4 | 0x1. The email field is re-read on a full invalidation, a
                // presenter change, or an email change. A change to another field, for example 0x2
                // for graduateYear, skips this block.
                if ((dirtyFlags & 0x805L) != 0) {
                        if (presenter != null) {
                            // read presenter.email
                            presenterEmail = presenter.email;
                        }
                        // Re-points slot 0 at whatever field object the presenter holds now, so an
                        // ObservableField swapped onto the presenter becomes the one being
                        // watched; this runs before get() is read.
                        updateRegistration(0, presenterEmail);


                        if (presenterEmail != null) {
                            // read presenter.email.get()
                            presenterEmailToString = presenterEmail.get();
                        }
                }
                // 0x806 = 0x800 | 0x4 | 0x2, the graduateYear bit.
                if ((dirtyFlags & 0x806L) != 0) {
                        if (presenter != null) {
                            // read presenter.graduateYear
                            presenterGraduateYear = presenter.graduateYear;
                        }
                        updateRegistration(1, presenterGraduateYear);


                        if (presenterGraduateYear != null) {
                            // read presenter.graduateYear.get()
                            presenterGraduateYearToString = presenterGraduateYear.get();
                        }
                }
                // The listeners depend only on the presenter, so field bits never reach this
                // block; 0x804 covers just the invalidation and presenter bits.
                if ((dirtyFlags & 0x804L) != 0) {


                        // When the presenter is null, all nine listener locals stay null, and the
                        // layouts lose their click listeners below.
                        if (presenter != null) {
                            // read presenter::onManagementYearClick
                            if (managementYearClickListener == null) { managementYearClickListener = new ManagementYearClickListener(); }
                            // setPresenter returns the same cached instance, now pointing at this
                            // presenter; it returns null only for a null presenter, which this
                            // branch has already excluded.
                            presenterOnManagementYearClick = managementYearClickListener.setPresenter(presenter);
                            // read presenter::onEducationClick
                            if (educationClickListener == null) { educationClickListener = new EducationClickListener(); }
                            presenterOnEducationClick = educationClickListener.setPresenter(presenter);
                            // read presenter::onGenderClick
                            if (genderClickListener == null) { genderClickListener = new GenderClickListener(); }
                            presenterOnGenderClick = genderClickListener.setPresenter(presenter);
                            // read presenter::onNameClick
                            if (nameClickListener == null) { nameClickListener = new NameClickListener(); }
                            presenterOnNameClick = nameClickListener.setPresenter(presenter);
                            // read presenter::onGraduateYearClick
                            if (graduateYearClickListener == null) { graduateYearClickListener = new GraduateYearClickListener(); }
                            presenterOnGraduateYearClick = graduateYearClickListener.setPresenter(presenter);
                            // read presenter::onJobYearClick
                            if (jobYearClickListener == null) { jobYearClickListener = new JobYearClickListener(); }
                            presenterOnJobYearClick = jobYearClickListener.setPresenter(presenter);
                            // read presenter::onLocationClick
                            if (locationClickListener == null) { locationClickListener = new LocationClickListener(); }
                            presenterOnLocationClick = locationClickListener.setPresenter(presenter);
                            // read presenter::onEmailClick
                            if (emailClickListener == null) { emailClickListener = new EmailClickListener(); }
                            presenterOnEmailClick = emailClickListener.setPresenter(presenter);
                            // read presenter::onAvatarClick
                            if (avatarClickListener == null) { avatarClickListener = new AvatarClickListener(); }
                            // The avatar listener is attached to avatarLayout, not to avatarImage.
                            presenterOnAvatarClick = avatarClickListener.setPresenter(presenter);
                        }
                }
                // 0x80c = 0x800 | 0x8 | 0x4; the gender value is read from the presenter's
                // genderText field.
                if ((dirtyFlags & 0x80cL) != 0) {
                        if (presenter != null) {
                            // read presenter.genderText
                            presenterGender = presenter.genderText;
                        }
                        updateRegistration(3, presenterGender);


                        if (presenterGender != null) {
                            // read presenter.genderText.get()
                            presenterGenderToString = presenterGender.get();
                        }
                }
                // 0x814 adds the managementYear bit 0x10.
                if ((dirtyFlags & 0x814L) != 0) {
                        if (presenter != null) {
                            // read presenter.managementYear
                            presenterManagementYear = presenter.managementYear;
                        }
                        updateRegistration(4, presenterManagementYear);


                        if (presenterManagementYear != null) {
                            // read presenter.managementYear.get()
                            presenterManagementYearToString = presenterManagementYear.get();
                        }
                }
                // 0x824 adds the avatar bit 0x20; the value read here is passed to setImageUrl
                // instead of setText.
                if ((dirtyFlags & 0x824L) != 0) {
                        if (presenter != null) {
                            // read presenter.avatar
                            presenterAvatar = presenter.avatar;
                        }
                        updateRegistration(5, presenterAvatar);


                        if (presenterAvatar != null) {
                            // read presenter.avatar.get()
                            presenterAvatarToString = presenterAvatar.get();
                        }
                }
                // 0x844 adds the mobile bit 0x40.
                if ((dirtyFlags & 0x844L) != 0) {
                        if (presenter != null) {
                            // read presenter.mobile
                            presenterMobile = presenter.mobile;
                        }
                        updateRegistration(6, presenterMobile);


                        if (presenterMobile != null) {
                            // read presenter.mobile.get()
                            presenterMobileToString = presenterMobile.get();
                        }
                }
                // 0x884 adds the location bit 0x80. The value read is a Location, and its text
                // comes from a second step below.
                if ((dirtyFlags & 0x884L) != 0) {
                        if (presenter != null) {
                            // read presenter.location
                            presenterLocation = presenter.location;
                        }
                        updateRegistration(7, presenterLocation);


                        if (presenterLocation != null) {
                            // read presenter.location.get()
                            presenterLocationToString = presenterLocation.get();
                        }


                        // getLocation2 is called only on a non-null Location; a missing location
                        // leaves the text null.
                        if (presenterLocationToString != null) {
                            // read presenter.location.get().getLocation2()
                            presenterLocationLocation = presenterLocationToString.getLocation2();
                        }
                }
                // 0x904 = 0x800 | 0x100 | 0x4. A userName change alone (0x100) re-reads only this
                // field, and the other views are not touched.
                if ((dirtyFlags & 0x904L) != 0) {
                        if (presenter != null) {
                            // read presenter.userName
                            presenterUserName = presenter.userName;
                        }
                        updateRegistration(8, presenterUserName);


                        if (presenterUserName != null) {
                            // read presenter.userName.get()
                            presenterUserNameToString = presenterUserName.get();
                        }
                }
                // 0xa04 adds the jobYear bit 0x200.
                if ((dirtyFlags & 0xa04L) != 0) {
                        if (presenter != null) {
                            // read presenter.jobYear
                            presenterJobYear = presenter.jobYear;
                        }
                        updateRegistration(9, presenterJobYear);


                        if (presenterJobYear != null) {
                            // read presenter.jobYear.get()
                            presenterJobYearToString = presenterJobYear.get();
                        }
                }
                // 0xc04 adds the highestDegree bit 0x400, the highest field bit before the
                // invalidation bit 0x800.
                if ((dirtyFlags & 0xc04L) != 0) {
                        if (presenter != null) {
                            // read presenter.highestDegree
                            presenterHighestDegree = presenter.highestDegree;
                        }
                        updateRegistration(10, presenterHighestDegree);


                        if (presenterHighestDegree != null) {
                            // read presenter.highestDegree.get()
                            presenterHighestDegreeToString = presenterHighestDegree.get();
                        }
                }
        }
        // Each view below uses the same mask as the block that read its value, so a view is
        // written only when its value was freshly computed in this pass.
        if ((dirtyFlags & 0x824L) != 0) {

            BindingAdapters.setImageUrl(this.avatarImage, presenterAvatarToString);
        }
        // All nine layouts share mask 0x804. They are rebound together, with the current listeners
        // or null, whenever the presenter changes or everything is invalidated.
        if ((dirtyFlags & 0x804L) != 0) {

            this.avatarLayout.setOnClickListener(presenterOnAvatarClick);
            this.locationLayout.setOnClickListener(presenterOnLocationClick);
            this.educationLayout.setOnClickListener(presenterOnEducationClick);
            this.graduateYearLayout.setOnClickListener(presenterOnGraduateYearClick);
            this.jobYearLayout.setOnClickListener(presenterOnJobYearClick);
            this.managementYearLayout.setOnClickListener(presenterOnManagementYearClick);
            this.nameLayout.setOnClickListener(presenterOnNameClick);
            this.genderLayout.setOnClickListener(presenterOnGenderClick);
            this.emailLayout.setOnClickListener(presenterOnEmailClick);
        }
        if ((dirtyFlags & 0x884L) != 0) {

            // The text comes from getLocation2 on the Location object, not from the field value
            // itself.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, presenterLocationLocation);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.highestDegreeText, presenterHighestDegreeToString);
        }
        if ((dirtyFlags & 0x806L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.graduateYearText, presenterGraduateYearToString);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.jobYearText, presenterJobYearToString);
        }
        if ((dirtyFlags & 0x814L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.managementYearText, presenterManagementYearToString);
        }
        if ((dirtyFlags & 0x904L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, presenterUserNameToString);
        }
        if ((dirtyFlags & 0x80cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, presenterGenderToString);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            // mobileText is text-only; no click listener is attached for it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, presenterMobileToString);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            // 0x805 is the mask that read the email value above; the example is traced there.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, presenterEmailToString);
        }
    }


    public static UserInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The overloads without a component fall back to DataBindingUtil's default component.
     */
    public static UserInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (UserInfoBinding) DataBindingUtil.inflate(inflater, com.gallazo.app.android.R.layout.user_activity_info, root, attachToRoot, bindingComponent);
    }
    public static UserInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static UserInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check still applies.
        return bind(inflater.inflate(com.gallazo.app.android.R.layout.user_activity_info, null, false), bindingComponent);
    }
    public static UserInfoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; any other view throws a RuntimeException that
        // shows the tag found.
        if (!"layout/user_activity_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserInfoBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to the presenter's onEmailClick. The listeners below differ only in the
     * presenter method they call.
     */
    public static class EmailClickListener implements android.view.View.OnClickListener{
        /**
         * Set by executeBindings to the current presenter each time the listeners are rebound.
         */
        private com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter;
        public EmailClickListener setPresenter(com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter means no listener is attached, so onClick is
            // never reached through this binding with a null presenter.
            if (this.presenter == null) {return null;} else {return this;}
        }
        @Override
        public void onClick(android.view.View arg0){
            // Passes the clicked view on unchanged.
            this.presenter.onEmailClick(arg0); 
        }
    }
    public static class LocationClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter;
        public LocationClickListener setPresenter(com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter) {
            this.presenter = presenter;
            if (this.presenter == null) {return null;} else {return this;}
        }
        @Override
        public void onClick(android.view.View arg0){
            this.presenter.onLocationClick(arg0); 
        }
    }
    public static class JobYearClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter;
        public JobYearClickListener setPresenter(com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter) {
            this.presenter = presenter;
            if (this.presenter == null) {return null;} else {return this;}
        }
        @Override
        public void onClick(android.view.View arg0){
            this.presenter.onJobYearClick(arg0); 
        }
    }
    public static class GraduateYearClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter;
        public GraduateYearClickListener setPresenter(com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter) {
            this.presenter = presenter;
            if (this.presenter == null) {return null;} else {return this;}
        }
        @Override
        public void onClick(android.view.View arg0){
            this.presenter.onGraduateYearClick(arg0); 
        }
    }
    public static class NameClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter;
        public NameClickListener setPresenter(com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter) {
            this.presenter = presenter;
            if (this.presenter == null) {return null;} else {return this;}
        }
        @Override
        public void onClick(android.view.View arg0){
            this.presenter.onNameClick(arg0); 
        }
    }
    public static class GenderClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter;
        public GenderClickListener setPresenter(com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter) {
            this.presenter = presenter;
            if (this.presenter == null) {return null;} else {return this;}
        }
        @Override
        public void onClick(android.view.View arg0){
            this.presenter.onGenderClick(arg0); 
        }
    }
    public static class EducationClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter;
        public EducationClickListener setPresenter(com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter) {
            this.presenter = presenter;
            if (this.presenter == null) {return null;} else {return this;}
        }
        @Override
        public void onClick(android.view.View arg0){
            this.presenter.onEducationClick(arg0); 
        }
    }
    public static class ManagementYearClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter;
        public ManagementYearClickListener setPresenter(com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter) {
            this.presenter = presenter;
            if (this.presenter == null) {return null;} else {return this;}
        }
        @Override
        public void onClick(android.view.View arg0){
            this.presenter.onManagementYearClick(arg0); 
        }
    }
    /**
     * Attached to avatarLayout; the image view inside it has no listener of its own.
     */
    public static class AvatarClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter;
        public AvatarClickListener setPresenter(com.gallazo.app.android.ui.user.profile.UserInfoPresenter presenter) {
            this.presenter = presenter;
            if (this.presenter == null) {return null;} else {return this;}
        }
        @Override
        public void onClick(android.view.View arg0){
            this.presenter.onAvatarClick(arg0); 
        }
    }

}
