/*
 * Fills a home card from a Selection: its title goes to a text view, and its thumbnail URL goes to
 * a SimpleDraweeView through BindingAdapters.setImageUrl. setSelection or setVariable stores the
 * model, sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the lock and reads both values. Every static inflate and bind factory ends in the
 * constructor, which schedules the first pass.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.network.model.Selection;

public class HomeItemSelectionsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    // views
    private final CardView card;
    public final TextView title;
    public final SimpleDraweeView thumbnail;

    // variables
    private Selection selection;

    /**
     * Bit 0x1 marks a new selection and 0x2 a full invalidate; the constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1;

    public HomeItemSelectionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the card root, 1 the thumbnail and 2 the title; each tag is cleared once the
        // view is found.
        Object[] components =
                mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        thumbnail = ((SimpleDraweeView) components[1]);
        thumbnail.setTag(null);
        card = ((CardView) components[0]);
        card.setTag(null);
        title = ((TextView) components[2]);
        title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any previously cached values
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still
            // passes the 0x3 test in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Check if there are any pending changes of values not written back to their views.
     *
     * @return true if there are pending changes of values and writing to their views is necessary.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Assign new value to variable in generated binding class.
     *
     * @param variableId id of variable assigned with new value.
     * @param value      new value of a variable.
     * @return true if assignment successful, false otherwise.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 14 is handled; other ids return false and change nothing.
        switch(variableId) {
            case 14:
                setSelection((Selection) value);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSelection(Selection selection) {
        // The model is stored outside the lock, and the views update only when the requested
        // rebind runs executeBindings.
        this.selection = selection;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public Selection getSelection() {
        return selection;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a Selection reach the views only
        // after another setSelection or invalidateAll.
        return false;
    }

    /**
     * Binds the variables and UI elements.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits in one locked step means a concurrent setSelection sets
            // a new bit and causes another pass.
            this.dirtyFlags = 0;
        }
        java.lang.String selectionTitle = null;
        java.lang.String selectionThumbnail = null;
        Selection selection = this.selection;

        // For example, after setSelection(s) the bits are 0x1; 0x1 & 0x3 is non-zero and s is not
        // null, so both getters are read. With a null selection, both strings stay null.
        if (((dirtyFlags & 0x3L) != 0) && (selection != null)) {
            selectionTitle = selection.getTitle();
            selectionThumbnail = selection.getThumbnail();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // This also runs for a null selection, so null title and URL values are passed on
            // instead of the old ones being kept.
            BindingAdapters.setImageUrl(this.thumbnail, selectionThumbnail);
            TextViewBindingAdapter.setText(this.title, selectionTitle);
        }
    }

    public static HomeItemSelectionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemSelectionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.main_tab_home_item_selections, root, attachToRoot, bindingComponent);
    }

    public static HomeItemSelectionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemSelectionsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.main_tab_home_item_selections, null, false), bindingComponent);
    }

    public static HomeItemSelectionsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemSelectionsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's binding tag is refused with an exception.
        if (!"layout/main_tab_home_item_selections_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeItemSelectionsBinding(bindingComponent, view);
    }
}
