/*
 * Drives the home tab. It fills a sticky-header RecyclerView with a fixed set of banner, theme,
 * function and selection items followed by pages of topics, and it shows an alert for the user's
 * most pressing order. fetchData with skip 0 zips three requests into a full list that replaces
 * the adapter's items. Any other skip loads ten more topics and appends them. createAdapter must
 * run first, because every success handler writes into the adapter it creates. LoadCallback tells
 * the caller when a refresh or a page load has finished.
 */
package com.gallazo.app.android.ui.main.me;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Bindable;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import java8.util.stream.StreamSupport;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.HomeTabFragmentBinding;
import com.gallazo.app.android.network.api.EntryApi;
import com.gallazo.app.android.network.api.TodoApi;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.response.SelectionsResponse;
import com.gallazo.app.android.network.response.SlidesResponse;
import com.gallazo.app.android.network.response.TodosResponse;
import com.gallazo.app.android.network.response.TopicListResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.main.MainTabActivity;
import com.gallazo.app.android.ui.main.home.HomeAdapter;
import com.gallazo.app.android.ui.main.home.cards.BaseViewHolder;
import com.gallazo.app.android.ui.main.home.item.BannerItem;
import com.gallazo.app.android.ui.main.home.item.FunctionItem;
import com.gallazo.app.android.ui.main.home.item.HomeItem;
import com.gallazo.app.android.ui.main.home.item.SelectionsItem;
import com.gallazo.app.android.ui.main.home.item.SpaceItem;
import com.gallazo.app.android.ui.main.home.item.ThemeItem;
import com.gallazo.app.android.ui.main.home.item.TitleItem;
import com.gallazo.app.android.ui.main.home.item.TopicItem;
import com.gallazo.app.android.ui.message.view.MessageCenterActivity;
import com.gallazo.app.android.ui.order.view.OrderDetailsActivity;
import com.gallazo.app.android.ui.topic.view.TopicSearchActivity;
import com.gallazo.app.android.ui.user.view.UserAuthActivity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HomeViewModel extends ErrorHandlingPresenter {
    /**
     * Text of the order alert. It starts as null and is set back to null when no order needs
     * attention.
     */
    @Bindable
    private String alertMessage = null;

    /**
     * Binding for the home tab layout. createAdapter attaches the header decoration and the touch
     * listener to its recyclerView.
     */
    private final HomeTabFragmentBinding binding;
    private HomeAdapter adapter;
    /**
     * Order-details intent that onOrderClick opens. showOngoingOrder builds it together with
     * alertMessage, and while it is null a tap does nothing.
     */
    private Intent nextIntent;

    public HomeViewModel(AbstractActivity activity, ErrorHandlingPresenter.ActivityNavigator navigator, HomeTabFragmentBinding binding) {
        super(activity, navigator);
        this.binding = binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logged-in users are checked. Otherwise the alert and the intent keep whatever they
        // last held. Request errors go to this presenter, which serves as the error action.
        if (UserSession.isLoggedIn()) {
            ApiManager.createService(TodoApi.class)
                    .listTodos(UserSession.getInstance().getUserId())
                    .subscribe(response -> showOngoingOrder(response), this);
        }
    }

    /**
     * All three lists must be non-null, because size() is called on each of them in turn until one
     * is non-empty.
     */
    private void showOngoingOrder(TodosResponse todosResponse) {
        // The lists are checked in priority order: ongoing, then around, then pending for
        // comments. Only the first non-empty list counts, and its first id is used. For example,
        // with ongoing empty and around [7, 9], the second message shows and the intent carries
        // _order_id 7.
        if (todosResponse.getOngoing_orders().size() > 0) {
            setAlertMessage("通话正在进行中");
            nextIntent = new Intent(activity, OrderDetailsActivity.class).putExtra("_order_id",
                    todosResponse.getOngoing_orders().get(0));
        } else if (todosResponse.getAround_orders().size() > 0) {
            setAlertMessage("您的通话即将开始");
            nextIntent = new Intent(activity, OrderDetailsActivity.class).putExtra("_order_id",
                    todosResponse.getAround_orders().get(0));
        } else if (todosResponse.getPending_for_comments_orders().size() > 0) {
            setAlertMessage("通话完成，快去评价吧");
            nextIntent = new Intent(activity, OrderDetailsActivity.class).putExtra("_order_id",
                    todosResponse.getPending_for_comments_orders().get(0));
        } else {
            setAlertMessage(null);
            nextIntent = null;
        }
    }

    public void onOrderClick(View view) {
        // A tap with no pending order is ignored.
        if (nextIntent != null) {
            startActivity(nextIntent);
        }
    }

    public void onSearchClick(View view) {
        // The clicked view is shared with the search screen under the transition name kw_input,
        // which drives the scene transition animation.
        ActivityCompat.startActivity(
                activity,
                new Intent(activity, TopicSearchActivity.class),
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "kw_input").toBundle());
    }

    public void onMessageClick(View view) {
        if (UserSession.isLoggedIn()) {
            startActivity(new Intent(activity, MessageCenterActivity.class),
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());

            // hiedeMessageAlert is called only when the host is a MainTabActivity.
            if (activity instanceof MainTabActivity) {
                ((MainTabActivity) activity).hiedeMessageAlert();
            }
        } else {
            // 4097: login request, answered in handleActivityResult
            startActivityForResult(new Intent(activity, UserAuthActivity.class), 4097,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
        }
    }

    public void fetchData(LoadCallback callback, int skip) {
        // All three requests are built on every call. The topic request asks for 10 items starting
        // at skip.
        Observable slectionObs = ApiManager.createService(EntryApi.class).listTopicSelections();
        Observable slideObs = ApiManager.createService(EntryApi.class).listSlides(0);
        Observable topicObs = ApiManager.createService(TopicApi.class).listCollectionTopics("home",
                skip, 10);
        // skip 0 means a full refresh. zip waits for one result from each request, so one failure
        // fails the whole refresh and nothing is replaced. Binding to the activity lifecycle ties
        // the subscription to the activity.
        if (skip == 0) {
            Observable.zip(slectionObs, slideObs, topicObs,
                    (o1, o2, o3) -> buildHomeItems((SelectionsResponse) o1, (SlidesResponse) o2, (TopicListResponse) o3))
                    .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(activity.lifecycle()))
                    .subscribe(homeEntries -> onRefreshSuccess(callback, (List) homeEntries),
                            throwable -> onRefreshError(callback, (Throwable) throwable));
        } else {
            // Later pages fetch only topics and append them to what is already shown.
            topicObs.compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(activity.lifecycle()))
                    .subscribe(response -> onLoadMoreSuccess(callback, (TopicListResponse) response),
                            throwable -> onLoadMoreError(callback, (Throwable) throwable));
        }
    }

    @Override
    public void release() {
    }

    public RecyclerView.Adapter<BaseViewHolder> createAdapter() {
        // The list starts empty. Items arrive through replaceItems or appendItems once fetchData
        // succeeds.
        List<HomeItem> entries = new ArrayList<>();
        adapter = new HomeAdapter(activity, entries, (view, intent, holder) -> onItemClick(view, intent, holder));

        // The decoration reads its headers from the adapter. The same decoration backs the header
        // touch listener and the StickyHeaderObserver registered below.
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(decoration);

        StickyRecyclerHeadersTouchListener touch = new StickyRecyclerHeadersTouchListener(
                binding.recyclerView, decoration);
        touch.setOnHeaderClickListener((view, position, id) -> onStickyHeaderClick(view, position, id));
        binding.recyclerView.addOnItemTouchListener(touch);
        adapter.registerAdapterDataObserver(new StickyHeaderObserver(this, decoration));
        return adapter;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful login started from onMessageClick refreshes user data in a MainTabActivity
        // host. Every result is still passed to super afterwards.
        if (requestCode == 4097 && resultCode == Activity.RESULT_OK && activity instanceof MainTabActivity) {
            ((MainTabActivity) activity).refreshUserDatas();
        }
        super.handleActivityResult(requestCode, resultCode, data);
    }

    private void onItemClick(View view, Intent nextIntent, BaseListAdapter.ClickableViewHolder clickHolder) {
        // The adapter supplies the intent, and the view and holder are not used.
        startActivity(nextIntent);
    }

    private static void onStickyHeaderClick(View view, int position, long id) {
    }

    private static List buildHomeItems(SelectionsResponse selectionsResponse, SlidesResponse slideResponse, TopicListResponse topEntries) {
        // The order is fixed: a banner, or a zero-height space when there are no slides, then a
        // spacer title, theme, space, function, spacer title, section title, space and selections,
        // which makes nine items. Topics follow after that. For example, with 2 slides and 3
        // topics, one of which has an empty id, the list holds 9 + 2×2 = 13 items.
        List homeEntries = new ArrayList();

        if (slideResponse.getSlides().size() > 0) {
            homeEntries.add(new BannerItem(slideResponse.getSlides()));
        } else {
            homeEntries.add(new SpaceItem(0F));
        }

        homeEntries.add(new TitleItem("", Color.TRANSPARENT, 20.0F));
        homeEntries.add(new ThemeItem());
        homeEntries.add(new SpaceItem(1.0F, 1));
        homeEntries.add(new FunctionItem());
        homeEntries.add(new TitleItem("", Color.TRANSPARENT, 15.0F));

        homeEntries.add(new TitleItem("精选专题", Color.WHITE, 42.0F));
        homeEntries.add(new SpaceItem(1.0F, 1));
        homeEntries.add(new SelectionsItem(selectionsResponse.getSelections()));
        StreamSupport.stream(topEntries.getTopics())
                .forEach(topic -> addTopicItem(homeEntries, topic));
        return homeEntries;
    }

    private static void addTopicItem(List homeEntries, Topic topic) {
        // Topics with an empty id are dropped. Each kept topic is followed by a one-unit
        // SpaceItem, so it adds two entries.
        if (!TextUtils.isEmpty(topic.getId())) {
            homeEntries.add(new TopicItem(topic));
            homeEntries.add(new SpaceItem(1.0F, 1));
        }
    }

    private void onRefreshSuccess(LoadCallback callback, List homeEntries) {
        // The replace drops any pages loaded before. The callback may be null.
        adapter.replaceItems(homeEntries);
        if (callback != null) {
            callback.onRefreshEnd();
        }
    }

    final void onRefreshError(LoadCallback callback, Throwable throwable) {
        // Refresh errors also go through handleError, and the callback still ends the refresh.
        throwable.printStackTrace();
        handleError(throwable);
        if (callback != null) {
            callback.onRefreshEnd();
        }
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        // Stores the text, then notifies a property change.
        this.alertMessage = alertMessage;
        notifyPropertyChanged(25);
    }

    private void onLoadMoreSuccess(LoadCallback callback, TopicListResponse response) {
        ArrayList<HomeItem> entries = new ArrayList<>();
        // Only TopicItems are appended, with no spacer items, and topics with an empty id are
        // dropped.
        StreamSupport.stream(response.getTopics()).forEach(topic -> addLoadedTopic(entries, topic));

        adapter.appendItems(entries);
        if (callback != null) {
            // The count is the raw number of topics returned, not the number appended. For
            // example, 10 topics with one empty id append 9 items but report 10.
            callback.onLoadMoreEnd(response.getTopics().size());
        }
    }

    private static void addLoadedTopic(ArrayList<HomeItem> entries, Topic topic) {
        if (!TextUtils.isEmpty(topic.getId())) {
            entries.add(new TopicItem(topic));
        }
    }

    private static void onLoadMoreError(LoadCallback callback, Throwable throwable) {
        throwable.printStackTrace();
        if (callback != null) {
            // Reports zero items so the caller can end the load. The error is only printed and is
            // not passed to handleError.
            callback.onLoadMoreEnd(0);
        }
    }

    /**
     * Callbacks fired when fetchData finishes. onLoadMoreEnd gets the number of topics returned
     * for the page, or 0 after an error.
     */
    public interface LoadCallback {
        void onRefreshEnd();

        void onLoadMoreEnd(int itemCount);
    }
}
