/*
 * Runs a paged list of the current user's orders. loadOrders fetches ten orders at a time from an
 * offset; offset 0 replaces the adapter's items and any other offset appends them, and
 * RefreshCallback is told when each kind of load ends. createAdapter must run before any load,
 * because the load callbacks write into the adapter it stores. Each row is an OrderItemViewModel
 * bound through data binding. Opening a row's details records its position, and when that screen
 * returns RESULT_OK that one order is fetched again and put back in place.
 */
package com.gallazo.app.android.ui.order.detail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.OrderListItemBinding;
import com.gallazo.app.android.network.api.OrderApi;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.exception.ResponseException;
import com.gallazo.app.android.network.model.CommentState;
import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.network.model.OrderState;
import com.gallazo.app.android.network.response.OrderInfoResponse;
import com.gallazo.app.android.network.response.OrderListResponse;
import com.gallazo.app.android.network.response.UserBriefResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.comment.view.activity.CommentActivity;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter.ClickableViewHolder;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter.OnIntentClickListener;
import com.gallazo.app.android.ui.common.adapter.BindingAdapter;
import com.gallazo.app.android.ui.order.view.OrderCreateActivity;
import com.gallazo.app.android.ui.order.view.OrderDetailsActivity;
import com.gallazo.app.android.ui.order.view.PayActivity;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class OrderListPresenter extends ErrorHandlingPresenter implements OnIntentClickListener {

    /**
     * Request codes are 1281 for details, 1282 for create, 1283 for pay and 1284 reserved. Of
     * these, handleActivityResult here acts only on details.
     */
    public static final int REQUEST_CREATE_ORDER = 1282;
    public static final int REQUEST_PAY = REQUEST_CREATE_ORDER + 1;

    private static final int REQUEST_DETAILS = 1281;
    private static final int REQUEST_RESERVED = 1284;

    private OrderListAdapter adapter;
    /**
     * Adapter position of the row whose details were opened, or -1 when none is pending.
     */
    private int selectedPosition = -1;
    private final OrderApi orderApi;

    public OrderListPresenter(AbstractActivity activity, ActivityNavigator navigator) {
        super(activity, navigator);
        this.orderApi = ApiManager.createService(OrderApi.class);
    }

    public void loadOrders(RefreshCallback callback, int offset){
        ArrayList<String> list=new ArrayList<String>();
        // The page size is fixed at 10.
        orderApi.listUserOrders(UserSession.getInstance().getUserId(),offset, 10,list)
                .subscribe(response -> onOrdersLoaded(offset, callback, response)
                        , t -> onLoadFailed(callback, offset, t));
    }

    void onOrdersLoaded(int offset, RefreshCallback callback, OrderListResponse response){
        // Offset 0 means a refresh: the empty view is shown or hidden by whether any orders came
        // back, and the list is replaced rather than appended.
        boolean clear = offset == 0;
        ArrayList<Order> orders = response.getOrders();
        if(clear) {
            if(orders.size() > 0){
                activity.hideEmptyView();
            }else {
                activity.showEmptyView();
            }
            adapter.replaceItems(orders);
        }else
            adapter.appendItems(orders);

        if(clear)
            callback.onRefreshEnd();
        else
            callback.onLoadMoreEnd(orders.size());
    }

    /**
     * Ends whichever load was running, so the caller's refresh or load-more indicator is stopped
     * after an error too.
     */
    void onLoadFailed(RefreshCallback callback, int offset, Throwable t){
        if(t instanceof ResponseException) {
            // Server errors are shown to the user as a toast; other errors are only printed.
            showToast(((ResponseException) t).getErrInfo());
        }else {
            t.printStackTrace();
        }

        if (offset == 0) {
            callback.onRefreshEnd();
        } else {
            // A failed load-more reports zero new orders.
            callback.onLoadMoreEnd(0);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);
        // Only a successful return from the details screen, with a row recorded, triggers a
        // reload.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_DETAILS){
            if(selectedPosition != -1){
                // Waits three seconds before subscribing, and clears the selection once the
                // request completes.
                orderApi.getOrder(((Order) adapter.getItem(selectedPosition)).getId())
                        .delaySubscription(3L, TimeUnit.SECONDS)
                        .subscribe(this::onOrderUpdated, Throwable::printStackTrace, this::clearSelection);
            }
        }
    }

    void onOrderUpdated(OrderInfoResponse response){
        // Relies on selectedPosition still pointing at the row; it is cleared only afterwards, on
        // completion.
        adapter.setItem(selectedPosition, response);
    }

    final void clearSelection(){
        selectedPosition = -1;
    }

    @Override
    public void onClick(View v, Intent intent, ClickableViewHolder holder) {
        // Every intent routed here is started under REQUEST_DETAILS, so a successful return
        // refetches the row that was clicked.
        selectedPosition = holder.getPosition();
        startActivityForResult(intent, REQUEST_DETAILS);
    }

    /**
     * Lets the list stop its refresh or load-more indicator; onLoadMoreEnd gets the number of
     * orders just added.
     */
    public interface RefreshCallback {
        void onRefreshEnd();
        void onLoadMoreEnd(int orderCount);
    }

    public RecyclerView.Adapter createAdapter(){
        adapter = new OrderListAdapter(activity, this);
        return adapter;
    }

    @Override
    public void release() {

    }

    /**
     * Row view model that binds one order, picks which party to show, and turns clicks into
     * intents.
     */
    public final static class OrderItemViewModel extends BindingAdapter.BindingViewHolder {

        private Order order;
        private final AbstractActivity activity;

        @Override
        public void bind(Object item) {
            bind((Order)item);
        }

        /**
         * Only the order's advisee may comment, and only while the comment status is Normal.
         */
        public boolean canComment(){
            return UserSession.getInstance().getUserId().equals(order.getAdviseeId())
                    && order.getCommentStatus() == CommentState.Normal;
        }

        /**
         * Rebooking is offered to the advisee after the advisee cancelled or let the order time
         * out.
         */
        public boolean canRebook() {
            return UserSession.getInstance().getUserId().equals(order.getAdviseeId()) &&
                    (order.getStatus() == OrderState.AdviseeCancel||order.getStatus() == OrderState.AdviseeTimeout);
        }

        public OrderItemViewModel(AbstractActivity activity, OrderListItemBinding binding, OnIntentClickListener clickListener) {
            super(binding, clickListener);
            this.activity = activity;
        }

        @Override
        protected Intent createIntent() {
            return null;
        }

        public void onDetailsClick(View view){
            Intent i=new Intent(view.getContext(), OrderDetailsActivity.class)
                    .putExtra("_order", Parcels.wrap(order));
            // Sent through the click listener instead of started here, so the list presenter can
            // record the row position.
            clickListener.onClick(view, i, OrderItemViewModel.this);
        }

        public void onCommentClick(View view){
            Intent intent = new Intent(view.getContext(), CommentActivity.class);
            intent.putExtra("_order", Parcels.wrap(order));
            clickListener.onClick(view, intent, OrderItemViewModel.this);
        }

        public void onCreateClick(View view){
            // Started directly on the activity, with the order attached for the create screen.
            activity.startActivityForResult(new Intent(view.getContext(), OrderCreateActivity.class)
                    .putExtra("_order", Parcels.wrap(order)), REQUEST_CREATE_ORDER);
        }

        public void onPayClick(View view){
            activity.startActivityForResult(new Intent(view.getContext(), PayActivity.class)
                    .putExtra("_orderId", ((OrderListItemBinding)binding).getOrder().getId()), REQUEST_PAY);
        }

        public void bind(Order order){
            this.order = order;
            ((OrderListItemBinding)binding).setOrder(order);
            ((OrderListItemBinding)binding).setPresenter(this);

            // is is true when the current user is this order's advisee.
            boolean is = TextUtils.equals(order.getAdviseeId(), UserSession.getInstance().getUserId());
            String userId;
            // The row shows the other party: the advisor when the current user is the advisee, the
            // advisee otherwise. The icon appears only on the advisee's own rows when the user's
            // type is "advisor", compared ignoring case.
            if(is) {
                userId = order.getAdvisorId();
                if("advisor".equalsIgnoreCase(UserSession.getInstance().getUserInfo()
                        .getType())){
                    ((OrderListItemBinding) binding).icon.setVisibility(View.VISIBLE);
                } else {
                    ((OrderListItemBinding) binding).icon.setVisibility(View.INVISIBLE);
                }
            } else {
                userId = order.getAdviseeId();
                ((OrderListItemBinding)binding).icon.setVisibility(View.INVISIBLE);
            }

            // Fetched on every bind; bindUser drops replies for an order this holder no longer
            // shows.
            ApiManager.createService(UserApi.class).getBrief(userId)
                    .subscribe(response -> bindUser(is, order, response), Throwable::printStackTrace);
        }


        void bindUser(boolean is,Order order, UserBriefResponse response){
            // A recycled holder may be rebound before the reply arrives. Comparing by identity
            // drops stale replies, so a row never shows another order's user.
            if(this.order != order) {
                return;
            }
            // The subtitle uses the fetched name when the other party is the advisor, and the
            // order's stored advisee name otherwise. The avatar always comes from the fetched
            // profile.
            if(is) {
                ((OrderListItemBinding) binding).setSubtitle(response.getName());

            } else {
                ((OrderListItemBinding) binding).setSubtitle(order.getAdviseeName());
            }
            ((OrderListItemBinding)binding).setImageUrl(response.getAvatar());
        }
    }

    /**
     * Inflates order_list_item rows and binds each one to the order at its position.
     */
    public final static class OrderListAdapter extends BaseListAdapter {

        private final AbstractActivity activity;

        public OrderListAdapter(AbstractActivity activity, OnIntentClickListener clickListener) {
            super(activity, clickListener);
            this.activity = activity;
        }

        @Override
        public OrderItemViewModel onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OrderItemViewModel(activity, DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.order_list_item, parent, false), getClickListener());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Casts the holder so binding goes through the typed overload.
            onBindViewHolder((OrderItemViewModel) holder, position);
        }

        public void onBindViewHolder(OrderItemViewModel holder, int position) {
            holder.bind((Order)getItem(position));
        }
    }
}
