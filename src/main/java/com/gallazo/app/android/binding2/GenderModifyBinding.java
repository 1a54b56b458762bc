/*
 * Connects the gender layout to a GenderViewModel by attaching click listeners to the two item
 * rows, which forward each click to the view model's onSelectFemale or onSelectMale. The
 * constructor maps the layout's views once. Pending work is kept as bits in dirtyFlags: setGender
 * and change notifications from the registered view model set bit 0x1, and invalidateAll sets bit
 * 0x2. Any set bit in 0x3 makes the next executeBindings rewire both rows. The static inflate and
 * bind methods create instances, and bind accepts only a root view that carries this layout's tag.
 */
package com.gallazo.app.android.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.user.profile.GenderViewModel;

public class GenderModifyBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes =
     null;
    /**
     * Maps the two image view ids to array slots 3 and 4 for mapBindings; slots 0 to 2 are the
     * tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_male, 3);
        sViewsWithIds.put(R.id.iv_famale, 4);
    }
    // views
    public final ImageView femaleImage;
    public final ImageView maleImage;
    private final LinearLayout rootLayout;
    private final RelativeLayout femaleItem;
    private final RelativeLayout maleItem;
    // variables
    private GenderViewModel gender;
    /**
     * Kept across rebinds and created only the first time executeBindings needs it, so each rebind
     * reuses one listener object per row.
     */
    private SelectFemaleClickListener selectFemaleListener;
    private SelectMaleClickListener selectMaleListener;
    // runtime
    private long dirtyFlags = -1L;

    public GenderModifyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observed-object slot, which setGender fills as slot 0.
        super(bindingComponent, root, 1);
        // Collects 5 views into an array indexed by slot, so maleImage comes from slot 3 and
        // femaleImage from slot 4, as set in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.femaleImage = (ImageView) bindings[4];
        this.maleImage = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.femaleItem = (RelativeLayout) bindings[1];
        this.femaleItem.setTag(null);
        this.maleItem = (RelativeLayout) bindings[2];
        this.maleItem.setTag(null);
        
        setRootTag(root);
        // Ensures a first executeBindings runs even before any view model is set, so both rows
        // start with no click listener.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because executeBindings treats every bit inside 0x3
                // the same way.
                dirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // variable id of the layout's view model
            case 14 :
                setGender((com.gallazo.app.android.ui.user.profile.GenderViewModel) variable);
                return true;
            default :
                return false;
        }
    }

    public void setGender(GenderViewModel Gender) {
        // Moves observation to the new view model in slot 0 so that its later property changes
        // reach onFieldChange.
        updateRegistration(0, Gender);
        this.gender = Gender;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 14 that setVariable matches.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public GenderViewModel getGender() {
        return gender;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other id falls through to false and
                // requests no rebind.
                return onChangeGender((GenderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGender(GenderViewModel Gender, int fieldId) {
        // Field id 0 stands for a change to any property and marks the rows for rewiring; any
        // other field id returns false.
        switch (fieldId) {
            // any property of the view model changed
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        android.view.View.OnClickListener femaleItemOnClickListener = null;
        android.view.View.OnClickListener maleItemOnClickListener = null;
        final com.gallazo.app.android.ui.user.profile.GenderViewModel gender = this.gender;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so a non-null
        // gender gets both listeners bound to it; with a null gender both listeners stay null.
        if ((dirtyFlags & 0x3L) != 0 && gender != null) {
            femaleItemOnClickListener = (((selectFemaleListener == null) ? (selectFemaleListener = new SelectFemaleClickListener()) : selectFemaleListener).setGender(gender));
            maleItemOnClickListener = (((selectMaleListener == null) ? (selectMaleListener = new SelectMaleClickListener()) : selectMaleListener).setGender(gender));
        }
        // Also runs when gender is null, so the null listeners remove any handlers left from an
        // earlier view model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.femaleItem.setOnClickListener(femaleItemOnClickListener);
            this.maleItem.setOnClickListener(maleItemOnClickListener);
        }
    }
    public static class SelectFemaleClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.user.profile.GenderViewModel gender;
        public SelectFemaleClickListener setGender(com.gallazo.app.android.ui.user.profile.GenderViewModel value) {
            this.gender = value;
            // Returning null for a null value lets the result go straight to setOnClickListener to
            // clear the handler.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on a non-null stored view model, which holds because executeBindings
            // attaches this listener only when gender is non-null.
            this.gender.onSelectFemale(arg0);
        }
    }
    public static class SelectMaleClickListener implements android.view.View.OnClickListener{
        private com.gallazo.app.android.ui.user.profile.GenderViewModel gender;
        public SelectMaleClickListener setGender(com.gallazo.app.android.ui.user.profile.GenderViewModel value) {
            this.gender = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.gender.onSelectMale(arg0);
        }
    }

    public static GenderModifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GenderModifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (GenderModifyBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.user_activity_gender_modify, root, attachToRoot, bindingComponent);
    }

    public static GenderModifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GenderModifyBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then checks the tag and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.user_activity_gender_modify, null, false), bindingComponent);
    }

    public static GenderModifyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GenderModifyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a root whose tag is not this layout's marker, so a view from another layout is
        // never cast into these fields.
        if (!"layout/user_activity_gender_modify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GenderModifyBinding(bindingComponent, view);
    }
}
