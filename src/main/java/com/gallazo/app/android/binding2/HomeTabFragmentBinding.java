/*
 * Binds the home tab layout to a HomeViewModel: the model supplies a recycler adapter, click
 * handlers for three views, and an alert message whose presence decides whether the message text
 * is shown. The model is registered as an observable under local field id 0, so its change
 * notifications reach onFieldChange and set dirty bits just as setViewModel and invalidateAll do.
 * executeBindings reads and clears the bits, then updates only the view groups whose bits are set.
 * Three nested listener classes, each created once and reused across rebinds, forward clicks to
 * the current model.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.main.me.HomeViewModel;
import com.gallazo.app.android.ui.main.home.cards.BaseViewHolder;
import com.xlf.nrl.NsRefreshLayout;

public class HomeTabFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to binding indexes 5, 6 and 7 so mapBindings finds these views by id;
     * the constructor does not clear their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.button_alert_message, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
    }

    private HomeViewModel viewModel;
    public final FrameLayout appBar;
    public final ImageView alertImage;
    public final RecyclerView recyclerView;
    private final LinearLayout contentLayout;
    private final TextView topTextView;
    private final FrameLayout topFrame;
    private MessageClickListener messageClickListener;
    public final NsRefreshLayout refreshLayout;
    private OrderClickListener orderClickListener;
    private SearchClickListener searchClickListener;
    public final TextView messageText;
    /**
     * Bit 1 marks a new or wholly changed model, bit 2 a change of field id 25 on the model, bit 4
     * a full refresh; -1 keeps everything pending until the constructor's invalidateAll sets it to
     * 4.
     */
    private long dirtyFlags = -1L;

    public HomeTabFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 matches the single observed slot, index 0, that setViewModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Eight views are collected by index: 0 to 4 by their tags, 5 to 7 through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds);
        this.appBar = (FrameLayout) bindings[5];
        this.alertImage = (ImageView) bindings[6];
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.topTextView = (TextView) bindings[1];
        this.topTextView.setTag(null);
        this.topFrame = (FrameLayout) bindings[2];
        this.topFrame.setTag(null);
        this.refreshLayout = (NsRefreshLayout) bindings[7];
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4;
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
            case 14 :
                setViewModel((HomeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
        }

    public void setViewModel(HomeViewModel viewModel) {
        // Registering before storing the field switches the object observed in slot 0 to this
        // model, so change notifications come from the current model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public HomeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole model changed and marks the same bit as setViewModel; field id 25
     * marks only bit 2, so the rebind refreshes the alert text and visibility without rebuilding
     * the adapter or listeners; any other id is ignored and returns false.
     */
    private boolean onChangeViewModel(HomeViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                return true;
            case 25:
                synchronized(this) {
                    dirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewModel viewModel = this.viewModel;
        RecyclerView.Adapter<BaseViewHolder> viewModelCreateAdapter = null;
        com.gallazo.app.android.binding2.HomeTabFragmentBinding.OrderClickListener viewModelOnOrderClickAndroidViewViewOnClickListener = null;
        int alertMessageGoneViewGONEViewVISIBLE = 0;
        java.lang.String viewModelAlertMessage = null;
        boolean alertMessageNull = false;
        com.gallazo.app.android.binding2.HomeTabFragmentBinding.SearchClickListener viewModelOnSearchClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnMessageClickAndroidViewViewOnClickListener = null;

        // Adapter and listeners are rebuilt only for bits 1 and 4. Example: a field 25 change
        // leaves flags at 2, and 2 & 0x5 is 0, so this block is skipped. A null model also skips
        // it while later steps still run, leaving all four values null so the views lose their
        // adapter and click listeners.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {

                // read viewModel.createAdapter()
                viewModelCreateAdapter = viewModel.createAdapter();


                // Each listener object is created once and then only retargeted, so the same
                // instance stays attached to its view across rebinds.
                if (this.orderClickListener == null) {
                    this.orderClickListener = new HomeTabFragmentBinding.OrderClickListener();
                }
                viewModelOnOrderClickAndroidViewViewOnClickListener = this.orderClickListener.setViewModel(viewModel);


                if (this.searchClickListener == null) {
                    this.searchClickListener = new HomeTabFragmentBinding.SearchClickListener();
                }
                viewModelOnSearchClickAndroidViewViewOnClickListener = this.searchClickListener.setViewModel(viewModel);


                if (this.messageClickListener == null) {
                    this.messageClickListener = new HomeTabFragmentBinding.MessageClickListener();
                }
                viewModelOnMessageClickAndroidViewViewOnClickListener = this.messageClickListener.setViewModel(viewModel);
        }
        // The alert is reread for any of the three bits; with flags 2 from a field 25 change, 2 &
        // 0x7 is 2, so only this part runs. A null message, including when the model itself is
        // null, maps to GONE, and any other string, even an empty one, maps to VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.alertMessage
                    viewModelAlertMessage = viewModel.getAlertMessage();
                }


                // read alertMessage == null
                alertMessageNull = viewModelAlertMessage == null;
            if((dirtyFlags & 0x7L) != 0) {
                if(alertMessageNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read alertMessage == null ? View.GONE : View.VISIBLE
                alertMessageGoneViewGONEViewVISIBLE = ((alertMessageNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The search handler goes on the top text view, the message handler on the top frame and
        // the order handler on the message text.
        if ((dirtyFlags & 0x5L) != 0) {
                this.recyclerView.setAdapter(viewModelCreateAdapter);
                this.topTextView.setOnClickListener(viewModelOnSearchClickAndroidViewViewOnClickListener);
                this.topFrame.setOnClickListener(viewModelOnMessageClickAndroidViewViewOnClickListener);
                this.messageText.setOnClickListener(viewModelOnOrderClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Text and visibility are set together, so a cleared message both empties and
                // hides the message text.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelAlertMessage);
                this.messageText.setVisibility(alertMessageGoneViewGONEViewVISIBLE);
        }
    }
    public static HomeTabFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeTabFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HomeTabFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.main_fragment_tab_home, root, attachToRoot, bindingComponent);
    }
    public static HomeTabFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeTabFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.main_fragment_tab_home, null, false), bindingComponent);
    }
    public static HomeTabFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeTabFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose tag is not this layout's root tag, throwing a RuntimeException that
        // includes the tag found.
        if (!"layout/main_fragment_tab_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeTabFragmentBinding(bindingComponent, view);
    }
    /**
     * Each listener's setter returns null when given a null model, so the view receives no
     * listener rather than one holding a null model.
     */
    public static class MessageClickListener implements android.view.View.OnClickListener{
        private HomeViewModel viewModel;
        public MessageClickListener setViewModel(HomeViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onMessageClick(view);
        }
    }
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private HomeViewModel viewModel;
        public SearchClickListener setViewModel(HomeViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onSearchClick(view);
        }
    }
    public static class OrderClickListener implements android.view.View.OnClickListener{
        private HomeViewModel viewModel;
        public OrderClickListener setViewModel(HomeViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onOrderClick(view);
        }
    }
}
