/*
 * Shows hot search words grouped by category and opens SearchResultActivity for typed text.
 * onCreate requests every hot word with empty parameters; groupKeywords buckets the result by
 * category and renderKeywords inflates one header and flow layout per category, filled with
 * keyword buttons. Pressing search on the keyboard starts the result screen and closes this one;
 * cancel only closes it.
 */
package com.gallazo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.c.BaseActivity;
import com.gallazo.d.ApiRequest;
import com.gallazo.d.HotWord;
import com.gallazo.h.HotWordParser;
import com.gallazo.view.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements View.OnClickListener,TextView.OnEditorActionListener
{

	@ViewInject(R.id.et_search_words)
	private EditText searchEdit;
	@ViewInject(R.id.bt_cancel)
	private Button cancelButton;
	@ViewInject(R.id.ll_search)
	private LinearLayout searchContainer;
	
	/**
	 * Category to keywords, rebuilt by each groupKeywords call; null until then, which
	 * renderKeywords treats as nothing to show.
	 */
	private Map<String, List<String>> keywordGroups;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		ViewUtils.inject(this);
		loadHotWords();
		initViews();
	}
	
	private void initViews()
	{
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(this);
		searchEdit.setOnEditorActionListener(this);
	}

	
	private void loadHotWords()
	{
		HashMap<String, Object> params = new HashMap<String, Object>();
		ApiRequest request = new ApiRequest("http://api.example/api/web/search/hotword/getallhotword", SearchActivity.this, params, new HotWordParser());
		getDataFromServer(request, new HotWordCallback(this));
	}
	
	protected void groupKeywords(ArrayList<HotWord> keywords)
	{

		keywordGroups = new HashMap<String, List<String>>();
		// Keywords keep their list order within a category, but HashMap gives no fixed order of
		// categories on screen.
		for (HotWord hotWord : keywords)
		{
			if (keywordGroups.containsKey(hotWord.category))
			{
				keywordGroups.get(hotWord.category).add(hotWord.keyword);
			} else
			{
				List<String> kws = new ArrayList<String>();
				kws.add(hotWord.keyword);
				keywordGroups.put(hotWord.category, kws);
			}
		}
		renderKeywords();
	}

	/**
	 * 渲染关键字
	 */
	protected void renderKeywords()
	{
		if (keywordGroups != null)
		{

			// searchContainer is not cleared here, so each call appends another full set of
			// category views.
			for (Iterator<Map.Entry<String, List<String>>> iterator = keywordGroups.entrySet().iterator(); iterator.hasNext();)
			{
				View kwView=View.inflate(this, R.layout.view_keyword, null);
				Map.Entry<String, List<String>> entry = iterator.next();
				String category = entry.getKey();
				List<String> kws = entry.getValue();
				
				TextView tv_className= (TextView) kwView.findViewById(R.id.tv_className);
				FlowLayout fl_keyword= (FlowLayout) kwView.findViewById(R.id.fl_keyword);
				tv_className.setText(category);
				// Each inflated view is new, so this clear only guarantees the flow layout starts
				// with no buttons.
				fl_keyword.removeAllViews();
				for (String keyword : kws)
					{
						Button bt = new Button(SearchActivity.this);
						bt.setText(keyword);
						bt.setBackgroundResource(R.drawable.button_back_trans_border);
						FlowLayout.FlowParams lp = new FlowLayout.FlowParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						// Margins and padding are set in pixels, so their on-screen size changes
						// with screen density.
						lp.leftMargin = 15;
						lp.rightMargin = 15;
						lp.topMargin = 15;
						lp.bottomMargin = 15;
						bt.setOnClickListener(new KeywordClickListener(this));
						bt.setLayoutParams(lp);
						bt.setPadding(17, 7, 17, 7);
						bt.setTextColor(Color.parseColor("#666666"));
						bt.setBackgroundResource(R.drawable.round_back_white_border_order_thin);
						fl_keyword.addView(bt);
					}
				searchContainer.addView(kwView);
			}

		}
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.bt_cancel:
		{
			finish();
			break;
		}
		default:
			break;
		}
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		boolean flag = false;
		// Fires for the search IME action or for Enter key-down; the event may be null for IME
		// actions, hence the null check.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || (event !=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN))
		{
			String text =v.getText().toString().trim();
			// trim never returns null, so an empty or all-space entry is passed on as "".
			String keywords=TextUtils.isEmpty(text)?"":text;
			Intent intent=new Intent(this,SearchResultActivity.class);
			intent.putExtra("keywords", keywords);
			intent.putExtra("type", "");
			startActivity(intent);
			// Finishing here means Back from the results screen skips this one, and returning true
			// consumes the event.
			finish();
			flag = true;
		}
		return flag;
	}


}
