/*
 * Handles one page of history requested by loadLatestMessages: it converts the page's custom
 * elements into view entries with the same order filter as ChatPresenter.onNewMessages, groups
 * them by date and replaces all of the adapter's sections with the result. The refresh spinner
 * stops on both success and failure, and on success the page's final message becomes the
 * presenter's paging anchor.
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

class FetchMessagesCallback implements TIMValueCallBack<List<TIMMessage>> {
    final ChatPresenter presenter;

    FetchMessagesCallback(ChatPresenter outerPresenter) {
        this.presenter = outerPresenter;
    }

    @Override
    public void onSuccess(List<TIMMessage> messages) {
        handleMessages(messages);
    }

    @Override
    public void onError(int code, String desc) {
        // The spinner is stopped on error as well, so the pull-to-refresh indicator does not keep
        // spinning.
        presenter.binding.refreshLayout.setRefreshing(false);
        presenter.logger.warn("get message failed. code: " + code + " errmsg: " + desc);
    }

    public void handleMessages(List<TIMMessage> timMessages) {
        presenter.binding.refreshLayout.setRefreshing(false);
        List<ChatViewEntry> chatViewEntries = new ArrayList<ChatViewEntry>();
        for (int i = 0; i < timMessages.size(); i++) {
            // lastMessage is overwritten for every message, so after the loop it holds the page's
            // final message, the anchor for the next getMessage call; it is set even when that
            // message's elements are filtered out.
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
        if (chatViewEntries == null || chatViewEntries.size() == 0) return;

        // An empty page returns before this, leaving the adapter's sections as they were;
        // otherwise setSections replaces them instead of appending.
        Map<String, List<ChatViewEntry>> sections = presenter.groupByDate(chatViewEntries);
        presenter.adapter.setSections(sections);
    }

}
