/*
 * Drives the message list screen. On creation it asks the server to mark all of the current user's
 * messages read; it builds the list adapter lazily, registers itself as the adapter's click
 * listener, and turns clicks into navigation. A body click opens the detail screen with the
 * message as JSON, and a row click dispatches on the message type to an order, a web page or the
 * coupon list. Errors from the mark-read call go to the inherited handleError.
 */
package com.gallazo.app.android.ui.message.viewmodel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.MessageApi;
import com.gallazo.app.android.network.response.MessageResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.common.activity.WebViewActivity;
import com.gallazo.app.android.ui.coupon.view.MyValidCouponActivity;
import com.gallazo.app.android.ui.message.adapter.MessageDetailAdapter;
import com.gallazo.app.android.ui.message.view.MessageDetailActivity;
import com.gallazo.app.android.ui.message.viewholder.ActionViewHolder.OnMessageActionListener;
import com.gallazo.app.android.ui.order.view.OrderDetailsActivity;
import com.gallazo.app.android.util.Logger;

import java.util.List;

public class MessageListPresenter extends ErrorHandlingPresenter implements OnMessageActionListener {
    private static final String KEY_URL = "url";
    /**
     * Stays null when the constructor receives null, and in that case no mark-read request is
     * sent.
     */
    private List<MessageResponse.Message> messages;
    private MessageDetailAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Package-private so MessagesSubscriber can log the mark-read response.
     */
    Logger logger = Logger.forClass(getClass());

    public MessageListPresenter(AbstractActivity activity, List<MessageResponse.Message> messages, RecyclerView recyclerView) {
        super(activity);
        this.recyclerView = recyclerView;
        if (messages != null) {
            this.messages = messages;
            markAllRead();
        }
    }

    /**
     * The adapter is built on the first call only, so the listener is set and the list is scrolled
     * to its last item just once.
     */
    public MessageDetailAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new MessageDetailAdapter(this.activity, this.messages);
            this.adapter.setListener(this);
            if (this.recyclerView != null && this.messages != null) {
                // Jumps to the last item; with 10 messages this is position 9.
                this.recyclerView.scrollToPosition(this.messages.size() - 1);
            }
        }
        return adapter;
    }

    public void setAdapter(MessageDetailAdapter adapter) {
        this.adapter = adapter;
    }

    private void markAllRead() {
        // The subscription is not stored. A successful result only leads to a MessageEvent posted
        // by MessagesSubscriber.
        ApiManager.createService(MessageApi.class).markAllRead(UserSession.getInstance().getUserId()).subscribe(new MessagesSubscriber(this));
    }

    @Override
    public void release() {

    }

    @Override
    public void onDetailClick(MessageResponse.Message message) {
        if (message != null) {
            Intent intent = new Intent(this.activity, MessageDetailActivity.class);
            Gson gson = new Gson();
            intent.putExtra(MessageDetailActivity.EXTRA_NAME_MESSAGE, gson.toJson(message));
            // The title flag is true for every type except VIEW_CAMPAIGN, compared
            // case-insensitively; for example, view_campaign gives false.
            intent.putExtra(MessageDetailActivity.EXTRA_NAME_ISSYTEM, !"VIEW_CAMPAIGN".equalsIgnoreCase(message.getType()));
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onItemClick(MessageResponse.Message message) {
        if (message != null) {
            String type = message.getType();
            // Order ids and page URLs both travel in the parameter named content.
            JsonElement content = message.getParameter().get("content");
            if ("VIEW_ORDER".equalsIgnoreCase(type)) {
                // Without the content parameter a toast is shown and nothing opens.
                if (content == null) {
                    showToast("参数错误");
                } else {
                    Intent intent = new Intent(this.activity, OrderDetailsActivity.class);
                    intent.putExtra("_order_id", content.getAsString());
                    this.activity.startActivity(intent);
                }
            } else if ("BOARDCAST_H5".equalsIgnoreCase(type)) {
                if (content == null) {
                    showToast("参数错误");
                } else {
                    WebViewActivity.show(this.activity, content.getAsString());
                }

            } else if ("VIEW_COUPON".equalsIgnoreCase(type)) {
                // Coupon messages need no parameter. Any type not matched above is ignored.
                this.activity.startActivity(new Intent(this.activity, MyValidCouponActivity.class));
            }
        }
    }
}
