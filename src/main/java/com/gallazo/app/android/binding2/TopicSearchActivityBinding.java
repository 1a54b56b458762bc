/*
 * Gives typed access to the views of the topic search screen, with no data bound to them. A static
 * table maps seven view ids to slots in the bindings array, and the constructor casts each slot to
 * its field. The binding has no variables and no observed fields, so setVariable rejects every id
 * and executeBindings only clears the pending bits.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.wefika.flowlayout.FlowLayout;

public class TopicSearchActivityBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot index, 1 to 7. Slot 0 is the root, so mapBindings fills an
     * array of 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.search_container, 1);
        sViewsWithIds.put(R.id.input_kw, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.search_list_container, 4);
        sViewsWithIds.put(R.id.search_hisotry, 5);
        sViewsWithIds.put(R.id.btn_clean_history, 6);
        sViewsWithIds.put(R.id.hot_word, 7);
    }
    
    public final TextView cancelButton;
    public final TextView cleanHistoryButton;
    public final FlowLayout hotWordLayout;
    public final EditText inputKeyword;
    private final LinearLayout rootLayout;
    public final LinearLayout searchContainer;
    public final RecyclerView searchHistoryList;
    public final LinearLayout searchListContainer;
    
    private long mDirtyFlags = -1;
    
    public TopicSearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields: this binding never registers an observable.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cancelButton = (TextView) bindings[3];
        this.cleanHistoryButton = (TextView) bindings[6];
        this.hotWordLayout = (FlowLayout) bindings[7];
        this.inputKeyword = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the other seven views are found through the id
        // table above.
        this.rootLayout.setTag(null);
        this.searchContainer = (LinearLayout) bindings[1];
        this.searchHistoryList = (RecyclerView) bindings[5];
        this.searchListContainer = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; all it does is make hasPendingBindings true
            // until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // There is no case, so every variable id falls to default and returns false.
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change callback returns false, which requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits is all a pass does here, since no view takes a bound value; it still
        // ends the pending state that hasPendingBindings reports.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    public static TopicSearchActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static TopicSearchActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TopicSearchActivityBinding) DataBindingUtil.inflate(inflater, R.layout.topic_search_activity, root, attachToRoot, bindingComponent);
    }
    
    public static TopicSearchActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static TopicSearchActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds.
        return bind(inflater.inflate(R.layout.topic_search_activity, null, false), bindingComponent);
    }
    
    public static TopicSearchActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static TopicSearchActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as this layout's root, including a view with a null tag.
        if (!"layout/topic_search_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopicSearchActivityBinding(bindingComponent, view);
    }
    
}
