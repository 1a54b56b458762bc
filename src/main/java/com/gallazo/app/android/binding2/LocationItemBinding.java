/*
 * Binds a ToggleItem to the item_location layout: the item's title fills the title view, and its
 * enabled state shows or hides the mark image. setItem raises bit 0x1 of dirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits under the instance lock, and only
 * then writes to the views. Instances come from the static inflate and bind methods, and bind
 * accepts only a view whose tag names this layout.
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
import com.gallazo.app.android.ui.user.presenter.item.ToggleItem;

public class LocationItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array; iv_check goes
     * to slot 3, which becomes check.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView check;
    // 0x1: item changed, 0x2: full rebind
    private long dirtyFlags = -1;
    private ToggleItem mItem;
    private final ImageView mark;
    private final RelativeLayout root;
    private final TextView title;

    static {
        sViewsWithIds.put(R.id.iv_check, 3);
    }

    public LocationItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable slots; this binding watches no observable fields,
        // which is why onFieldChange just returns false.
        super(bindingComponent, root, 0);
        // Collects four views: slots 0 to 2 come from binding tags in the layout, and slot 3 comes
        // from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.check = (ImageView) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        // Each tagged view has its binding tag cleared once it is mapped; check is found by id, so
        // it has no tag to clear.
        this.root.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.mark = (ImageView) bindings[2];
        this.mark.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even before an item is set;
        // with no item, the title gets null and the mark is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, because the full-rebind bit alone (2) satisfies the
            // only mask used in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 14 is the only one accepted; false for any other id tells the caller this
        // layout has no such variable.
        switch (variableId) {
            case 14:
                setItem((ToggleItem) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(ToggleItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // ORed in so that a pending full-rebind bit is kept.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public ToggleItem getItem() {
        return this.mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean enabled;
        int markVisibility;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setItem that arrives while the views are
            // being written raises fresh bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToggleItem item = this.mItem;
        String str = null;
        // 3 is the item bit plus the full-rebind bit. Example: an item with enabled false gives
        // markVisibility 4 (View.INVISIBLE); with enabled true it gives 0 (View.VISIBLE).
        if ((dirtyFlags & 3) != 0) {
            enabled = false;
            // A null item leaves str null and enabled false, so the title is cleared and the mark
            // hidden.
            if (item != null) {
                str = item.getTitle();
                enabled = item.isEnabled();
            }
            if ((dirtyFlags & 3) != 0) {
                if (enabled) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (!enabled) {
                markVisibility = 4;
            } else {
                markVisibility = 0;
            }
        } else {
            // Only gives the variable a value; it is applied under the same mask, where the branch
            // above has already chosen it.
            markVisibility = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.title, str);
            this.mark.setVisibility(markVisibility);
        }
    }

    /**
     * Uses the default DataBindingComponent; DataBindingUtil inflates item_location and returns
     * the binding for it.
     */
    public static LocationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LocationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LocationItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_location, root, attachToRoot, bindingComponent);
    }

    public static LocationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LocationItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params are applied, then checks the root tag
        // through bind.
        return bind(inflater.inflate(R.layout.item_location, null, false), bindingComponent);
    }

    public static LocationItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LocationItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_location carries this tag; any other view ends in the
        // RuntimeException below.
        if ("layout/item_location_0".equals(view.getTag())) {
            return new LocationItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
