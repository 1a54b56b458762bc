/*
 * Handles one page of history requested by loadMessages. It builds view entries exactly like
 * FetchMessagesCallback, then either appends the grouped sections to the adapter when refresh is
 * true or replaces them, and repositions the list near the start of the new rows. The refresh
 * spinner stops on both success and failure, and lastMessage moves to the page's last message for
 * the next request.
 */
package com.gallazo.app.android.ui.chat.adapter;

import com.gallazo.app.android.ui.chat.bean.AbstractElement;
import com.gallazo.app.android.ui.chat.bean.AdviceElement;
import com.gallazo.app.android.ui.chat.bean.MessageHelper;
import com.gallazo.app.android.ui.chat.bean.QuestionNareElement;
import com.gallazo.app.android.ui.chat.bean.TextElement;
import com.gallazo.app.android.ui.chat.bean.entry.AdviceChatViewEntry;
import com.gallazo.app.android.ui.chat.bean.entry.ChatViewEntry;
import com.gallazo.app.android.ui.chat.bean.entry.QuestionChatViewEntry;
import com.gallazo.app.android.ui.chat.bean.entry.TextChatViewEntry;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LoadMessagesCallback implements TIMValueCallBack<List<TIMMessage>> {
    final ChatPresenter presenter;
    /**
     * Carries loadMessages' nextHead argument: true appends this page's sections, false replaces
     * every section.
     */
    final boolean refresh;

    LoadMessagesCallback(ChatPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(List<TIMMessage> messages) {
        handleMessages(messages);
    }

    @Override
    public void onError(int code, String desc) {
        presenter.binding.refreshLayout.setRefreshing(false);
        presenter.logger.warn("get message failed. code: " + code + " errmsg: " + desc);
    }

    public void handleMessages(List<TIMMessage> timMessages) {
        presenter.binding.refreshLayout.setRefreshing(false);
        List<ChatViewEntry> chatViewEntries = new ArrayList<ChatViewEntry>();
        for (int i = 0; i < timMessages.size(); i++) {
            // lastMessage is set for every message, so it ends on the page's last one and anchors
            // the next request, even if that message's elements are filtered out.
            TIMMessage msg = timMessages.get(i);
            // 记录最后一条消息, 用于分页加载
            presenter.lastMessage = msg;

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
                        if (!presenter.showAllMessages) {
                            // Elements without an orderId, or with another order's, are dropped
                            // unless showAllMessages is true.
                            if (userMessage.getExt().containsKey("orderId")) {
                                String orderId = userMessage.getExt().get("orderId");
                                if (!orderId.equals(presenter.order.getId())) break;

                            } else {
                                break;
                            }
                        }

                        if (userMessage.messageType == AbstractElement.MessageType.Text) {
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

        // group to sections
        if (chatViewEntries.size() == 0) return;

        // An empty page returns before this and leaves both the adapter and the scroll position
        // untouched.
        Map<String, List<ChatViewEntry>> sections = presenter.groupByDate(chatViewEntries);
        if (refresh) {
            presenter.adapter.appendSections(sections);
        } else {
            presenter.adapter.setSections(sections);
        }

        // Positions are counted from this page's entry count: a jump to entry size-1, 30 pixels
        // below the top, then a smooth scroll to size-2. For example, a page of 20 entries jumps
        // to position 19 and then scrolls to 18.
        presenter.binding.messageList.setSelectionFromTop(chatViewEntries.size() - 1, 30);
        presenter.binding.messageList.smoothScrollToPositionFromTop(chatViewEntries.size() - 2, 30);
    }

}
