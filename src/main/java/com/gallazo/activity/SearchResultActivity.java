/*
 * Shows topic search results for a keyword and a set of filter choices, both passed in through the
 * launching intent, and lets the user narrow them in a popup filter panel. onCreate builds the
 * fixed option lists, seeds the conditions map from the optional SearchCondition extra, runs the
 * first search and then wires the views; the option lists must exist before initConditions and
 * filterGroups before buildFilterView. The conditions map is the shared state: filter buttons
 * write into it, and searchTopics, RefreshTask and LoadMoreTask all read it to build the same
 * request parameters. Pull-down reloads the first page and pull-up appends the next one; both
 * tasks run on manager's threads and hand results back to the main thread through handler.
 */
package com.gallazo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.adapter.TopicAdapter;
import com.gallazo.base.BaseActivity;
import com.gallazo.model.ApiRequest;
import com.gallazo.model.ErrorResult;
import com.gallazo.model.FilterGroup;
import com.gallazo.model.FilterOption;
import com.gallazo.model.SearchCondition;
import com.gallazo.model.Topic;
import com.gallazo.parser.TopicListParser;
import com.gallazo.util.Colors;
import com.gallazo.util.NetUtil;
import com.gallazo.view.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果展示界面
 */
@SuppressLint("NewApi")
public class SearchResultActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
	protected static final String TAG = "SearchResultActivity";
	/**
	 * Each group label serves as a key into conditions, as the tag on that group's filter buttons
	 * and as the title shown above the group; KEY_SUB_TYPE's text is also written as a literal in
	 * the sub-type code, so the two must stay identical.
	 */
	private static final String KEY_WORK_SENIORITY = "工作年限";
	private static final String KEY_TOPIC_TYPE = "话题分类";
	private static final String KEY_PRICE = "价格";
	private static final String KEY_INDUSTRY = "行业";
	private static final String KEY_SUB_TYPE = "话题小类";
	/**
	 * Starts as the intent's "keywords" extra and is replaced by the edit box text on every
	 * submitSearch; all three request builders read it.
	 */
	public String keyword;
	/** 条件：话题分类、价格、工作年限、行业、话题小类 */
	HashMap<String, FilterOption> conditions;
	/** 话题表 */
	ArrayList<Topic> topics;
	/** 筛选条件表 */
	private List<FilterGroup> filterGroups = new ArrayList<FilterGroup>();
	/** 话题分类 */
	private ArrayList<FilterOption> topicTypes = new ArrayList<FilterOption>();
	/** 价格 */
	private ArrayList<FilterOption> prices = new ArrayList<FilterOption>();
	/** 工作年限 */
	private ArrayList<FilterOption> seniorities = new ArrayList<FilterOption>();
	/** 行业 */
	private ArrayList<FilterOption> industries = new ArrayList<FilterOption>();
	/** 筛选框确定标志 */
	boolean okFilter = false;
	@ViewInject(R.id.lv)
	PullToRefreshListView listView;
	/** 搜索框 */
	@ViewInject(R.id.et_search_words)
	private EditText keywordsEt;
	/** 返回 */
	@ViewInject(R.id.ibt_back)
	private ImageButton backBtn;
	/** 标题栏，筛选框在其下方弹出 */
	@ViewInject(R.id.header)
	RelativeLayout headerView;
	/** 搜索过滤Button */
	@ViewInject(R.id.bt_filter)
	private ImageView searchFilterBtn;
	/** 筛选框容器 */
	private LinearLayout filterLayout;
	/** 筛选框窗体 */
	private View mView;
	/** 筛选框弹出窗体 */
	private PopupWindow popupWindow;
	/** 筛选条件成员Button映射，用于高亮显示选中的Button */
	private HashMap<String, FlowLayout> conditionButtons = new HashMap<String, FlowLayout>();
	/** 列表数据加载适配器 */
	TopicAdapter adapter;
	/** 列表中是否加载数据的标志，防止加载线程重复加载 */
	boolean loading = false;
	/**
	 * Distinct message codes for handler: a refresh replaces the list, a load-more appends to it.
	 */
	public static final int MSG_REFRESH = 272;
	public static final int MSG_LOAD_MORE = 273;
	/**
	 * Created on the main thread during construction, so handleMessage runs on the main thread and
	 * the worker tasks can safely hand it their results.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REFRESH:
				// A refresh builds a new adapter over the new list rather than updating the old
				// one.
				topics = (ArrayList<Topic>) msg.obj;
				adapter = new TopicAdapter(SearchResultActivity.this, topics);
				((ListView) listView.getRefreshableView()).setAdapter(adapter);
				listView.onRefreshComplete();
				break;
			case MSG_LOAD_MORE:
				// The adapter holds this same list object, so appending to it and notifying is
				// enough to show the new page.
				topics.addAll((ArrayList<Topic>) msg.obj);
				adapter.notifyDataSetChanged();
				listView.onRefreshComplete();
				// Clearing the flag lets the next pull-up start another page load.
				loading = false;
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchresult);
		ViewUtils.inject(this);
		// Must follow ViewUtils.inject, because it writes into the injected search box.
		initKeyword();
		// 传入的搜索条件作为默认显示条件
		SearchCondition cond = (SearchCondition) getIntent().getSerializableExtra("cond");
		conditions = new HashMap<String, FilterOption>();
		// The option lists are filled before initConditions, because findTopicType looks up the
		// incoming topic type in topicTypes.
		initTopicTypes();
		initPrices();
		initSeniorities();
		initIndustries();
		initConditions(cond);
		// filterGroups must be filled before setupListeners, whose buildFilterView makes one popup
		// row per group.
		initFilterGroups();
		// The first search reads conditions, so it has to come after initConditions.
		searchTopics();
		setupListeners();
	}

	/**
	 * The add order is the row order in the popup; the sub-type row is not a group here and is
	 * inserted by buildFilterView after the topic-type row.
	 */
	private void initFilterGroups() {
		filterGroups.add(new FilterGroup(KEY_TOPIC_TYPE, topicTypes));
		filterGroups.add(new FilterGroup(KEY_PRICE, prices));
		filterGroups.add(new FilterGroup(KEY_WORK_SENIORITY, seniorities));
		filterGroups.add(new FilterGroup(KEY_INDUSTRY, industries));
	}

	/**
	 * With no "keywords" extra, keyword stays null and the box stays empty until submitSearch
	 * reads the box.
	 */
	private void initKeyword() {
		keyword = getIntent().getStringExtra("keywords");
		if (!TextUtils.isEmpty(keyword)) {
			keywordsEt.setText(keyword);
			// Puts the cursor after the prefilled text.
			keywordsEt.setSelection(keyword.length());
		}
	}

	/**
	 * 初始化搜索条件
	 */
	private void initConditions(SearchCondition cond) {
		// Numeric ranges are turned back into the label text of the matching option, because
		// updateFilterButtons highlights by comparing names with button text; for example
		// seniority 20 to 999999 becomes "20年以上". A range no button carries leaves that group with
		// nothing highlighted.
		if (cond != null) {
			if (cond.minSeniority == 0 && cond.maxSeniority == 999999) {
				conditions.put(KEY_WORK_SENIORITY,
						new FilterOption("不限", cond.minSeniority, cond.maxSeniority));
			} else if (cond.maxSeniority == 999999) {
				// An open-ended range gets a "min年以上" label, the same text as that option's button.
				conditions.put(KEY_WORK_SENIORITY,
						new FilterOption(cond.minSeniority + "年以上", cond.minSeniority,
								cond.maxSeniority));
			} else {
				// For example min 6, max 10 gives "6-10年", the text of the matching seniority
				// button.
				conditions.put(KEY_WORK_SENIORITY,
						new FilterOption(cond.minSeniority + "-" + cond.maxSeniority + "年",
								cond.minSeniority, cond.maxSeniority));
			}
			// The free case (0 to 0) is tested first; then 0 to 999999 maps to "不限", 600 to 999999
			// to "600以上", and 100 to 300 to "100-300元".
			if (cond.minPrice == 0 && cond.maxPrice == 0) {
				conditions.put(KEY_PRICE, new FilterOption("免费", cond.minPrice, cond.maxPrice));
			} else if (cond.minPrice == 0 && cond.maxPrice == 999999) {
				conditions.put(KEY_PRICE, new FilterOption("不限", cond.minPrice, cond.maxPrice));
			} else if (cond.maxPrice == 999999) {
				conditions.put(KEY_PRICE, new FilterOption(cond.minPrice + "以上", cond.minPrice,
						cond.maxPrice));
			} else {
				conditions.put(KEY_PRICE,
						new FilterOption(cond.minPrice + "-" + cond.maxPrice + "元",
								cond.minPrice, cond.maxPrice));
			}
			// Industry is kept as a bare name; normalizeIndustry turns "不限" back into an empty
			// string when the request is built.
			if (TextUtils.isEmpty(cond.industry)) {
				conditions.put(KEY_INDUSTRY, new FilterOption("不限", 0, 0));
			} else {
				conditions.put(KEY_INDUSTRY, new FilterOption(cond.industry, 0, 0));
			}
			if (TextUtils.isEmpty(cond.topicType)) {
				conditions.put(KEY_TOPIC_TYPE, new FilterOption("不限", 0, 0));
			} else {
				// An option found in topicTypes carries its sub-type list, so the sub-type row can
				// be shown for it when the popup opens.
				conditions.put(KEY_TOPIC_TYPE, findTopicType(cond.topicType));
			}
			if (TextUtils.isEmpty(cond.subType)) {
				conditions.put(KEY_SUB_TYPE, new FilterOption("不限", 0, 0));
			} else {
				conditions.put(KEY_SUB_TYPE, new FilterOption(cond.subType, 0, 0));
			}
		} else {
			// Without an incoming condition every group starts at "不限"; only the names matter for
			// highlighting, while price and seniority keep the 0 to 999999 range the request
			// needs.
			conditions.put(KEY_TOPIC_TYPE, new FilterOption("不限", 0, 0));
			conditions.put(KEY_PRICE, new FilterOption("不限", 0, 999999));
			conditions.put(KEY_WORK_SENIORITY, new FilterOption("不限", 0, 999999));
			conditions.put(KEY_INDUSTRY, new FilterOption("不限", 0, 0));
			conditions.put(KEY_SUB_TYPE, new FilterOption("不限", 0, 0));
		}
	}

	/**
	 * Returns the topic-type option with this name, keeping its sub-type list.
	 */
	private FilterOption findTopicType(String name) {
		// Names are compared exactly; an unknown name falls back to a new option without sub
		// types, so the sub-type row stays hidden for it.
		for (FilterOption option : topicTypes) {
			if (option.name.equals(name)) {
				return option;
			}
		}
		return new FilterOption(name, 0, 0);
	}

	/**
	 * 初始化行业
	 */
	private void initIndustries() {
		// Only the names of these options are used; their 0 to 0 ranges are never read, since
		// requests send the industry name.
		industries.add(new FilterOption("不限", 0, 0));
		industries.add(new FilterOption("金融", 0, 0));
		industries.add(new FilterOption("管理咨询", 0, 0));
		industries.add(new FilterOption("审计/财务服务", 0, 0));
		industries.add(new FilterOption("互联网", 0, 0));
		industries.add(new FilterOption("快速消费品", 0, 0));
		industries.add(new FilterOption("医药/生物保健", 0, 0));
		industries.add(new FilterOption("奢侈品", 0, 0));
		industries.add(new FilterOption("自动化/仪器/医疗器械", 0, 0));
		industries.add(new FilterOption("通信/电子/IT", 0, 0));
		industries.add(new FilterOption("汽车及零售件", 0, 0));
		industries.add(new FilterOption("制造业", 0, 0));
		industries.add(new FilterOption("零售", 0, 0));
		industries.add(new FilterOption("耐用消费品", 0, 0));
		industries.add(new FilterOption("能源化工", 0, 0));
		industries.add(new FilterOption("贸易/物流", 0, 0));
		industries.add(new FilterOption("建筑/房地产", 0, 0));
		industries.add(new FilterOption("航空/航天", 0, 0));
		industries.add(new FilterOption("旅游", 0, 0));
		industries.add(new FilterOption("酒店餐饮", 0, 0));
		industries.add(new FilterOption("文化传媒", 0, 0));
		industries.add(new FilterOption("人力资源服务", 0, 0));
		industries.add(new FilterOption("教育", 0, 0));
		industries.add(new FilterOption("法律", 0, 0));
		industries.add(new FilterOption("政府/科研/非盈利", 0, 0));
		industries.add(new FilterOption("其他", 0, 0));
	}

	/**
	 * 初始化工作年限选择栏目
	 */
	private void initSeniorities() {
		// The min and max of the chosen option are sent as minWorkSeniority and maxWorkSeniority;
		// the code pairs 999999 with the "不限" and "以上" labels as the open upper bound.
		seniorities.add(new FilterOption("不限", 0, 999999));
		seniorities.add(new FilterOption("1-5年", 1, 5));
		seniorities.add(new FilterOption("6-10年", 6, 10));
		seniorities.add(new FilterOption("11-20年", 11, 20));
		seniorities.add(new FilterOption("20年以上", 20, 999999));
	}

	/**
	 * 初始化价格选择栏目
	 */
	private void initPrices() {
		// The chosen option's min and max are sent as topicMinPrice and topicMaxPrice; "免费" is the
		// 0 to 0 range.
		prices.add(new FilterOption("不限", 0, 999999));
		prices.add(new FilterOption("免费", 0, 0));
		prices.add(new FilterOption("0-100元", 0, 100));
		prices.add(new FilterOption("100-300元", 100, 300));
		prices.add(new FilterOption("300-600元", 300, 600));
		prices.add(new FilterOption("600以上", 600, 999999));
	}

	/**
	 * 初始化话题类型筛选
	 */
	private void initTopicTypes() {
		// Add order sets button order; options built with a list get a sub-type row when chosen,
		// the others hide it.
		topicTypes.add(new FilterOption("不限", 0, 999999));
		initCareers();
		topicTypes.add(new FilterOption("行业研究", 0, 0));
		initLife();
		initStartUp();
		initDeeps();
		initCoach();
		topicTypes.add(new FilterOption("行业对对碰", 0, 0));
	}

	/**
	 * 初始化教练
	 */
	private void initCoach() {
		// Each sub-type list starts with "不限", which getSubType sends as an empty string.
		List<String> list = new ArrayList<String>();
		list.add("不限");
		list.add("ACC");
		list.add("PCC");
		list.add("MCC");
		topicTypes.add(new FilterOption("教练", 0, 0, list));
	}

	/**
	 * 初始化深造
	 */
	private void initDeeps() {
		List<String> list = new ArrayList<String>();
		list.add("不限");
		list.add("MBA");
		list.add("MPA");
		list.add("JM");
		list.add("MPACC");
		list.add("MF");
		list.add("CFA");
		list.add("CPA");
		list.add("其他");
		topicTypes.add(new FilterOption("深造", 0, 0, list));
	}

	/**
	 * 初始化创业
	 */
	private void initStartUp() {
		List<String> list = new ArrayList<String>();
		list.add("不限");
		list.add("产品");
		list.add("融资");
		list.add("市场");
		list.add("管理");
		list.add("运营");
		list.add("其他");
		topicTypes.add(new FilterOption("创业", 0, 0, list));
	}

	/**
	 * 初始化生活
	 */
	private void initLife() {
		List<String> list = new ArrayList<String>();
		list.add("不限");
		list.add("投资理财");
		list.add("亲子关系");
		list.add("心理");
		list.add("其他");
		topicTypes.add(new FilterOption("生活", 0, 0, list));
	}

	/**
	 * 初始化职业发展筛选
	 */
	private void initCareers() {
		List<String> list = new ArrayList<String>();
		list.add("不限");
		list.add("职业规划");
		list.add("求职技巧");
		list.add("职业技能");
		list.add("职场心理");
		list.add("其他");
		topicTypes.add(new FilterOption("职业发展", 0, 0, list));
	}

	/**
	 * 请求服务器数据进行刷新
	 */
	private void searchTopics() {
		// Builds the first-page request (offset 0, page size 10) from the current conditions and
		// replaces the list and adapter with the result.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("keyword", keyword);
		map.put("offset", 0);
		map.put("ps", 10);
		String typeString = conditions.get(KEY_TOPIC_TYPE).name;
		// "不限" is sent as an empty string; for example choosing "创业" sends topicType "创业".
		map.put("topicType", "不限".equals(typeString) ? "" : typeString);
		int price1 = conditions.get(KEY_PRICE).min;
		int price2 = conditions.get(KEY_PRICE).max;
		int senority2 = conditions.get(KEY_WORK_SENIORITY).max;
		int senority1 = conditions.get(KEY_WORK_SENIORITY).min;
		String industry = conditions.get(KEY_INDUSTRY).name;
		map.put("topicMinPrice", price1);
		map.put("topicMaxPrice", price2);
		map.put("industry", normalizeIndustry(industry));
		map.put("minWorkSeniority", senority1);
		map.put("maxWorkSeniority", senority2);
		map.put("subType", getSubType());

		String apiName = "http://api.example/api/web/search/topics";
		TopicListParser parser = new TopicListParser();
		ApiRequest task = new ApiRequest(apiName, this, map, parser);
		// getDataFromServer comes from BaseActivity and reports through this callback.
		getDataFromServer(task, new DataCallback() {
			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(Object result) {
				SearchResultActivity.this.topics = (ArrayList<Topic>) result;
				adapter = new TopicAdapter(SearchResultActivity.this,
						SearchResultActivity.this.topics);
				((ListView) SearchResultActivity.this.listView
						.getRefreshableView()).setAdapter(adapter);
				// loading is cleared on both outcomes so a later pull-up can start a page load.
				loading = false;
			}

			@Override
			public void onFail(Object result) {
				loading = false;
			}
		});
	}

	/**
	 * A null, empty or "不限" industry is sent as an empty string; any other name is sent unchanged.
	 */
	private String normalizeIndustry(String industry) {
		return (TextUtils.isEmpty(industry) || "不限".equals(industry)) ? "" : industry;
	}

	/**
	 * 获得当前的话题小类，如果不限或者为空则返回空字符串
	 */
	private String getSubType() {
		// Same rule as normalizeIndustry, applied to the sub type held in conditions; for example
		// "融资" is sent as is and "不限" as "".
		return (!TextUtils.isEmpty(conditions.get(KEY_SUB_TYPE).name) && !"不限"
				.equals(conditions.get(KEY_SUB_TYPE).name)) ? conditions
				.get(KEY_SUB_TYPE).name : "";
	}

	/**
	 * 监听器初始化
	 */
	private void setupListeners() {
		// buildFilterView runs here, so the popup rows are built once, after filterGroups is
		// filled.
		listView.setOnItemClickListener(this);
		buildFilterView();
		setupPullToRefresh();
		searchFilterBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		keywordsEt.setOnEditorActionListener(this);
	}

	/**
	 * 初始化下拉刷新
	 */
	private void setupPullToRefresh() {
		// BOTH enables pull-down and pull-up; OnRefreshListener2 gives each direction its own
		// callback.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示

		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				submitRefresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// adapter is still null when the first search has not succeeded yet.
				if (adapter == null) {
					// Nothing is shown yet, so the first page is loaded again.
					submitRefresh();
				} else if (!loading) {
					// The flag is set before queueing, so pull-ups during a running page load are
					// ignored until MSG_LOAD_MORE clears it.
					loading = true;
					submitLoadMore();
				}
			}
		});
	}

	/**
	 * 加载新的数据，放在新的线程中执行
	 */
	protected void submitLoadMore() {
		// The task runs off the main thread and reports back through handler.
		manager.addTask(new LoadMoreTask());
	}

	/**
	 * 刷新数据，放在新的线程中执行
	 */
	protected void submitRefresh() {
		manager.addTask(new RefreshTask());
	}

	/**
	 * 构建筛选框视图
	 */
	private void buildFilterView() {
		// The popup content is inflated once here and reused by every showFilterPopup call. Each
		// group gets a row with its title and a FlowLayout of buttons tagged with the group name,
		// and conditionButtons maps each group name to its FlowLayout for highlighting.
		mView = View.inflate(this, R.layout.view_filter, null);
		filterLayout = (LinearLayout) mView.findViewById(R.id.ll_filter);
		Button comfirmBtn = (Button) mView.findViewById(R.id.bt_ok);
		comfirmBtn.setOnClickListener(this);
		for (FilterGroup filterGroup : filterGroups) {
			// 添加视图
			View vItem = View.inflate(this, R.layout.item_filters, null);
			TextView tvClassName = (TextView) vItem
					.findViewById(R.id.tv_className);
			FlowLayout fl = (FlowLayout) vItem.findViewById(R.id.fl_keyword);
			String className = filterGroup.name;
			tvClassName.setText(className);
			ArrayList<FilterOption> conditionKeys = filterGroup.options;
			fl.removeAllViews();
			for (final FilterOption conditionKey : conditionKeys) {
				Button bt = new Button(this);
				bt.setTag(className);// 给button打标记，记录所属的筛选分类
				bt.setText(conditionKey.name);
				FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
						FlowLayout.LayoutParams.WRAP_CONTENT,
						FlowLayout.LayoutParams.WRAP_CONTENT);
				lp.leftMargin = 15;
				lp.rightMargin = 15;
				lp.topMargin = 15;
				lp.bottomMargin = 15;
				bt.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The choice is kept in conditions at once but only searched when the
						// confirm button is pressed.
						// A different topic type clears the sub type chosen under the old one.
						if (KEY_TOPIC_TYPE.equals(v.getTag())
								&& !conditionKey.name.equals(conditions.get(KEY_TOPIC_TYPE).name)) {
							conditions.put(KEY_SUB_TYPE, new FilterOption("不限", 0, 0));
						}
						// The map stores the very option object from the list, so a chosen topic
						// type keeps its sub-type list.
						conditions.put((String) v.getTag(), conditionKey);
						updateFilterButtons();
					}
				});
				bt.setLayoutParams(lp);
				bt.setPadding(17, 7, 17, 7);
				fl.addView(bt);
			}

			filterLayout.addView(vItem);

			// The sub-type row is placed directly after the topic-type row and starts hidden until
			// a topic type with sub types is highlighted.
			if (KEY_TOPIC_TYPE.equalsIgnoreCase(className)) {
				View vSubItem = View.inflate(this, R.layout.item_filters, null);
				vSubItem.setBackgroundColor(Color.WHITE);
				TextView tvSubClassName = (TextView) vSubItem
						.findViewById(R.id.tv_className);
				tvSubClassName.setText("话题小类");
				FlowLayout flsub = (FlowLayout) vSubItem
						.findViewById(R.id.fl_keyword);
				vSubItem.setVisibility(View.GONE);
				filterLayout.addView(vSubItem);
				// This tag is how updateSubTypeVisibility finds the row with findViewWithTag.
				vSubItem.setTag("话题小类");
				conditionButtons.put("话题小类", flsub);
			}
			conditionButtons.put(className, fl);
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id: back closes the screen, the filter icon opens the popup and the
		// popup's confirm button runs the search.
		switch (v.getId()) {
		case R.id.ibt_back:
			finish();
			break;
		case R.id.bt_filter:
			showFilterPopup();
			break;
		case R.id.bt_ok:
			okFilter = true;
			/*
			 * 在筛选框点击确定的时候，开始执行后台的请求数据的方法。
			 */
			submitSearch();
			// popupWindow is set here, because bt_ok lives in mView, which is shown only through
			// the popup built by showFilterPopup.
			popupWindow.dismiss();
			break;
		default:
			break;
		}
	}

	@SuppressLint("ResourceAsColor")
	private void showFilterPopup() {
		okFilter = false;
		// A new window wraps the same mView each time, so the buttons and their state persist
		// between openings.
		popupWindow = new PopupWindow(mView, -1, -1, true);
		// 构建一个空的BitmapDrawable对象
		BitmapDrawable dw = new BitmapDrawable();
		// 设置PopupWindow的背景
		popupWindow.setBackgroundDrawable(dw);
		popupWindow
				.setOnDismissListener(new PopupWindow.OnDismissListener() {

					@Override
					public void onDismiss() {

					}

				});
		// Highlights are refreshed before showing, so the popup reflects what conditions holds
		// now, including choices made but not confirmed earlier.
		updateFilterButtons();
		popupWindow.showAsDropDown(headerView);
	}

	/**
	 * 重新设置筛选条件按钮的状态，将选中的设置高亮
	 */
	final void updateFilterButtons() {
		// For each group, the button whose text equals the chosen option's name gets the highlight
		// style and every other button is reset. The sub-type FlowLayout is also in the map; its
		// buttons carry no tag, so only topic-type matches rebuild the sub-type row.
		for (Map.Entry<String, FlowLayout> entry : conditionButtons.entrySet()) {
			String key = entry.getKey();
			FlowLayout vInnerGroup = entry.getValue();
			for (int i = 0; i < vInnerGroup.getChildCount(); i++) {
				Button childAt = (Button) vInnerGroup.getChildAt(i);
				String text = childAt.getText().toString().trim();
				if (conditions.get(key) != null
						&& conditions.get(key).name.equals(text)) {
					childAt.setTextColor(Color.parseColor("#fe4c4c"));
					childAt.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.round_back_blue));
					// Reaching a highlighted topic-type button shows or hides the sub-type row for
					// that choice.
					if (KEY_TOPIC_TYPE.equals((String) childAt.getTag())) {
						updateSubTypeVisibility(key);
					}
				} else {// 没有选中的，需要设置为不选中的样式
					childAt.setTextColor(Color.parseColor("#555555"));
					childAt.setBackgroundDrawable(null);
				}
			}
		}
	}

	/**
	 * 更新二级标签的显示
	 */
	private void updateSubTypeVisibility(String key) {
		// Called with KEY_TOPIC_TYPE, so scondition is the chosen topic type; without a sub-type
		// list the sub type is reset to "不限" so it is not sent with a type that has none.
		FilterOption scondition = conditions.get(key);
		View scroller = filterLayout.findViewWithTag("话题小类");
		if (scondition.subTypes != null) {
			fillSubTypeButtons(scondition.subTypes);
			scroller.setVisibility(View.VISIBLE);
		} else {
			// 将话题小类相关的项目设置为默认值
			conditions.put("话题小类", new FilterOption("不限", 0, 0));
			scroller.setVisibility(View.GONE);
		}
	}

	private void fillSubTypeButtons(List<String> subtypes) {
		// The sub-type buttons are rebuilt from scratch each time, so they always match the
		// current topic type's list.
		FlowLayout flexBox = conditionButtons.get("话题小类");
		flexBox.removeAllViews();
		for (int i = 0; i < subtypes.size(); i++) {
			Button btn1 = new Button(this);
			btn1.setText(subtypes.get(i));
			FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
					FlowLayout.LayoutParams.WRAP_CONTENT,
					FlowLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 15;
			params.rightMargin = 15;
			params.topMargin = 15;
			params.bottomMargin = 15;
			btn1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A sub-type choice is stored as a new option carrying the button's text,
					// which getSubType later reads.
					conditions.put("话题小类", new FilterOption(((Button) v).getText().toString()
							.trim(), 0, 0));
					highlightSubType();
				}
			});
			btn1.setLayoutParams(params);
			btn1.setPadding(17, 7, 17, 7);
			flexBox.addView(btn1);
		}
		conditionButtons.put("话题小类", flexBox);

		// Highlights the current sub type among the rebuilt buttons.
		highlightSubType();
	}

	/**
	 * 高亮当前选中的话题小类，其余恢复默认样式
	 */
	protected void highlightSubType() {
		// Matching here ignores case, unlike updateFilterButtons, and uses Colors.HIGHLIGHT for
		// the chosen button.
		FlowLayout subFlexbox = conditionButtons.get("话题小类");
		for (int i = 0; i < subFlexbox.getChildCount(); i++) {
			Button btn = (Button) subFlexbox.getChildAt(i);
			String subtype = conditions.get("话题小类").name;
			if (subtype
					.equalsIgnoreCase(btn.getText().toString().trim())) {
				btn.setTextColor(Colors.HIGHLIGHT);
				btn.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round_back_blue));
			} else {
				btn.setTextColor(Color.parseColor("#555555"));
				btn.setBackgroundDrawable(null);
			}
		}
	}

	/**
	 * 提交搜索请求
	 */
	private void submitSearch() {
		// The search uses whatever is in the box now, trimmed, not the keyword the screen was
		// opened with.
		keyword = keywordsEt.getText().toString().trim();
		if (TextUtils.isEmpty(keyword)) {
			keyword = "";
		}
		searchTopics();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning true consumes the action, so the search runs once and the editor does nothing
		// further.
		if ((actionId == 3)
				|| ((event != null) && (event.getKeyCode() == 66))) {
			submitSearch();
			return true;
		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		Intent intent = new Intent(this, TopicDetailActivity.class);
		// 列表带有刷新头部，位置需减一
		Topic topic = topics.get(pos - 1);
		// The topic id is passed as the intent action, with the "flag" extra set to "topic".
		intent.setAction(topic.id);
		intent.putExtra("flag", "topic");
		startActivity(intent);
	}

	/**
	 * Builds the same parameters as searchTopics except offset, which comes from the list's
	 * current size.
	 */
	class LoadMoreTask implements Runnable {

		@Override
		public void run() {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("keyword", keyword);
			// The offset is the refreshable view's adapter count less 2; for example a count of 12
			// requests from offset 10.
			map.put("offset",
					((ListView) listView.getRefreshableView()).getAdapter()
							.getCount() - 2);
			map.put("ps", 10);
			String type = conditions.get(KEY_TOPIC_TYPE).name;
			type = "不限".equals(type) ? "" : type;
			int price1 = conditions.get(KEY_PRICE).min;
			int price2 = conditions.get(KEY_PRICE).max;
			int senority2 = conditions.get(KEY_WORK_SENIORITY).max;
			int senority1 = conditions.get(KEY_WORK_SENIORITY).min;
			String industry = conditions.get(KEY_INDUSTRY).name;
			map.put("topicType", type);
			map.put("topicMinPrice", price1);
			map.put("topicMaxPrice", price2);
			map.put("subType", getSubType());
			map.put("maxWorkSeniority", senority2);
			map.put("minWorkSeniority", senority1);
			map.put("industry", normalizeIndustry(industry));

			String apiName = "http://api.example/api/web/search/topics";
			TopicListParser parser = new TopicListParser();
			ApiRequest task = new ApiRequest(apiName, SearchResultActivity.this, map, parser);
			// This runs on a worker thread from the task manager. Results go through the handler
			// so the list is touched only on the main thread. A null or ErrorResult response posts
			// an empty page, which ends the pull-up without adding topics.
			Object data = NetUtil.request(task, SearchResultActivity.this);

			if (data == null) {
				data = new ArrayList<Topic>();
			}

			if (data instanceof ErrorResult) {
				data = new ArrayList<Topic>();
			}

			// Posting to handler keeps the list and adapter changes on the main thread.
			Message msg = new Message();
			msg.what = MSG_LOAD_MORE;
			msg.obj = data;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Reloads the first page with the current conditions; without network, or on a null or
	 * ErrorResult response, it only ends the refresh animation and keeps the current list.
	 */
	class RefreshTask implements Runnable {

		@Override
		public void run() {
			if (NetUtil.isNetworkAvailable(SearchResultActivity.this)) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("keyword", keyword);
				map.put("offset", 0);
				map.put("ps", 10);
				String type = conditions.get(KEY_TOPIC_TYPE).name;
				type = "不限".equals(type) ? "" : type;
				int price1 = conditions.get(KEY_PRICE).min;
				int price2 = conditions.get(KEY_PRICE).max;
				int senority2 = conditions.get(KEY_WORK_SENIORITY).max;
				int senority1 = conditions.get(KEY_WORK_SENIORITY).min;
				String industry = conditions.get(KEY_INDUSTRY).name;
				map.put("topicType", type);
				map.put("topicMinPrice", price1);
				map.put("topicMaxPrice", price2);
				map.put("subType", getSubType());
				map.put("maxWorkSeniority", senority2);
				map.put("minWorkSeniority", senority1);
				map.put("industry", normalizeIndustry(industry));

				String apiName = "http://api.example/api/web/search/topics";
				TopicListParser parser = new TopicListParser();
				ApiRequest task = new ApiRequest(apiName, SearchResultActivity.this, map, parser);
				Object data = NetUtil.request(task, SearchResultActivity.this);

				if (data == null) {
					finishRefresh();
					return;
				}

				if (data instanceof ErrorResult) {
					finishRefresh();
					return;
				}

				Message msg = new Message();
				msg.what = MSG_REFRESH;
				msg.obj = data;
				handler.sendMessage(msg);
			} else {
				finishRefresh();
			}
		}

		/**
		 * Posting through handler makes onRefreshComplete run on the main thread, not on the
		 * worker running this task.
		 */
		private void finishRefresh() {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listView.onRefreshComplete();
				}
			});
		}
	}
}
