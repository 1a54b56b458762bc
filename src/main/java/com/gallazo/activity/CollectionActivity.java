/*
 * Shows the current user's followed topics in a pull-to-refresh list and opens TopicDetailActivity
 * for a tapped one. The first page of ten is fetched in onCreate through getDataFromServer with
 * FollowListCallback. RefreshTask, with offset 0, and LoadMoreTask, with offset items.size(), run
 * through manager. They post their result to handler as REFRESH_MESSAGE or LOAD_MORE_MESSAGE, or
 * post EMPTY_MESSAGE when the result is null or an ErrorResult, and send nothing when offline.
 */
package com.gallazo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.adapter.TopicListAdapter;
import com.gallazo.base.BaseActivity;
import com.gallazo.model.ApiRequest;
import com.gallazo.model.ErrorResult;
import com.gallazo.model.FollowedTopic;
import com.gallazo.parser.FollowListParser;
import com.gallazo.util.AppUtils;
import com.gallazo.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class CollectionActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Message codes for handler: a refreshed first page, an empty or failed result, and a further
	 * page.
	 */
	public static final int REFRESH_MESSAGE = 0x110;
	public static final int EMPTY_MESSAGE = 0x112;
	public static final int LOAD_MORE_MESSAGE = 0x113;
	@ViewInject(R.id.lv)
	PullToRefreshListView listView;
	@ViewInject(R.id.ibt_back)
	private ImageButton backButton;

	@ViewInject(R.id.ll_nocollection)
	LinearLayout emptyLayout;

	private Handler handler = new CollectionHandler(this);
	/**
	 * Loaded topics in list order; LoadMoreTask uses its size as the next offset, and onItemClick
	 * reads from it.
	 */
	List<FollowedTopic> items = new ArrayList<FollowedTopic>();
	TopicListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		ViewUtils.inject(this);
		this.loadFollowList();
		this.setupListView();

	}

	private void setupListView() {
		listView.setOnRefreshListener(new RefreshListener(this));
		listView.setOnItemClickListener(this);
		// BOTH allows pulling from the top and from the bottom; the first proxy sets the top
		// labels and the second sets the bottom labels.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout startLabels = listView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");

		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false,
				true);
		endLabels.setPullLabel("上拉刷新...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开刷新...");
		backButton.setOnClickListener(this);
	}

	protected void startLoadMore() {
		manager.execute(new LoadMoreTask());
	}

	class LoadMoreTask implements Runnable {

		@Override
		public void run() {
			boolean isNetworkAvailable = NetworkUtils
					.isNetworkAvailable(CollectionActivity.this);
			if (isNetworkAvailable) {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("userId",
						AppUtils.getUserId(CollectionActivity.this));
				params.put("pageSize", 10);
				// The offset counts the topics already held, so with 20 loaded the request asks
				// for up to 10 topics starting at offset 20.
				params.put("offset", items.size());
				ApiRequest request = new ApiRequest(
						"http://h.consult.example/api/web/user/follow/get",
						CollectionActivity.this, params,
						new FollowListParser());
				Object result = NetworkUtils.loadData(request,
						CollectionActivity.this);
				if (result == null || (result instanceof ErrorResult)) {
					handler.sendEmptyMessage(EMPTY_MESSAGE);
				} else {
					Message msg = new Message();
					msg.what = LOAD_MORE_MESSAGE;
					msg.obj = result;
					handler.sendMessage(msg);
				}
			}

		}
	}

	protected void startRefresh() {
		manager.execute(new RefreshTask());
	}

	class RefreshTask implements Runnable {

		@Override
		public void run() {
			boolean isNetworkAvailable = NetworkUtils
					.isNetworkAvailable(CollectionActivity.this);
			if (isNetworkAvailable) {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("userId",
						AppUtils.getUserId(CollectionActivity.this));
				params.put("pageSize", 10);
				// Offset 0 asks for the first page again, the same request that loadFollowList
				// makes.
				params.put("offset", 0);
				ApiRequest request = new ApiRequest(
						"http://h.consult.example/api/web/user/follow/get",
						CollectionActivity.this, params,
						new FollowListParser());
				Object result = NetworkUtils.loadData(request,
						CollectionActivity.this);
				if (result == null || (result instanceof ErrorResult)) {
					handler.sendEmptyMessage(EMPTY_MESSAGE);
				} else {
					Message msg = new Message();
					msg.obj = result;
					msg.what = REFRESH_MESSAGE;
					handler.sendMessage(msg);
				}
			}
		}

	}

	private void loadFollowList() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId",
				AppUtils.getUserId(CollectionActivity.this));
		params.put("pageSize", 10);
		params.put("offset", 0);
		ApiRequest request = new ApiRequest(
				"http://h.consult.example/api/web/user/follow/get", this, params,
				new FollowListParser());
		getDataFromServer(request, new FollowListCallback(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ibt_back:
			this.finish();
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, TopicDetailActivity.class);
		// The list position runs one ahead of items, so position 1 opens items.get(0). The topic
		// id travels as the intent action, and flag is set to topic.
		intent.setAction(items.get(position - 1).topicId);
		intent.putExtra("flag", "topic");
		startActivity(intent);

	}

}
