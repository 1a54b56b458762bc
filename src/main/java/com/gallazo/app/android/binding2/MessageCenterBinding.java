/*
 * Binds the message center layout, a refresh layout wrapping a RecyclerView, to a MessagePresenter
 * by installing the presenter's adapter on the list. Only the presenter itself is observed, in
 * slot 0. setViewModel or an all-properties notification sets bit 0x1 and requests a rebind, and
 * executeBindings then calls getAdapter and hands the result to the list. The list and refresh
 * layout are public so hosting code can drive them directly.
 */
package com.gallazo.app.android.binding2;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.message.adapter.MessageAdapter;
import com.gallazo.app.android.ui.message.viewmodel.MessagePresenter;
import com.xlf.nrl.NsRefreshLayout;

@SuppressWarnings("all")
public class MessageCenterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final NsRefreshLayout refreshLayout;
    // variables
    @Nullable
    private MessagePresenter viewModel;
    // state
    private long dirtyFlags = -1;
    public MessageCenterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single observable slot, 0, holds the presenter.
        super(bindingComponent, root, 1);
        // Two tagged views: index 0 is the NsRefreshLayout root and index 1 the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.messageList = (RecyclerView) bindings[1];
        this.messageList.setTag(null);
        this.refreshLayout = (NsRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets 0x2 over the -1 start value so the first pass runs setAdapter even before a
        // presenter is set, passing null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for no property; it only forces the adapter to be set again.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // variable id of viewModel
            case 14 :
                setViewModel((MessagePresenter) variable);
                break;
            default:
                // Any id but 14 returns false and changes nothing.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MessagePresenter viewModel)  {
        // Moves the slot-0 observer to the new presenter; null just drops the old registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public MessagePresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other localFieldId is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MessagePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MessagePresenter ViewModel, int fieldId) {
        // Only field id 0, the all-properties notification, re-marks the presenter; specific
        // property ids return false, so the adapter is re-read only after such a notification,
        // setViewModel or invalidateAll.
        switch (fieldId) {
            // all properties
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
        MessageAdapter viewModelMessageAdapter = null;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set during the pass survive to the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.messageAdapter
        MessageAdapter viewModelMessageAdapter1 = null;
        // viewModel
        MessagePresenter viewModel = this.viewModel;

        // 0x3 is presenter or full refresh, so each pass with pending bits calls getAdapter; with
        // no presenter the adapter stays null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {

            viewModelMessageAdapter1 = viewModel.getAdapter();

            viewModelMessageAdapter = viewModelMessageAdapter1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter is set again on each pass, even when getAdapter returns the same
            // instance; null, for example after setViewModel(null), removes the list's adapter.
            this.messageList.setAdapter(viewModelMessageAdapter);
        }
    }
    @NonNull
    public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns this binding type for the activity_message_center
        // layout.
        return (MessageCenterBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_message_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached root.
        return bind(inflater.inflate(R.layout.activity_message_center, null, false), bindingComponent);
    }
    @NonNull
    public static MessageCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageCenterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, null included, with a
        // RuntimeException.
        if (!"layout/activity_message_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageCenterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
