/*
 * Binds the order list layout to an OrderListPresenter and drives its paging from the refresh
 * layout's pull gestures. loadOrders takes an offset: 0 for the first page, and the adapter's
 * current row count for the next. The presenter reports back through onRefreshEnd and
 * onLoadMoreEnd, which only stop the layout's spinners.
 */
package com.gallazo.app.android.ui.order.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.OrderListBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.order.detail.OrderListPresenter;
import com.xlf.nrl.NsRefreshLayout;

/**
 * "My orders": the signed-in user's orders, ten per page. Pull down reloads the first page, pull up
 * appends the next one. A row paid or rebooked from here reloads the list.
 */
public class MyOrderListActivity extends AbstractActivity implements ErrorHandlingPresenter.ActivityNavigator,
        OrderListPresenter.RefreshCallback, NsRefreshLayout.NsRefreshLayoutListener,
        NsRefreshLayout.NsRefreshLayoutController {

    private OrderListBinding binding;
    private OrderListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindView(R.layout.order_list);
        setTitle(R.string.title_my_orders);
        setEmptyImage(R.drawable.bg_item_coupon_invalid, R.string.text_order_list_empty);
        // The activity itself is passed for both constructor arguments.
        presenter = new OrderListPresenter(this, this);
        binding.setViewModel(presenter);
        binding.executePendingBindings();
        // The controller methods below both return true, so pull-down and pull-up are both
        // allowed.
        binding.refreshLayout.setRefreshLayoutController(this);
        binding.refreshLayout.setRefreshLayoutListener(this);
        presenter.loadOrders(this, 0);
    }

    @Override
    public boolean isPullRefreshEnable() {
        return true;
    }

    @Override
    public boolean isPullLoadEnable() {
        return true;
    }

    @Override
    public void onRefresh() {
        presenter.loadOrders(this, 0);
    }

    @Override
    public void onLoadMore() {
        // The adapter's row count serves as the offset: with 20 rows shown, the next request
        // starts at 20.
        presenter.loadOrders(this, binding.recyclerView.getAdapter().getItemCount());
    }

    @Override
    public void onRefreshEnd() {
        binding.refreshLayout.finishPullRefresh();
    }

    @Override
    public void onLoadMoreEnd(int orderCount) {
        // orderCount is not used here; only the pull-up spinner is stopped.
        binding.refreshLayout.finishPullLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter sees every result first; a successful create (rebook) or pay then reloads
        // from offset 0.
        presenter.handleActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && (requestCode == OrderListPresenter.REQUEST_CREATE_ORDER
                || requestCode == OrderListPresenter.REQUEST_PAY)) {
            presenter.loadOrders(this, 0);
        }
    }
}
