/*
 * Shows one selectable year option: the option's title goes into yearText and its checked state
 * decides whether checkIcon is visible. setYearOption stores the item, marks it dirty and
 * schedules a rebind. executeBindings reads the title and the checked state together and refreshes
 * both views in the same pass. The item is not observed, so a change to its checked state shows
 * only after setYearOption or invalidateAll runs again.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.user.presenter.item.DetailItem;

public class ItemYearChooseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;
    public ItemYearChooseBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three slots: root 0, year text 1, check icon 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkIcon = ((ImageView) bindings[2]);
        this.checkIcon.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.yearText = ((TextView) bindings[1]);
        this.yearText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag; with the item bit 0x1 it forms the 0x3 mask
                // used for every view.
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
            switch(variableId) {
                // Id 14 is the year option; any other id returns false.
                case 14 :
                    setYearOption((DetailItem) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    private DetailItem yearOption;
    public void setYearOption(DetailItem yearOption) {
        this.yearOption = yearOption;
        synchronized(this) {
            // Bit 0x1 records a new item, which refreshes both the text and the icon.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public DetailItem getYearOption() {
        return yearOption;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setYearOption racing this pass keeps its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailItem yearOption = this.yearOption;
        int checkIconVisibility = 0;
        java.lang.String yearOptionTitle = null;
        boolean yearOptionIsChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null option leaves checked false and the title null, so the row shows an empty
                // text and a hidden check icon.
                if (yearOption != null) {
                    // read yearOption.checked
                    yearOptionIsChecked = yearOption.isChecked();
                    // read yearOption.title
                    yearOptionTitle = yearOption.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(yearOptionIsChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read yearOption.checked ? View.VISIBLE : View.INVISIBLE
                checkIconVisibility = (yearOptionIsChecked) ? View.VISIBLE : View.INVISIBLE;
        }

        // INVISIBLE hides the icon but, unlike GONE, keeps its layout space; both views are
        // written together for any change.
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkIcon.setVisibility(checkIconVisibility);
            TextViewBindingAdapter.setText(this.yearText, yearOptionTitle);
        }
    }
    public final android.widget.ImageView checkIcon;
    public static ItemYearChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemYearChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemYearChooseBinding)DataBindingUtil.inflate(inflater, R.layout.item_yearchoose, root, attachToRoot, bindingComponent);
    }
    public static ItemYearChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemYearChooseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_yearchoose, null, false), bindingComponent);
    }
    public static ItemYearChooseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemYearChooseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this exact layout tag, including an untagged one, is rejected with a
        // RuntimeException.
        if (!"layout/item_yearchoose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemYearChooseBinding(bindingComponent, view);
    }
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView yearText;
}
