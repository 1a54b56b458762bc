/*
 * Drives the message-center screen. The constructor registers with EventBus and as a TIM message
 * listener, wires the pull-to-refresh layout, and starts a load. Each load builds one Observable
 * per TIM conversation (local messages parsed into app Messages) plus one for the server's message
 * list, zips them into one list, and on the main thread hands it to the MessageAdapter through
 * RefreshSubscriber. New TIM messages, a MessageEvent and a pull refresh each trigger a full
 * reload. Row clicks open MessageListActivity with system or campaign messages serialised as JSON,
 * or ChatActivity for a conversation, which is then marked read. release unregisters both
 * listeners.
 */
package com.gallazo.app.android.ui.message.viewmodel;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.MessageCenterBinding;
import com.gallazo.app.android.event.MessageEvent;
import com.gallazo.app.android.network.api.MessageApi;
import com.gallazo.app.android.network.response.MessageResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.chat.ChatActivity;
import com.gallazo.app.android.ui.chat.bean.AbstractElement;
import com.gallazo.app.android.ui.chat.bean.MessageHelper;
import com.gallazo.app.android.ui.chat.bean.QuestionNareElement;
import com.gallazo.app.android.ui.message.adapter.MessageAdapter;
import com.gallazo.app.android.ui.message.view.MessageListActivity;
import com.gallazo.app.android.ui.message.viewholder.MessageViewHolder;
import com.tencent.TIMConversation;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.xlf.nrl.NsRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.Instant;
import org.threeten.bp.OffsetDateTime;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MessagePresenter extends ErrorHandlingPresenter implements MessageViewHolder
        .OnItemClickListener, TIMMessageListener, NsRefreshLayout.NsRefreshLayoutController, NsRefreshLayout.NsRefreshLayoutListener {
    /**
     * These status codes are shared with MessageAdapter, which treats "00" as unread.
     */
    public static final String STATUS_READ = "10";
    public static final String STATUS_UNREAD = "00";
    /**
     * Set on every message parsed from TIM; MessageAdapter groups messages of this type into
     * per-conversation rows.
     */
    public static final String TYPE_MESSAGE = "VIEW_MESSAGE";
    /**
     * Key under which a chat message's orderId is stored in its parameter. It is part of the
     * adapter's group key and is read back as the _orderId extra.
     */
    public static final String KEY_CONTENT = "content";
    /**
     * Created lazily by getAdapter, but RefreshSubscriber and onItemClick use this field directly,
     * so getAdapter must run before the first load result arrives.
     */
    MessageAdapter adapter;
    MessageCenterBinding binding;
    /**
     * Handed to the adapter, which refills this same object on every setMessages.
     */
    private List<MessageResponse.Message> messages = new ArrayList<>();

    /**
     * Any other binding type leaves binding null: the refresh layout is then not wired, and
     * RefreshSubscriber skips ending the refresh.
     */
    public MessagePresenter(AbstractActivity activity, ViewDataBinding binding) {
        super(activity);
        EventBus.getDefault().register(this);
        if (binding instanceof MessageCenterBinding) {
            this.binding = (MessageCenterBinding) binding;
            this.binding.refreshLayout.setRefreshLayoutListener(this);
            this.binding.refreshLayout.setRefreshLayoutController(this);
        }
        registerListener();
        loadConversations();
    }

    public MessageAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MessageAdapter(activity, messages);
            adapter.setListener(this);
        }
        return adapter;
    }

    public void setAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    private void loadConversations() {
        TIMManager manager = TIMManager.getInstance();
        // The SDK count is cast to int before it is used as the loop bound.
        int count = (int) manager.getConversationCount();
        ObservableArrayList<Observable<List<MessageResponse.Message>>> list
                = new ObservableArrayList<>();
        // Null conversations are skipped, so the zip gets one source per non-null conversation
        // plus the server source.
        for (int i = 0; i < count; i++) {
            TIMConversation conversation = manager.getConversationByIndex(i);
            Observable<List<MessageResponse.Message>> observable = loadConversation(conversation);
            if (observable != null) {
                list.add(observable);
            }
        }
        MessageApi api = ApiManager.createService(MessageApi.class);
        String userId = UserSession.getInstance().getUserId();
        // The server response is unwrapped to its message list so it has the same element type as
        // the conversation sources.
        Observable<List<MessageResponse.Message>> systemMessages = api.listMessages
                (userId).map(new ResponseMapper(this));
        list.add(systemMessages);

        // zip emits once every source has produced a value. Loading runs on the io scheduler and
        // the result is delivered on the main thread, where the adapter can be updated.
        Observable.zip(list, new ListConcatFunc(this)).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RefreshSubscriber(this));
    }

    private Observable<List<MessageResponse.Message>> loadConversation(final TIMConversation
                                                                               conversation) {
        if (conversation == null) return null;
        return Observable.create(new ConversationLoader(this, conversation)).map(ConversationListMapper
                .newInstance(this));
    }

    /**
     * Builds one Message per TIMMessage from its Custom elements that MessageHelper recognises,
     * ignoring other element types; a later element overwrites fields set by an earlier one.
     * Messages whose sender equals the current user are left out, and a null input returns null.
     */
    List<MessageResponse.Message> parseMessages(List<TIMMessage> msgs) {
        if (msgs == null) return null;
        List<MessageResponse.Message> list = new ArrayList<>();
        for (TIMMessage msg : msgs) {
            MessageResponse.Message message = new MessageResponse.Message();
            int elemCount = (int) msg.getElementCount();
            for (int j = 0; j < elemCount; j++) {
                TIMElem elem = msg.getElement(j);
                if (elem.getType() == TIMElemType.Custom) {
                    TIMCustomElem customElem = (TIMCustomElem) elem;
                    AbstractElement el = MessageHelper.recevie(customElem);
                    if (el instanceof QuestionNareElement) {
                        QuestionNareElement questionElement = (QuestionNareElement) el;
                        message.setQuestionnaireId(questionElement.getQuestionnareID());
                    }
                    if (el != null) {
                        message.setContent(customElem.getDesc());
                        message.setType(TYPE_MESSAGE);
                        message.setSenderId(el.getFromId());
                        // TIM timestamps are in seconds; multiplying gives epoch milliseconds, so
                        // 5 becomes 5000.
                        message.setSendTime(formatTime(msg.timestamp() * 1000));
                        Map<String, ?> ext = el.getExt();
                        // A missing orderId is stored as a JSON null under KEY_CONTENT, which
                        // onItemClick turns into a null _orderId extra.
                        if (ext != null) {
                            String orderId = (String) ext.get("orderId");
                            JsonObject json = new JsonObject();
                            json.addProperty(KEY_CONTENT, orderId);
                            message.setParameter(json);
                        }
                        message.setStatus(msg.isRead() ? STATUS_READ : STATUS_UNREAD);
                    }
                    // Sender ids are compared ignoring case, and a null fromId never matches the
                    // current user, so the message is kept.
                    if (el != null && !UserSession.getInstance().getUserId().equalsIgnoreCase(el.getFromId())) {
                        list.add(message);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Interprets epoch milliseconds at the UTC offset; for example 1000 gives one second after the
     * epoch at offset Z.
     */
    private OffsetDateTime formatTime(long timestamp) {
        Instant date_time = Instant.ofEpochMilli(timestamp); // 获取日期时间
        OffsetDateTime dt = OffsetDateTime.ofInstant(date_time,
                ZoneId.of(ZoneOffset.UTC.getId()));
        return dt;
    }

    private void registerListener() {
        TIMManager.getInstance().addMessageListener(this);
    }

    @Override
    public void release() {
        // Both unregistrations are required, because the TIM manager and EventBus otherwise keep
        // this presenter reachable and keep triggering reloads.
        TIMManager.getInstance().removeMessageListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        // The incoming list is ignored; every conversation and the server list are reloaded from
        // scratch.
        loadConversations();
        return false;
    }

    @Override
    public void onItemClick(MessageResponse.Message message) {
        if (message != null) {
            String type = message.getType();
            // Coupon and order messages are grouped into the system bucket, so clicking any of
            // these types opens the full system list.
            if (MessageAdapter.TYPE_BOARDCAST_H5.equalsIgnoreCase(type)
                    || MessageAdapter.TYPE_VIEW_COUPON.equalsIgnoreCase(type)
                    || MessageAdapter.TYPE_VIEW_ORDER.equalsIgnoreCase(type)) {
                // The list is serialised to JSON and put in the intent, so the target activity
                // receives a snapshot of the messages rather than the live objects.
                List<MessageResponse.Message> list = adapter.getMessagesByType(MessageAdapter
                        .TYPE_BOARDCAST_H5);
                Intent intent = new Intent(activity, MessageListActivity.class);
                MessageResponse response = new MessageResponse();
                response.setMessages(list);
                intent.putExtra("_messages", new Gson().toJson(response));
                intent.putExtra("_isSystem",true);
                activity.startActivity(intent);
            } else if (MessageAdapter.TYPE_VIEW_CAMPAIGN.equalsIgnoreCase(type)) {
                List<MessageResponse.Message> list = adapter.getMessagesByType(MessageAdapter
                        .TYPE_VIEW_CAMPAIGN);
                Intent intent = new Intent(activity, MessageListActivity.class);
                MessageResponse response = new MessageResponse();
                response.setMessages(list);
                intent.putExtra("_messages", new Gson().toJson(response));
                intent.putExtra("_isSystem",false);
                activity.startActivity(intent);
            } else if (TYPE_MESSAGE.equalsIgnoreCase(type)) {
                Intent intent = new Intent(activity, ChatActivity.class);
                // A missing parameter, a missing key or a JSON null all give a null _orderId.
                JsonElement orderId = message.getParameter() == null ? null
                        : message.getParameter().get(KEY_CONTENT);
                intent.putExtra("_orderId", orderId == null || orderId.isJsonNull() ? null
                        : orderId.getAsString());
                intent.putExtra("_chat_user_id", message.getSenderId());
                String userId = UserSession.getInstance().getUserId();
                // True only when the sender id equals the current user's id, ignoring case.
                intent.putExtra("_chat_is_advisor", userId.equalsIgnoreCase(message
                        .getSenderId
                                ()));
                activity.startActivity(intent);
                // Only the local status of the conversation's messages changes; the adapter then
                // redraws that row as read.
                if (adapter != null) {
                    adapter.markAsRead(adapter.getGroupMessages(message));
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        loadConversations();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Any posted MessageEvent triggers a full reload, whatever the event carries.
     */
    @Subscribe
    public void handleMessageEvent(MessageEvent event) {
        loadConversations();
    }

    @Override
    public boolean isPullRefreshEnable() {
        // Pull-to-refresh is enabled and load-more is disabled, which is why onLoadMore does
        // nothing.
        return true;
    }

    @Override
    public boolean isPullLoadEnable() {
        return false;
    }

}
