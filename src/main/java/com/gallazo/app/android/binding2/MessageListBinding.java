/*
 * Binds the message list layout to a MessageListPresenter by placing the presenter's
 * MessageDetailAdapter on its RecyclerView. The presenter is the only observed object. Setting it,
 * or its all-properties notification, raises bit 0x1 and a full refresh raises 0x2; either one
 * makes executeBindings call getAdapter and setAdapter. Only the RecyclerView is exposed, and the
 * RelativeLayout root stays private.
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
import android.widget.RelativeLayout;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.message.adapter.MessageDetailAdapter;
import com.gallazo.app.android.ui.message.viewmodel.MessageListPresenter;

@SuppressWarnings("all")
public class MessageListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    private final RelativeLayout root;
    // variables
    @Nullable
    private MessageListPresenter viewModel;
    // state
    private long dirtyFlags = -1;
    public MessageListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, 0, holds the presenter.
        super(bindingComponent, root, 1);
        // mapBindings yields the RelativeLayout root at index 0 and the RecyclerView at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.messageList = (RecyclerView) bindings[1];
        this.messageList.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Overwrites the -1 start value with 0x2, so the first pass runs setAdapter even without a
        // presenter, passing null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches no property and serves only to force setAdapter on the next pass.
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
                setViewModel((MessageListPresenter) variable);
                break;
            default:
                // Ids other than 14 are not variables of this layout; false tells the caller
                // nothing was set.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MessageListPresenter viewModel)  {
        // Shifts the slot-0 registration from the old presenter to the new one; a null presenter
        // only unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public MessageListPresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so other local ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MessageListPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MessageListPresenter ViewModel, int fieldId) {
        // Only the all-properties id 0 sets 0x1; notifications for a single property return false
        // and leave the current adapter in place.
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
        MessageDetailAdapter viewModelMessageAdapter = null;
        synchronized(this) {
            // Reading and zeroing the bits under the lock lets changes made during this pass
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.messageAdapter
        MessageDetailAdapter viewModelMessageAdapter1 = null;
        // viewModel
        MessageListPresenter viewModel = this.viewModel;

        // Any pending bit (0x1 or 0x2) triggers a getAdapter call when a presenter is present;
        // otherwise the adapter remains null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {

            viewModelMessageAdapter1 = viewModel.getAdapter();

            viewModelMessageAdapter = viewModelMessageAdapter1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on each pass, so the same adapter is set again after every notification; a null
            // presenter detaches the list's adapter.
            this.messageList.setAdapter(viewModelMessageAdapter);
        }
    }
    @NonNull
    public static MessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns this binding type for the activity_message_list layout.
        return (MessageListBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_message_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds the new root.
        return bind(inflater.inflate(R.layout.activity_message_list, null, false), bindingComponent);
    }
    @NonNull
    public static MessageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's marker as its tag, including a null tag, makes bind throw a
        // RuntimeException.
        if (!"layout/activity_message_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
