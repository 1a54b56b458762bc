/*
 * Drives one peer-to-peer chat tied to a single order: it builds outgoing text, questionnaire and
 * advice messages, sends them over the IM conversation, and turns incoming IM messages into chat
 * view entries for the adapter. Outgoing elements are stamped by decorateElement with advisor and
 * advisee ids and names plus the order id, and the receive side drops custom elements whose
 * orderId differs from this order unless showAllMessages is set. createAdapter must run before any
 * send or receive, since both read or write the adapter; the peer's brief profile loads
 * asynchronously and fills the adapter's current user. History pages are handled by callback
 * objects that share lastMessage with this presenter and call back into groupByDate, which splits
 * entries into four date sections sorted newest first. The constructor registers the presenter as
 * a global message listener and release unregisters it.
 */
package com.gallazo.app.android.ui.chat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.ChatFragmentBinding;
import com.gallazo.app.android.network.api.QuestionnaireApi;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.model.AdviceStatus;
import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.network.request.QuestioSendRequest;
import com.gallazo.app.android.network.response.QuestionSendResponse;
import com.gallazo.app.android.network.response.UserBriefResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.chat.binder.ChatItemBinder;
import com.gallazo.app.android.ui.chat.adapter.model.Pairs;
import com.gallazo.app.android.ui.chat.bean.AbstractElement;
import com.gallazo.app.android.ui.chat.bean.AdviceElement;
import com.gallazo.app.android.ui.chat.bean.MessageHelper;
import com.gallazo.app.android.ui.chat.bean.QuestionNareElement;
import com.gallazo.app.android.ui.chat.bean.TextElement;
import com.gallazo.app.android.ui.chat.bean.entry.AdviceChatViewEntry;
import com.gallazo.app.android.ui.chat.bean.entry.ChatViewEntry;
import com.gallazo.app.android.ui.chat.bean.entry.QuestionChatViewEntry;
import com.gallazo.app.android.ui.chat.bean.entry.TextChatViewEntry;
import com.gallazo.app.android.ui.chat.view.AdviceCreateActivity;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.question.view.MyQuestionnaireActivity;
import com.gallazo.app.android.util.Logger;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Chat Presenter, 聊天消息会话处理
public class ChatPresenter extends ErrorHandlingPresenter implements ChatItemBinder.ClickListener, BaseListAdapter.OnIntentClickListener, TIMMessageListener {
    /**
     * Request codes given to startActivityForResult; handleActivityResult matches them to decide
     * whether the returned id is a questionnaire template or an advice.
     */
    private static final int REQUEST_TEMPLATE = 0x1001;
    private static final int REQUEST_ADVICE = 0x1002;

    /**
     * Section keys produced by groupByDate: within the last 30 minutes, earlier today, yesterday,
     * and anything older; each key maps to one list of entries.
     */
    public static final String KEY_INNER_30 = "_inner30";
    public static final String KEY_BEFORE = "_before";
    public static final String KEY_TODAY = "_today";
    public static final String KEY_YESTERDAY = "yesterday";

    /**
     * Views of the chat screen, also read directly by the callback classes for the message list
     * and refresh layout.
     */
    final ChatFragmentBinding binding;

    ChatListAdapter adapter;
    boolean showAllMessages = false;

    /**
     * Decides which side of the advisor/advisee pair the local user fills in decorateElement, and
     * is handed on to the adapter.
     */
    public final boolean isAdvisor;
    Logger logger = Logger.forClass(ChatPresenter.class);
    final Order order;

    /**
     * C2C conversation with peerId, obtained once in the constructor; every send and every history
     * fetch goes through it.
     */
    private final TIMConversation conversation;
    private final String peerId;

    /**
     * One shared callback for every send; on success it feeds the sent message back through
     * onNewMessages so it appears in the list.
     */
    private final TIMValueCallBack<TIMMessage> sendCallback = new SendMessageCallback(this);

    @Bindable
    private String inputText = "";


    // 加载更多消息时所需
    TIMMessage lastMessage = null;


    // constructors

    public ChatPresenter(AbstractActivity activity, final Order order, final ChatFragmentBinding binding, String peerId, boolean isAdvisor, ActivityNavigator bind) {
        super(activity, bind);
        this.isAdvisor = isAdvisor;
        this.binding = binding;
        this.order = order;
        // The send-advice option is shown only while the advice status is Normal.
        binding.sendAdviceText.setVisibility(order.getAdviceStatus() == AdviceStatus.Normal ? View.VISIBLE : View.GONE);
        // The conversation is keyed by peerId, so this presenter only exchanges messages with that
        // one user.
        this.conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerId);
        this.peerId = peerId;

        // Registers a LayoutChangeListener built from this presenter and the binding;
        // ScrollToBottomTask, which jumps the list to its last row, is constructed from such a
        // listener.
        binding.messageList.addOnLayoutChangeListener(new LayoutChangeListener(this, binding));

        // Registers for incoming IM messages; release removes this listener again, and until then
        // new messages call back into this presenter.
        TIMManager.getInstance().addMessageListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // getters

    public String getInputText() {
        return inputText;
    }


    // setters

    public void setInputText(String msg) {
        // Notifies data-binding observers of the change so the bound input view refreshes;
        // sendTextMessage relies on this to clear the field after sending.
        this.inputText = msg;
        notifyPropertyChanged(21);
    }


    // event handlers


    private void decorateElement(AbstractElement element) {
        // Fills in routing metadata on an outgoing element. The local user and the peer take the
        // advisor and advisee roles depending on isAdvisor; for example an advisor sending to peer
        // p writes advisorId as the own id and adviseeId as p. peerName comes from the adapter's
        // current user, so createAdapter must have run first.
        String userId = UserSession.getInstance().getUserId();
        String userName = UserSession.getInstance().getUserInfo().getUserName();
        String peerName = adapter.getCurrentUser().label;

        if (isAdvisor) {
            element.addExt("advisorId", userId);
            element.addExt("advisorName", userName);
            element.addExt("adviseeId", peerId);
            element.addExt("adviseeName", peerName);
        } else {
            element.addExt("advisorId", peerId);
            element.addExt("advisorName", peerName);
            element.addExt("adviseeId", userId);
            element.addExt("adviseeName", userName);
        }


        // orderId is what the receive-side filter compares with order.getId(); since sent messages
        // come back through onNewMessages, leaving it out would make this client drop its own
        // messages while showAllMessages is false.
        element.addExt("orderId", order.getId());

        // From and to fields describe the local user as sender and the peer as receiver, whichever
        // role each has.
        element.setFromId(userId);
        element.setFromName(userName);
        element.setToId(peerId);
        element.setToName(peerName);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        super.handleActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed pickers lead to nothing being sent.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == REQUEST_TEMPLATE) {
            // The questionnaire picker returns a template id; sendQuestion first creates a
            // questionnaire on the server from it.
            sendQuestion(intent.getStringExtra("_template_id"));
        } else if (requestCode == REQUEST_ADVICE) {
            sendAdvice(intent.getStringExtra("adviceId"));
        }
    }

    public void openQuestionnaire(View view) {
        Intent intent = new Intent(activity, MyQuestionnaireActivity.class);
        // The chosen template comes back through handleActivityResult under REQUEST_TEMPLATE.
        startActivityForResult(intent, REQUEST_TEMPLATE);
    }

    public void openAdviceCreate(View view) {
        Intent intent = new Intent(activity, AdviceCreateActivity.class);
        // Passes the order id, topic title, and the current user's label as receiver name and key
        // as avatar; the created advice id returns under REQUEST_ADVICE.
        startActivityForResult(
                intent.putExtra("_order_id", order.getId())
                        .putExtra("_topic_title", order.getTopicSnap().getTitle())
                        .putExtra("_receiver_name", adapter.getCurrentUser().label)
                        .putExtra("_receiver_avatar", adapter.getCurrentUser().key),
                REQUEST_ADVICE
        );
    }

    public void toggleInfoPanel(View view) {
        if (binding.moreExpand.getVisibility() == View.VISIBLE) {
            binding.moreExpand.setVisibility(View.GONE);
        } else {
            binding.moreExpand.setVisibility(View.VISIBLE);
        }
    }

    public void sendAdvice(String id) {
        // Wraps the advice id in an element, decorates it and sends it as a single-element IM
        // message.
        AdviceElement adviceElement = new AdviceElement(id);
        decorateElement(adviceElement);

        TIMMessage msg = new TIMMessage();
        // A non-zero result from addElement means the element was not attached; the message is
        // then only logged and not sent.
        if (msg.addElement(MessageHelper.send(adviceElement)) != 0) {
            logger.debug("addElement failed");
        } else {
            conversation.sendMessage(msg, sendCallback);
        }
    }

    public void sendQuestion(String templateId) {
        // Sending a questionnaire takes two steps: the server first records it for this order,
        // sender and peer, and only the id in its response is sent over IM, in onQuestionSent.
        // This presenter is the subscriber's error handler.
        String userId = UserSession.getInstance().getUserId();

        QuestioSendRequest questionnaireReq = new QuestioSendRequest(templateId, order.getId(), userId, peerId);

        QuestionnaireApi api = ApiManager.createService(QuestionnaireApi.class);
        api.sendQuestionnaire(questionnaireReq).subscribe(this::onQuestionSent, this);
    }

    private void onQuestionSent(QuestionSendResponse response) {
        // Carries the server-issued questionnaire id, not the template id.
        QuestionNareElement questionnaireElement = new QuestionNareElement(response.getId());
        decorateElement(questionnaireElement);

        TIMMessage msg = new TIMMessage();
        if (msg.addElement(MessageHelper.send(questionnaireElement)) != 0) {
            logger.debug("addElement failed");
        } else {
            conversation.sendMessage(msg, sendCallback);
        }
    }

    public void sendTextMessage(View view) {

        // Rejects null or empty input with a toast; whitespace-only text passes, since
        // TextUtils.isEmpty only checks length.
        if (TextUtils.isEmpty(inputText)) {
            showToast("发送内容不能为空");
            return;
        }

        TextElement msgElem = new TextElement(inputText);

        decorateElement(msgElem);

        TIMMessage msg = new TIMMessage();

        if (msg.addElement(MessageHelper.send(msgElem)) != 0) {
            logger.debug("addElement failed");
        } else {
            conversation.sendMessage(msg, sendCallback);
            // The input is cleared only once the message is handed to the conversation, so the
            // text stays in the box if addElement fails.
            setInputText("");
        }

    }

    @Override
    public void release() {
        // Stops incoming-message callbacks into this presenter; the listener stays registered
        // until this is called.
        TIMManager.getInstance().removeMessageListener(this);
    }

    public ChatListAdapter createAdapter() {
        // Creates the adapter and starts loading the peer's brief profile; the field must be set
        // before sends or incoming messages, which read it.
        adapter = new ChatListAdapter(activity, binding.messageList, isAdvisor, this);
        UserApi api = ApiManager.createService(UserApi.class);
        api.getBrief(peerId).subscribe(this::onUserBriefLoaded, this);
        return adapter;
    }

    private void onUserBriefLoaded(UserBriefResponse response) {
        // The peer's avatar and name become the adapter's current user, which decorateElement and
        // openAdviceCreate read.
        adapter.setCurrentUser(new Pairs.LabelPair(response.getAvatar(), response.getName()));
        adapter.notifyDataSetChanged();


        // 处理首次请求问卷 或者 发出建议
        if (activity.getIntent().getBooleanExtra("_send_advice", false)) {
            // The launching intent can ask to open the advice or questionnaire screen right away;
            // this waits until the peer profile is loaded because the resulting send reads the
            // current user.
            openAdviceCreate(null);
        }
        if (activity.getIntent().getBooleanExtra("_send_question", false)) {
            openQuestionnaire(null);
        }
    }

    @Override
    public void onClick(View view, Intent to, BaseListAdapter.ClickableViewHolder holder) {
        startActivity(to);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        // Converts each custom element of each message into a view entry; non-custom elements and
        // elements MessageHelper cannot parse are skipped.
        List<ChatViewEntry> chatViewEntries = new ArrayList<ChatViewEntry>();
        for (int i = 0; i < list.size(); i++) {
            TIMMessage msg = list.get(i);
            for (int j = 0; j < msg.getElementCount(); ++j) {
                TIMElem elem = msg.getElement(j);
                boolean isSelf = msg.isSelf();
                TIMElemType elemType = elem.getType();
                switch (elemType) {
                    case Custom:
                        AbstractElement userMessage = MessageHelper.recevie((TIMCustomElem) elem);
                        if (userMessage == null) {
                            break;
                        }


                        // 过滤消息
                        if (!showAllMessages) {
                            // Without showAllMessages, an element is kept only if its ext has an
                            // orderId equal to this order's id; elements with no orderId are
                            // dropped as well.
                            if (userMessage.getExt().containsKey("orderId")) {
                                String orderId = userMessage.getExt().get("orderId");
                                if (!orderId.equals(order.getId())) break;
                            } else {
                                break;
                            }
                        }

                        if (userMessage.messageType == AbstractElement.MessageType.Text) {
                            // msg.timestamp() is in seconds, as the date helpers below assume.
                            chatViewEntries.add(new TextChatViewEntry((TextElement) userMessage, msg.timestamp(), isSelf));
                        } else if (userMessage.messageType == AbstractElement.MessageType.Question) {
                            chatViewEntries.add(new QuestionChatViewEntry((QuestionNareElement) userMessage, msg.timestamp(), isSelf));
                        } else if (userMessage.messageType == AbstractElement.MessageType.Advice) {
                            chatViewEntries.add(new AdviceChatViewEntry((AdviceElement) userMessage, msg.timestamp(), isSelf));
                        }
                        break;

                }
            }

        }

        // Sent messages arrive here too, through SendMessageCallback, so one path adds both
        // incoming and own messages, then the list scrolls to the newest row.
        adapter.addWithinThirtyDays(chatViewEntries);
        binding.messageList.smoothScrollToPosition(adapter.getCount() - 1);
        return false;
    }

    public void loadMessages(boolean nextHead) {
        // Requests 20 messages anchored at lastMessage, which the previous page's callback left
        // behind. nextHead becomes the callback's refresh flag, choosing between appending and
        // replacing the sections.
        conversation.getMessage(20, lastMessage, new LoadMessagesCallback(this, nextHead));
    }

    public void loadLatestMessages() {
        // Same request shape, but FetchMessagesCallback always replaces the sections.
        conversation.getMessage(20, lastMessage, new FetchMessagesCallback(this));
    }

    Map<String, List<ChatViewEntry>> groupByDate(List<ChatViewEntry> chatViewEntries) {
        // Puts each entry into exactly one bucket, tested in order: under 30 minutes old, then the
        // same calendar day, then the previous calendar day, else older. For example, with
        // timestamp 100 s and now 1,900,000 ms, minutesBetween gives 30, so the entry falls
        // through to the today test. Only non-empty buckets get a key, so callers must handle
        // missing ones.
        Map<String, List<ChatViewEntry>> sections = new HashMap<String, List<ChatViewEntry>>();
        List<ChatViewEntry> l;
        long now = System.currentTimeMillis();
        for (ChatViewEntry chat : chatViewEntries) {
            long minutes = minutesBetween(chat.timestamp, now);
            if (minutes < 30) {
                l = sections.get(KEY_INNER_30);
                if (l == null) {
                    l = new ArrayList<ChatViewEntry>();
                    sections.put(KEY_INNER_30, l);
                }
                l.add(chat);
            } else if (minutes >= 30 && isToday(chat.timestamp, now)) {
                l = sections.get(KEY_TODAY);
                if (l == null) {
                    l = new ArrayList<ChatViewEntry>();
                    sections.put(KEY_TODAY, l);
                }
                l.add(chat);
            } else if (isYesterday(chat.timestamp, now)) {
                l = sections.get(KEY_YESTERDAY);
                if (l == null) {
                    l = new ArrayList<ChatViewEntry>();
                    sections.put(KEY_YESTERDAY, l);
                }
                l.add(chat);
            } else {
                l = sections.get(KEY_BEFORE);
                if (l == null) {
                    l = new ArrayList<ChatViewEntry>();
                    sections.put(KEY_BEFORE, l);
                }
                l.add(chat);
            }
        }

        // Each section is sorted newest first by TimestampComparator; sections that got no entries
        // come back null and are skipped.
        sortByTimestamp(sections.get(KEY_INNER_30));
        sortByTimestamp(sections.get(KEY_TODAY));
        sortByTimestamp(sections.get(KEY_YESTERDAY));
        sortByTimestamp(sections.get(KEY_BEFORE));

        return sections;
    }

    private void sortByTimestamp(List<ChatViewEntry> l) {
        if (l == null) return;

        Collections.sort(l, new TimestampComparator(this));
    }

    // timestamp 以秒为单位, now 以毫秒为单位
    private boolean isYesterday(long timestamp, long now) {
        // Shifts now back one calendar day and compares year and day-of-year, so the test holds
        // across a year change: with now on Jan 1 the target is Dec 31 of the previous year. Both
        // calendars use the default time zone.
        Calendar t = Calendar.getInstance();
        // Seconds times 1000 gives the milliseconds Calendar expects.
        t.setTimeInMillis(timestamp * 1000);
        Calendar n = Calendar.getInstance();
        n.setTimeInMillis(now);
        n.add(Calendar.DAY_OF_YEAR, -1);
        return t.get(Calendar.YEAR) == n.get(Calendar.YEAR)
                && t.get(Calendar.DAY_OF_YEAR) == n.get(Calendar.DAY_OF_YEAR);
    }

    private boolean isToday(long timestamp, long now) {
        // Same calendar-day comparison as isYesterday, without the one-day shift.
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(timestamp * 1000);
        Calendar n = Calendar.getInstance();
        n.setTimeInMillis(now);
        return t.get(Calendar.YEAR) == n.get(Calendar.YEAR)
                && t.get(Calendar.DAY_OF_YEAR) == n.get(Calendar.DAY_OF_YEAR);
    }

    private long minutesBetween(long timestamp, long now) {
        // Converts the seconds timestamp to milliseconds, subtracts it from now and truncates to
        // whole minutes; a timestamp in the future gives a negative value, which groupByDate puts
        // in the under-30 bucket.
        return (now - timestamp * 1000) / 1000 / 60;
    }

    @Override
    public void onClick(View view, Intent intent, ChatItemBinder chatItemBinder) {
        startActivity(intent);
    }

}
