/*
 * Lists the user's topics and lets them add more. onCreate requests every topic for the user, and
 * a TopicCallback built with this activity handles the reply. showTopics then fills the frame with
 * a new TopicListFragment. The add button opens EditTopicActivity with request 1000, passing on
 * the "isfrommain" extra. A result of 100 puts the returned topic at the front of the local list
 * and rebuilds the fragment from that list. The ignore button broadcasts "close" and finishes.
 */
package com.gallazo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.c.BaseActivity;
import com.gallazo.d.ApiRequest;
import com.gallazo.d.Topic;
import com.gallazo.f.TopicListFragment;
import com.gallazo.h.TopicParser;
import com.gallazo.i.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTopicListActivity extends BaseActivity implements OnClickListener
{

	/**
	 * showTopics does not copy server results into this list. It holds only the topics returned by
	 * EditTopicActivity, newest first.
	 */
	List<Topic> topics = new ArrayList<Topic>();

	@ViewInject(R.id.frame_topic)
	private FrameLayout frame_topic;
	@ViewInject(R.id.bt_addtopic)
	private Button addTopic;
	@ViewInject(R.id.iv_back)
	private ImageButton iv_back;
	@ViewInject(R.id.btn_ignore)
	private Button ignoreButton;

	private String sourceTag;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytopic);
		// 注解xutil初始化
		ViewUtils.inject(this);

		loadTopics();

		initView();
	}

	private void loadTopics()
	{
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("userId", getUserId());
		ApiRequest request = new ApiRequest("http://h.advisorhub.example/api/web/user/topic/getalltopicbycond", this, params,
				new TopicParser());
		getDataFromServer(request, new TopicCallback(this));
	}

	protected void showTopics(List<Topic> result)
	{
		// Clears any views left in the frame before the new fragment replaces the old one.
		frame_topic.removeAllViews();
		getFragmentManager().beginTransaction().replace(R.id.frame_topic, new TopicListFragment(result, getUserId())).commit();
	}

	private void initView()
	{
		readIntentExtras();
		bindListeners();
	}

	private void readIntentExtras()
	{
		// Stays null when the launching intent has no "isfrommain" extra; it is forwarded
		// unchanged to EditTopicActivity.
		sourceTag = getIntent().getStringExtra("isfrommain");
	}

	private void bindListeners()
	{
		ignoreButton.setOnClickListener(this);
		iv_back.setOnClickListener(this);
		addTopic.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_ignore:
			// Any receiver registered for the "close" action is told before this screen finishes.
			sendCloseBroadcast();
			finish();
			break;
		case R.id.bt_addtopic:
			Intent intent = new Intent(MyTopicListActivity.this, EditTopicActivity.class);
			// The action string is how EditTopicActivity receives the add request.
			intent.setAction("新增话题");
			intent.putExtra("isfrommain", sourceTag);
			startActivityForResult(intent, 1000);
			break;
		default:
			break;
		}
	}

	private void sendCloseBroadcast()
	{
		Intent intent = new Intent("close");
		sendBroadcast(intent);
	}

	private String getUserId()
	{
		return AppUtils.getUserId(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// With result 100, data must carry a Topic under "addtopic"; a missing intent would fail
		// at getSerializableExtra.
		if (requestCode == 1000 && resultCode == 100)
		{
			frame_topic.removeAllViews();
			Topic topic = (Topic) data.getSerializableExtra("addtopic");
			// Index 0 puts the new topic first in the list.
			topics.add(0, topic);
			getFragmentManager().beginTransaction().replace(R.id.frame_topic, new TopicListFragment(topics, getUserId())).commit();
		}
	}

}
