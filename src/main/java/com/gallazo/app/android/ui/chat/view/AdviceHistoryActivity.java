/*
 * Lists the current user's past advices from AdviceApi in a pull-to-refresh list and returns the
 * one the user taps. onCreate sets up the RecyclerView, the adapter and the refresh layout, then
 * shows progress and calls onRefresh directly for the first load, so later pull-downs use the same
 * code path. A tapped row gives an intent that carries the advice content under "content", which
 * becomes the RESULT_OK data before the activity finishes.
 */
package com.gallazo.app.android.ui.chat.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.AdviceApi;
import com.gallazo.app.android.network.model.Advice;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter.ClickableViewHolder;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter.OnIntentClickListener;
import com.xlf.nrl.NsRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class AdviceHistoryActivity extends AbstractActivity implements OnIntentClickListener,
        NsRefreshLayout.NsRefreshLayoutListener {

    private NsRefreshLayout refreshLayout;

    private AdviceHistoryAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_activity_history);
        RecyclerView adviceList = find(R.id.list);
        // Draws a divider 1 pixel thick in light grey between rows.
        adviceList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(1).color(0xffCCCCCC).build());
        adviceList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new AdviceHistoryAdapter(this, this);
        adviceList.setAdapter(adapter);

        refreshLayout = find(R.id.refresh_layout);
        refreshLayout.setRefreshLayoutListener(this);
        showProgress();
        // The first load reuses the pull-refresh handler instead of having its own request code.
        onRefresh();
    }

    @Override public void onRefresh() {
        // Asks for the advices of the logged-in user id, and each response replaces the whole
        // list.
        ApiManager.createService(AdviceApi.class).listAdvisorAdvices(UserSession.getInstance().getUserId())
                .subscribe(response -> {
                    // Success clears both the full-screen progress from onCreate and the
                    // pull-refresh spinner.
                    hideProgress();
                    refreshLayout.finishPullRefresh();
                    adapter.replaceItems(response.getAdvices());
                }, throwable -> {
                    // On failure only the pull spinner is stopped before the throwable is passed
                    // to call.
                    refreshLayout.finishPullRefresh();
                    call(throwable);
                });
    }

    @Override public void onLoadMore() {

    }

    /**
     * The intent passed in is returned to the caller unchanged as the result data. For rows from
     * AdviceHistoryAdapter it holds the advice text under "content".
     */
    @Override public void onClick(View itemView, Intent intent, ClickableViewHolder holder) {
        setResult(RESULT_OK, intent);
        finish();
    }

    public static class AdviceHistoryAdapter
            extends BaseListAdapter<Advice, AdviceHistoryViewHolder> {

        public AdviceHistoryAdapter(Context context, OnIntentClickListener listener) {
            super(context, listener);
        }

        @Override
        public AdviceHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are built in code instead of from a layout. Padding and text size are raw pixel
            // values (45 and 42), so they do not scale with screen density.
            TextView view = new TextView(parent.getContext());
            view.setBackgroundColor(Color.WHITE);
            view.setPadding(45, 45, 45, 45);
            view.setTextColor(Color.DKGRAY);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 42);
            view.setGravity(Gravity.CENTER_VERTICAL);
            // RecyclerView.LayoutParams makes each row fill the list's width, and its height wraps
            // the text.
            view.setLayoutParams(
                    new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            // clickListener is the listener given to BaseListAdapter, which is this activity in
            // practice.
            return new AdviceHistoryViewHolder(view, clickListener);
        }

        @Override
        public void onBindViewHolder(AdviceHistoryViewHolder holder, int position) {
            holder.bindAdvice(getItem(position));
        }
    }

    public static class AdviceHistoryViewHolder extends ClickableViewHolder {

        /**
         * Holds the advice now bound to this recycled holder, so createIntent reads the row the
         * user actually sees.
         */
        private Advice advice;

        public AdviceHistoryViewHolder(View itemView, OnIntentClickListener listener) {
            super(itemView, listener);
        }

        public void bindAdvice(Advice advice) {
            // itemView is always the TextView built in onCreateViewHolder, so the cast matches.
            this.advice = advice;
            ((TextView) itemView).setText(advice.getContent());
        }

        @Override protected Intent createIntent() {
            return new Intent().putExtra("content", advice.getContent());
        }
    }
}
