/*
 * Connects the graduate layout to a YearPicker by putting the picker's YearChooseAdapter on the
 * layout's RecyclerView. setGraduate and change notifications from the registered YearPicker set
 * bit 0x1 of dirtyFlags, and invalidateAll sets bit 0x2. executeBindings reads and clears these
 * bits, and if any bit of 0x3 was set it reapplies the adapter. The constructor maps the views
 * once, and the static inflate and bind methods create instances, with bind requiring the root's
 * layout tag.
 */
package com.gallazo.app.android.binding2;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.user.YearChooseAdapter;
import com.gallazo.app.android.ui.user.profile.YearPicker;

public class GraduateModifyBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes =
     null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; mapBindings finds both views through their tags.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    // variables
    private YearPicker graduate;
    // runtime
    private long dirtyFlags = -1L;

    public GraduateModifyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects 2 views: slot 0 is the root layout and slot 1 is the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        
        setRootTag(root);
        // Schedules a first binding, which sets a null adapter until a YearPicker is supplied.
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
                setGraduate((com.gallazo.app.android.ui.user.profile.YearPicker) variable);
                return true;
            default :
                return false;
        }
    }

    public void setGraduate(YearPicker Graduate) {
        // Observes the new YearPicker in slot 0 so that its property changes come back through
        // onFieldChange.
        updateRegistration(0, Graduate);
        this.graduate = Graduate;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public YearPicker getGraduate() {
        return graduate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGraduate((YearPicker) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGraduate(YearPicker Graduate, int fieldId) {
        // Field id 0 stands for a change to any property and leads to a fresh getPicker call on
        // the next pass; other field ids return false.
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
            // Snapshot and reset under the lock, so changes arriving during binding set fresh bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        YearChooseAdapter yearPicker = null;
        YearPicker graduate = this.graduate;

        // Example: setGraduate sets 0x1, and 0x1 & 0x3 is nonzero, so getPicker is read; with a
        // null graduate, yearPicker stays null.
        if ((dirtyFlags & 0x3L) != 0) {
	
			if (graduate != null) {
				// read graduate.picker
				yearPicker = graduate.getPicker();
			}
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Setting null when no YearPicker is bound detaches any adapter left from an earlier
            // picker.
            this.recyclerView.setAdapter(yearPicker);
        }
    }
    public static GraduateModifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GraduateModifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (GraduateModifyBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.user_activity_graduate_modify, root, attachToRoot, bindingComponent);
    }

    public static GraduateModifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GraduateModifyBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag and wraps the view through bind.
        return bind(inflater.inflate(R.layout.user_activity_graduate_modify, null, false), bindingComponent);
    }

    public static GraduateModifyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GraduateModifyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view's tag marks it as the root of this layout, which keeps the casts
        // in the constructor valid.
        if (!"layout/user_activity_graduate_modify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GraduateModifyBinding(bindingComponent, view);
    }
}
