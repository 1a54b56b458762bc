/*
 * Loads the user's coupons and splits them into a valid list and an invalid list. The valid list
 * feeds the normal coupon screen and the invalid list feeds the history screen. The constructor
 * starts the first load and subscribes to the EventBus. Later loads come from pull-to-refresh or a
 * CouponEvent, and each reply goes through CouponListSubscriber, which calls splitCoupons and
 * refreshes the view. release must be called to unregister from the EventBus.
 */
package com.gallazo.app.android.ui.coupon.presenter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.ActivityMyCouponBinding;
import com.gallazo.app.android.event.CouponEvent;
import com.gallazo.app.android.network.api.CouponApi;
import com.gallazo.app.android.network.response.CouponListResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.coupon.adapter.CouponAdapter;
import com.xlf.nrl.NsRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CouponListPresenter extends ErrorHandlingPresenter implements NsRefreshLayout.NsRefreshLayoutController, NsRefreshLayout.NsRefreshLayoutListener {

    /**
     * Both lists are created once and only cleared and refilled, never replaced, because the
     * adapter keeps a reference to one of them.
     */
    List<CouponListResponse.CouponsBean> validCoupons = new ArrayList<>();
    List<CouponListResponse.CouponsBean> invalidCoupons = new ArrayList<>();


    CouponAdapter adapter;
    /**
     * True for the history screen, which shows invalidCoupons; false for the normal screen, which
     * shows validCoupons.
     */
    boolean isHistory;
    /**
     * Stays null unless the constructor receives an ActivityMyCouponBinding; CouponListSubscriber
     * reads it on every reply.
     */
    ActivityMyCouponBinding binding;


    public CouponListPresenter(AbstractActivity activity, boolean isHistory, ViewDataBinding viewDataBinding) {
        super(activity);
        this.isHistory = isHistory;
        // The refresh layout sends pull events and enable checks back to this presenter, which is
        // how onRefresh and isPullRefreshEnable get called.
        if (viewDataBinding instanceof ActivityMyCouponBinding) {
            binding = (ActivityMyCouponBinding) viewDataBinding;
            binding.refreshLayout.setRefreshLayoutListener(this);
            binding.refreshLayout.setRefreshLayoutController(this);
        }
        // The load starts before registration with the EventBus, so an event posted in between
        // does not trigger a second load.
        loadCoupons();
        registerEventBus();
    }

    @Subscribe
    public void handleCouponEvnent(CouponEvent event) {
        // The history list does not reload on exchange events; only the valid list is refreshed.
        if (!isHistory)
            loadCoupons();
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    private void loadCoupons() {
        ApiManager.createService(CouponApi.class).
                listCoupons(UserSession.getInstance().getUserId())
                .subscribe(new CouponListSubscriber(this));
    }

    /**
     * A coupon with status "20" or "30" is counted as invalid and every other status, null
     * included, as valid; for example, statuses 10, 20 and 30 give one valid coupon and two
     * invalid ones. A null input leaves both lists as they were.
     */
    void splitCoupons(List<CouponListResponse.CouponsBean> coupons) {
        if (coupons != null) {
            validCoupons.clear();
            invalidCoupons.clear();
            for (CouponListResponse.CouponsBean coupon : coupons) {
                if ("20".equalsIgnoreCase(coupon.getStatus()) || "30".equalsIgnoreCase(coupon.getStatus())) {
                    invalidCoupons.add(coupon);
                } else {
                    validCoupons.add(coupon);
                }
            }
        }
    }

    @Override
    public void release() {
        EventBus.getDefault().unregister(this);
    }

    public void onViewClick(View view) {

    }

    /**
     * Created lazily around the list that matches the mode. CouponListSubscriber calls
     * notifyDataSetChanged on this field directly, so getAdapter must have been called before a
     * non-empty reply arrives.
     */
    public CouponAdapter getAdapter() {
        if (adapter == null) {
            if (isHistory)
                adapter = new CouponAdapter(invalidCoupons, activity, isHistory);
            else
                adapter = new CouponAdapter(validCoupons, activity, isHistory);
        }
        return adapter;
    }

    /**
     * A replacement adapter is what the subscriber will notify after later loads.
     */
    public void setAdapter(CouponAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isPullRefreshEnable() {
        return true;
    }

    @Override
    public boolean isPullLoadEnable() {
        // Load-more is turned off, so onLoadMore has nothing to do.
        return false;
    }

    @Override
    public void onRefresh() {
        loadCoupons();
    }

    @Override
    public void onLoadMore() {

    }
}
