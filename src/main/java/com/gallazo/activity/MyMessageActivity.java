/*
 * Shows the user's messages in a pull-to-refresh list. onCreate fetches the messages once through
 * getDataFromServer with a MessageCallback built with this activity. A RefreshListener built with
 * this activity is registered for pulls at both ends. refreshMessages and loadMoreMessages hand a
 * RefreshTask or a LoadMoreTask to manager. Each task makes a blocking network call and, on
 * success, posts the parsed result to handler tagged with REFRESH_WHAT or LOAD_MORE_WHAT, where a
 * MessageHandler built with this activity picks it up.
 */
package com.gallazo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.a.MessageAdapter;
import com.gallazo.c.BaseActivity;
import com.gallazo.d.ApiRequest;
import com.gallazo.d.ErrorResult;
import com.gallazo.d.UserMessage;
import com.gallazo.h.MessageParser;
import com.gallazo.i.AppUtils;
import com.gallazo.i.NetworkUtils;

import java.util.HashMap;
import java.util.List;

public class MyMessageActivity extends BaseActivity implements OnClickListener
{
	@ViewInject(R.id.ibt_back)
	private ImageButton back;
	@ViewInject(R.id.lv)
	PullToRefreshListView listView;
	MessageAdapter adapter;
	List<UserMessage> messages;

	/**
	 * The Message.what tags that let the handler tell a first-page reload apart from a next-page
	 * result.
	 */
	public static final int REFRESH_WHAT = 0x110;
	public static final int LOAD_MORE_WHAT = 0x111;
	boolean isLoading;

	/**
	 * The tasks' only way back to the activity: they post results here instead of touching the
	 * list themselves.
	 */
	private Handler handler = new MessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messge);
		// 注解xutil初始化
		ViewUtils.inject(this);
		initView();
		loadMessages();
	}

	private void loadMessages()
	{
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The first load sends just the user id, with no offset or page size, unlike the two tasks
		// below.
		params.put("userId", AppUtils.getUserId(getApplicationContext()));
		ApiRequest request = new ApiRequest("http://h.advisorhub.example/api/web/user/msg/get", this, params, new MessageParser());
		getDataFromServer(request, new MessageCallback(this));
	}

	private void initView()
	{
		back.setOnClickListener(this);
		setupRefresh();
	}

	private void setupRefresh()
	{
		// BOTH turns on pulling down at the top and pulling up at the bottom. The proxies below
		// label each end: (true, false) is the header and (false, true) the footer.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		// 设置下拉刷新
		ILoadingLayout refresh = listView.getLoadingLayoutProxy(true, false);
		refresh.setPullLabel("下拉刷新...");
		refresh.setRefreshingLabel("正在载入...");
		refresh.setReleaseLabel("放开刷新...");
		// 设置上拉加载
		ILoadingLayout loadmore = listView.getLoadingLayoutProxy(false, true);
		loadmore.setPullLabel("上拉刷新...");
		loadmore.setRefreshingLabel("正在载入...");
		loadmore.setReleaseLabel("放开刷新...");
		listView.setOnRefreshListener(new RefreshListener(this));
	}

	protected void loadMoreMessages()
	{
		// manager comes from BaseActivity; this method only builds a task and passes it on.
		manager.execute(new LoadMoreTask());
	}

	protected void refreshMessages()
	{
		manager.execute(new RefreshTask());
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ibt_back:
			finish();
			break;
		}
	}

	class LoadMoreTask implements Runnable
	{
		/**
		 * The map is handed to the request when the task is built, and its entries are only put in
		 * run().
		 */
		private HashMap<String, Object> params = new HashMap<String, Object>();
		private ApiRequest request = new ApiRequest("http://h.advisorhub.example/api/web/user/msg/get", getApplicationContext(), params,
				new MessageParser());

		@Override
		public void run()
		{
			if (NetworkUtils.isConnected(getApplicationContext()))
			{
				params.put("userId", AppUtils.getUserId(getApplicationContext()));
				// The offset is the number of messages already held. For example, with 10 loaded
				// it asks for 10 more starting at 10. messages must have been assigned before a
				// load-more runs, or size() fails.
				params.put("offset", messages.size());
				params.put("ps", 10);
				Object obj = NetworkUtils.execute(request, getApplicationContext());
				// A null result or an ErrorResult is dropped without posting anything, so the list
				// gets no update for that pull.
				if (obj != null && !(obj instanceof ErrorResult))
				{
					Message message = new Message();
					message.what = LOAD_MORE_WHAT;
					message.obj = obj;
					handler.sendMessage(message);
				}
			}
		}
	}
	
	class RefreshTask implements Runnable{

		private HashMap<String, Object> params = new HashMap<String, Object>();
		private ApiRequest request = new ApiRequest("http://h.advisorhub.example/api/web/user/msg/get", getApplicationContext(), params,
				new MessageParser());
		
		@Override
		public void run()
		{
			// Without a connection nothing is requested or posted.
			if(NetworkUtils.isConnected(getApplicationContext())){
				params.put("userId", AppUtils.getUserId(getApplicationContext()));
				// A refresh always re-reads the first page: offset 0, size 10.
				params.put("offset", 0);
				params.put("ps", 10);
				Object obj = NetworkUtils.execute(request, getApplicationContext());
				if(obj != null && !(obj instanceof ErrorResult)){
					Message message = new Message();
					message.what=REFRESH_WHAT;
					message.obj=obj;
					handler.sendMessage(message);
				}
			}
			
		}
		
	}

}
