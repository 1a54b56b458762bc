package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gallazo.app.android.R;

/**
 * Binding for main_tab_home_item_theme, which has no variables. It only maps the root LinearLayout
 * and tracks the pending-pass flag.
 */
public class HomeItemThemeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    // views
    private final LinearLayout root;

    /**
     * -1 marks the binding as pending until the first executeBindings. Afterwards the only bit
     * ever set is 0x01.
     */
    private long dirtyFlags = -1;

    public HomeItemThemeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] components =
                mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.root = ((LinearLayout) components[0]);
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any previously cached values
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is no variable that needs its own flag.
            dirtyFlags = 0x01L;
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
            // No variable id belongs to this layout, so every assignment is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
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
            // Clearing the flags is the whole pass. This is what makes hasPendingBindings return
            // false afterwards.
            this.dirtyFlags = 0;
        }
    }

    public static HomeItemThemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemThemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.main_tab_home_item_theme, root, attachToRoot, bindingComponent);
    }

    public static HomeItemThemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemThemeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.main_tab_home_item_theme, null, false), bindingComponent);
    }

    public static HomeItemThemeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemThemeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted. Any other view throws a
        // RuntimeException.
        if (!"layout/main_tab_home_item_theme_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeItemThemeBinding(bindingComponent, view);
    }
}
