/*
 * Binds one banner item to a row made of an image and two text views. setItem stores the item,
 * observes it and sets a dirty bit, and onFieldChange turns the item's property changes into more
 * dirty bits. executeBindings runs after requestRebind: it copies and clears the bits, then
 * refreshes only the views whose bits are set. The constructor maps the views and calls
 * invalidateAll, so the first pass fills every view. Setters on any thread and the pass itself
 * share the bitmask, so every access to it locks this object.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.ui.topic.adapter.TopicAdapter.BannerInfo;
import com.gallazo.app.android.widget.LoadImageView;

public class TopicItemOverBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * A null table means no view is found by resource id, so all four entries of the bindings
     * array come from the layout's own binding markers.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout rootLayout;
    public final LoadImageView image;
    public final TextView description;
    public final TextView title;
    private BannerInfo item;
    
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll at once replaces this
     * with 0x10 alone.
     */
    private long mDirtyFlags = -1;
    
    public TopicItemOverBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field id, 0, which setItem uses for the item.
        super(bindingComponent, root, 1);
        // Four slots, as the casts below show: index 0 is the root layout, 1 the image, 2 the
        // title view and 3 the description view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each tag is cleared after mapping, so the markers used to find the views do not stay on
        // them.
        this.rootLayout.setTag(null);
        this.image = (LoadImageView) bindings[1];
        this.image.setTag(null);
        this.description = (TextView) bindings[3];
        this.description.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the "null" flag in the mapping below, and every mask in executeBindings
            // includes it. It forces all three view groups to refresh without marking the item
            // itself as changed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, that is, from a change until the next executeBindings
            // clears the mask.
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 11 is accepted; any other id returns false, so the caller can tell
            // nothing was set.
            case 11:
                setItem((BannerInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    public void setItem(BannerInfo Item) {
        // The item is registered as observed local field 0 before it is stored, so its property
        // changes come back through onFieldChange. The 0x1 bit then dirties every binding that
        // reads the item.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 11 changed, then schedules a pass.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    public BannerInfo getItem() {
        return item;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((BannerInfo) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeItem(BannerInfo item, int fieldId) {
        // Field id 0 dirties everything that reads the item through 0x1. Ids 13, 24 and 8 each
        // mark one property flag, 0x2, 0x4 and 0x8, which the masks in executeBindings pair with
        // the title, subtitle and url reads. Unknown ids return false, so no rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= (1 << 0);
                }
                return true;
            }
            case 24: {
                synchronized (this) {
                    mDirtyFlags |= (1 << 2);
                }
                return true;
            }
            case 13: {
                synchronized (this) {
                    mDirtyFlags |= (1 << 1);
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    mDirtyFlags |= (1 << 3);
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that lands during this pass sets
            // fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitleItem7 = null;
        boolean imageUrlIsEmpty4 = false;
        java.lang.String urlItem5 = null;
        java.lang.String titleItem = null;
        int imageUrlIsEmpty4DescriptionAndroidViewVisibilityGoneAndroidViewVisibilityVisible = 0;
        
        BannerInfo item = this.item;
        
        // 0x1f covers the item, its three property flags and the full-refresh flag; when none of
        // them is set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {
            
            // 0x15 = item (0x1) + subtitle (0x4) + full refresh (0x10).
            if (((dirtyFlags & 0x15L) != 0)) {
                
                    if (item != null) {
                        // read item.subtitle
                        subtitleItem7 = item.getSubtitle();
                    }
            }
            // 0x19 = item (0x1) + url (0x8) + full refresh. Example: a null item or a url of ""
            // makes TextUtils.isEmpty true, so the description gets GONE; any non-empty url gives
            // VISIBLE.
            if (((dirtyFlags & 0x19L) != 0)) {
                
                    if (item != null) {
                        // read item.url
                        urlItem5 = item.getUrl();
                    }
                    // read android.text.TextUtils.isEmpty(item.url)
                    imageUrlIsEmpty4 = TextUtils.isEmpty(urlItem5);
                if((dirtyFlags & 0x19L) != 0) {
                    if(imageUrlIsEmpty4) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read android.text.TextUtils.isEmpty(item.url) ? android.view.View.GONE : android.view.View.VISIBLE
                    imageUrlIsEmpty4DescriptionAndroidViewVisibilityGoneAndroidViewVisibilityVisible = imageUrlIsEmpty4 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x13 = item (0x1) + title (0x2) + full refresh.
            if (((dirtyFlags & 0x13L) != 0)) {
                
                    if (item != null) {
                        // read item.title
                        titleItem = item.getTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            
            // Uses the same 0x13 mask as the read above, so the call sees the value read in this
            // pass; with a null item it receives null.
            BindingAdapters.setLoadImageUrl(this.image, titleItem);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            
            // Text and visibility of the description share the 0x19 mask, so both always refresh
            // together from the same url read.
            TextViewBindingAdapter.setText(this.description, urlItem5);
            this.description.setVisibility(imageUrlIsEmpty4DescriptionAndroidViewVisibilityGoneAndroidViewVisibilityVisible);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            
            // Applied under the 0x15 mask; a null item sets this view's text to null.
            TextViewBindingAdapter.setText(this.title, subtitleItem7);
        }
    }
    
    public static TopicItemOverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static TopicItemOverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which maps R.layout.topic_item_over to its binding; root
        // and attachToRoot act as they do for LayoutInflater.
        return (TopicItemOverBinding) DataBindingUtil.inflate(inflater, R.layout.topic_item_over, root, attachToRoot, bindingComponent);
    }
    
    public static TopicItemOverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static TopicItemOverBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds at once, so the result is never attached to a
        // container.
        return bind(inflater.inflate(R.layout.topic_item_over, null, false), bindingComponent);
    }
    
    public static TopicItemOverBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static TopicItemOverBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted. Any other view, including one
        // whose tag is null, throws before a binding is built.
        if (!"layout/topic_item_over_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopicItemOverBinding(bindingComponent, view);
    }
    
    //flag mapping
    //flag 0 (0x1L): item
    //flag 1 (0x2L): item.title
    //flag 2 (0x4L): item.subtitle
    //flag 3 (0x8L): item.url
    //flag 4 (0x10L): null
    //flag 5 (0x20L): android.text.TextUtils.isEmpty(item.url) is false
    //flag 6 (0x40L): android.text.TextUtils.isEmpty(item.url) is true
    //end
}
