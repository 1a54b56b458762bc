/*
 * Binds the chat screen to a ChatPresenter: the message list adapter, the input text, the more
 * button's visibility, and four click handlers. setViewModel registers the presenter in observable
 * slot 0 and sets bit 0x1; presenter property changes come through onFieldChange, where field 21
 * sets only the input text bit. executeBindings copies and clears the flags, reads values from the
 * presenter, and reuses one listener object of each kind, pointed at the current presenter. Text
 * typed into the input flows back through inputWatcher, a ChatInputWatcher, which reads this
 * binding's viewModel field and writes the text to the presenter.
 */
package com.gallazo.app.android.binding2;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.chat.adapter.ChatPresenter;

public class ChatFragmentBinding extends android.databinding.ViewDataBinding  {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView btnLogoutHint;
    public final ImageView moreButton;
    public final TextView sendText;
    public final TextView sendAdviceText;
    public final LinearLayout rootLayout;
    public final EditText messageInput;
    public final ListView messageList;
    private final TextView sendQuestionText;
    public final LinearLayout moreExpand;
    // variables
    ChatPresenter viewModel;
    /**
     * One watcher is created per binding. It is installed on the input only during a full refresh
     * (flag 0x4) and reads the package-visible viewModel field.
     */
    private android.databinding.InverseBindingListener inputWatcher = new ChatInputWatcher(this);
    private OpenQuestionnaireClickListener openQuestionnaireListener;
    private ToggleInfoPanelClickListener toggleInfoPanelListener;
    private OpenAdviceCreateClickListener openAdviceCreateListener;
    private SendTextMessageClickListener sendTextMessageListener;
	/**
	 * All bits are set at the start, so any early pass refreshes everything. The bit meanings are
	 * in the flag mapping at the end.
	 */
	private long dirtyFlags = -1;
    public final SwipeRefreshLayout refreshLayout;

	static {
        sViewsWithIds.put(R.id.btn_logout_hint, 7);
        sViewsWithIds.put(R.id.refresh_layout2, 8);
        sViewsWithIds.put(R.id.more_expand, 9);
    }

    public ChatFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Ten slots: 0 to 6 come from binding tags and 7 to 9 from sViewsWithIds. The casts below
        // rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, sViewsWithIds);
        this.btnLogoutHint = (TextView) bindings[7];
        this.moreButton = (ImageView) bindings[2];
        this.moreButton.setTag(null);
        this.sendText = (TextView) bindings[4];
        this.sendText.setTag(null);
        this.sendAdviceText = (TextView) bindings[6];
        this.sendAdviceText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageInput = (EditText) bindings[3];
        this.messageInput.setTag(null);
        this.messageList = (ListView) bindings[1];
        this.messageList.setTag(null);
        this.sendQuestionText = (TextView) bindings[5];
        this.sendQuestionText.setTag(null);
        this.moreExpand = (LinearLayout) bindings[9];
        this.refreshLayout = (SwipeRefreshLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
	public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask in executeBindings, and it is the only bit that installs
                // the text watcher.
                dirtyFlags = 0x4L;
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
        // Only id 14 is known here. Any other id returns false, and a value that is not a
        // ChatPresenter fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 14 :
                setViewModel((com.gallazo.app.android.ui.chat.adapter.ChatPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ChatPresenter viewModel) {
		// Slot 0 now follows this presenter's property changes, so they reach onChangeViewModel.
		// Registering a new presenter stops observing the old one.
		updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public ChatPresenter getViewModel() {
        return viewModel;
    }

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeViewModel((com.gallazo.app.android.ui.chat.adapter.ChatPresenter) object, fieldId);
		default:
			return false;
		}
	}

	private boolean onChangeViewModel(final ChatPresenter viewModel,
			final int fieldId) {
		switch (fieldId) {
		// Field id 0 is a whole-presenter change and is flagged like a new presenter, so
		// listeners, adapter and visibility are all recomputed. Id 21 sets only the input text
		// bit, so the EditText is updated without rebuilding the adapter or listeners.
		case 0: {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		case 21: {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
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
        OpenQuestionnaireClickListener viewModelOpenQuestionnaireListener = null;
        ToggleInfoPanelClickListener viewModelToggleInfoPanelListener = null;
        java.lang.String inputTextReceiveData = null;
        int mObjectIsAdvisorAndroidVisibile = 0;
        ChatPresenter viewModel = this.viewModel;
        SendTextMessageClickListener viewModelSendTextMessageListener = null;
        com.gallazo.app.android.ui.chat.adapter.ChatListAdapter viewModelAdapter = null;
        OpenAdviceCreateClickListener viewModelOpenAdviceCreateListener = null;
        boolean mObjectIsAdvisorAndroid = false;

        // 0x7 covers presenter, input text and full refresh. Example: field 21 sets 0x2; 0x2 & 0x7
        // is nonzero, so getInputText runs, but 0x2 & 0x5 is zero, so the listeners and adapter
        // are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    inputTextReceiveData = viewModel.getInputText();
                }


                // 0x5 is presenter or full refresh. Only these rebuild listeners, the adapter and
                // the advisor visibility.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (viewModel != null) {
                            // One listener of each kind is kept for the life of the binding and
                            // pointed at the current presenter. With no presenter, the listener
                            // stays null here.
                            viewModelOpenQuestionnaireListener = (openQuestionnaireListener == null) ? (openQuestionnaireListener = new OpenQuestionnaireClickListener()) : openQuestionnaireListener;
                            viewModelOpenQuestionnaireListener = viewModelOpenQuestionnaireListener.setViewModel(viewModel);
                        }
                        if (viewModel != null) {
                            viewModelToggleInfoPanelListener = (toggleInfoPanelListener == null) ? (toggleInfoPanelListener = new ToggleInfoPanelClickListener()) : toggleInfoPanelListener;
                            viewModelToggleInfoPanelListener = viewModelToggleInfoPanelListener.setViewModel(viewModel);
                        }


                        if (viewModel != null) {
                            mObjectIsAdvisorAndroid = viewModel.isAdvisor;
                        }
                        if (viewModel != null) {
                            viewModelOpenAdviceCreateListener = (openAdviceCreateListener == null) ? (openAdviceCreateListener = new OpenAdviceCreateClickListener()) : openAdviceCreateListener;
                            viewModelOpenAdviceCreateListener = viewModelOpenAdviceCreateListener.setViewModel(viewModel);
                        }
                        if (viewModel != null) {
                            // Whatever createAdapter returns is set on the list on each presenter
                            // change or full refresh, replacing the previous adapter.
                            viewModelAdapter = viewModel.createAdapter();
                        }
                        if (viewModel != null) {
                            viewModelSendTextMessageListener = (sendTextMessageListener == null) ? (sendTextMessageListener = new SendTextMessageClickListener()) : sendTextMessageListener;
                            viewModelSendTextMessageListener = viewModelSendTextMessageListener.setViewModel(viewModel);
                        }

                    if ((dirtyFlags & 0x5L) != 0) {
                        if (mObjectIsAdvisorAndroid) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                        // The more button shows only for advisors. With no presenter isAdvisor
                        // stays false, so the button is GONE.
                        mObjectIsAdvisorAndroidVisibile = mObjectIsAdvisorAndroid ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null presenter every listener and the adapter stay null, so these calls
                // clear the click handlers and the list adapter.
                this.moreButton.setOnClickListener(viewModelToggleInfoPanelListener);
                this.moreButton.setVisibility(mObjectIsAdvisorAndroidVisibile);
                this.sendText.setOnClickListener(viewModelSendTextMessageListener);
                this.sendAdviceText.setOnClickListener(viewModelOpenAdviceCreateListener);
                this.messageList.setAdapter(viewModelAdapter);
                this.sendQuestionText.setOnClickListener(viewModelOpenQuestionnaireListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // TextViewBindingAdapter.setText returns early when the new text has the same
                // contents as the current text. This keeps the cursor steady when typed text comes
                // back from the presenter.
                TextViewBindingAdapter.setText(this.messageInput, inputTextReceiveData);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Runs only when 0x4 is set, that is after invalidateAll, and not on later
                // presenter changes. Only the inverse listener is passed; the three before, on and
                // after callbacks are null.
                TextViewBindingAdapter.setTextWatcher(this.messageInput, (TextViewBindingAdapter.BeforeTextChanged) null,
                        (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputWatcher);
        }
    }
    
    
    // Listener Stub Implementations
    public static class OpenQuestionnaireClickListener implements android.view.View.OnClickListener {
        /**
         * The presenter this listener forwards to. executeBindings reuses the same listener
         * instance across passes and only changes this field.
         */
        private ChatPresenter viewModel;
        /**
         * Returns null for a null presenter, so the result can go straight to setOnClickListener
         * and clear the handler.
         */
        public OpenQuestionnaireClickListener setViewModel(ChatPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener only after setting a non-null presenter on
            // it.
            this.viewModel.openQuestionnaire(arg0);
        }
    }
    /**
     * Forwards clicks on the more button to toggleInfoPanel, and follows the same reuse pattern
     * and null return rule.
     */
    public static class ToggleInfoPanelClickListener implements android.view.View.OnClickListener {
        private ChatPresenter viewModel;
        public ToggleInfoPanelClickListener setViewModel(ChatPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.toggleInfoPanel(arg0);
        }
    }
    /**
     * Forwards clicks on the advice button to openAdviceCreate. setViewModel returns null for a
     * null presenter.
     */
    public static class OpenAdviceCreateClickListener implements android.view.View.OnClickListener {
        private ChatPresenter viewModel;
        public OpenAdviceCreateClickListener setViewModel(ChatPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.openAdviceCreate(arg0);
        }
    }
    /**
     * Forwards clicks on the send button to sendTextMessage, using the same single reused
     * instance.
     */
    public static class SendTextMessageClickListener implements android.view.View.OnClickListener {
        private ChatPresenter viewModel;
        public SendTextMessageClickListener setViewModel(ChatPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.sendTextMessage(arg0);
        }
    }
    
	public static ChatFragmentBinding inflate(
			final LayoutInflater inflater, final ViewGroup root,
			final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				android.databinding.DataBindingUtil.getDefaultComponent());
	}
	
    public static ChatFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding class for chat_fragment, which the cast expects.
        return (ChatFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gallazo.app.android.R.layout.chat_fragment, root, attachToRoot, bindingComponent);
    }
    
	public static ChatFragmentBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	
    public static ChatFragmentBinding inflate(final LayoutInflater inflater, final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then checks
        // the tag and binds it.
        return bind(inflater.inflate(com.gallazo.app.android.R.layout.chat_fragment, null, false), bindingComponent);
    }
    
	public static ChatFragmentBinding bind(final View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	
    public static ChatFragmentBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from chat_fragment carries this tag. Other views are rejected
        // before the constructor's casts could fail.
        if (!"layout/chat_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.inputText
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isAdvisor ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isAdvisor ? View.VISIBLE : View.GONE
        flag mapping end*/
}
