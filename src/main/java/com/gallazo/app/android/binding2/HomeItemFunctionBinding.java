/*
 * Binds a home list row to a ServiceEntryHolder: the left text view gets a click listener that
 * calls the holder's openAdvisorRecommend, and the right one gets a listener that calls
 * openInterview. Setting the holder through setFunction or setVariable sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object's lock and
 * reattaches the listeners. The two listener objects are created once and reused, so each bind
 * only changes the holder they point at. Every static inflate and bind factory ends in the
 * constructor.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.main.home.cards.ServiceEntryHolder;

public class HomeItemFunctionBinding extends ViewDataBinding {

    /**
     * Both tables are null, so the layout has no included layouts and no views looked up by id,
     * and every bound view is found by its tag.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    // views
    private final TextView leftText;
    private final TextView rightText;

    // variables
    private HomeItemFunctionBinding.OpenAdvisorRecommendClickListener openAdvisorRecommendListener;
    private HomeItemFunctionBinding.OpenInterviewClickListener openInterviewListener;
    private ServiceEntryHolder function;

    /**
     * Dirty bits: 0x1 means the holder changed, and 0x2 means invalidateAll asked for a full
     * rebind. The field starts as -1 with all bits set, but the constructor's call to
     * invalidateAll replaces that with 0x2.
     */
    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;

    public HomeItemFunctionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three bound views: index 0 is the root LinearLayout, and 1 and 2 are the two
        // text views. Each tag is cleared once the view is found.
        Object[] components =
                mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        rootLayout = ((LinearLayout) components[0]);
        rootLayout.setTag(null);
        leftText = ((TextView) components[1]);
        leftText.setTag(null);
        rightText = ((TextView) components[2]);
        rightText.setTag(null);

        // Tags the root with this binding and schedules the first pass, so executeBindings runs
        // even if setFunction is never called; with no holder, both listeners are set to null.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any previously cached values
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes
            // the 0x3 mask in executeBindings.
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
        // Only id 12 is handled; any other id returns false and leaves the binding unchanged, and
        // a value of another type fails the cast.
        switch(variableId) {
            case 12:
                setFunction((ServiceEntryHolder) value);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFunction(ServiceEntryHolder function) {
        // The field is written outside the lock, and only the dirty bit is guarded. The views
        // change later, when the requested rebind runs executeBindings, not in this call.
        this.function = function;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public ServiceEntryHolder getFunction() {
        return function;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the super call passes 0, so field changes never
        // trigger a rebind.
        return false;
    }

    /**
     * Binds the variables and UI elements.
     */
    @Override
    protected void executeBindings() {
        // Reading and clearing the bits in one locked step means a setFunction racing with this
        // pass sets a new bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OpenAdvisorRecommendClickListener openAdvisorRecommendCallback = null;
        ServiceEntryHolder function = this.function;
        OpenInterviewClickListener openInterviewCallback = null;

        // The mask 0x3 matches either bit. For example, setFunction(h) leaves 0x1, and 0x1 & 0x3 =
        // 1, so the cached listeners are pointed at h. With a null holder this block is skipped
        // and both callbacks stay null.
        if (((dirtyFlags & 0x3L) != 0) && (function != null)) {

            // The cached listener is reused, and created only on first use; setItem returns the
            // same object, or null for a null holder.
            openAdvisorRecommendCallback = (openAdvisorRecommendListener == null) ? (openAdvisorRecommendListener = new OpenAdvisorRecommendClickListener()) : openAdvisorRecommendListener;
            openAdvisorRecommendCallback = openAdvisorRecommendCallback.setItem(function);
            openInterviewCallback = (openInterviewListener == null) ? (openInterviewListener = new OpenInterviewClickListener()) : openInterviewListener;
            openInterviewCallback = openInterviewCallback.setItem(function);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // This also runs for a null holder, passing null and so removing any listener left by
            // an earlier holder.
            leftText.setOnClickListener(openAdvisorRecommendCallback);
            rightText.setOnClickListener(openInterviewCallback);
        }
    }

    public static HomeItemFunctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemFunctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The overloads that can attach to a parent go through DataBindingUtil; the detached ones
        // inflate with no parent and hand the view to bind, which checks its tag.
        return DataBindingUtil.inflate(inflater, R.layout.main_tab_home_item_function, root, attachToRoot, bindingComponent);
    }

    public static HomeItemFunctionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemFunctionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.main_tab_home_item_function, null, false), bindingComponent);
    }

    public static HomeItemFunctionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemFunctionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view with any other tag, or none,
        // throws before a binding is built.
        if (!"layout/main_tab_home_item_function_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeItemFunctionBinding(bindingComponent, view);
    }

    /* Listener Stub Implementations */
    public static class OpenAdvisorRecommendClickListener implements View.OnClickListener{
        private ServiceEntryHolder item;

        public OpenAdvisorRecommendClickListener setItem(ServiceEntryHolder value) {
            this.item = value;
            // Returning null for a null item lets the caller attach no listener, instead of one
            // whose onClick would have no holder to call.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls the holder from the last setItem; because the instance is shared, a listener
            // already attached follows a later setFunction.
            this.item.openAdvisorRecommend(arg0);
        }
    }

    public static class OpenInterviewClickListener implements View.OnClickListener{
        private ServiceEntryHolder item;

        public OpenInterviewClickListener setItem(ServiceEntryHolder value) {
            this.item = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Same shared-instance rule as the other stub: the view passes through to the holder
            // stored by the last bind.
            this.item.openInterview(arg0);
        }
    }
}
