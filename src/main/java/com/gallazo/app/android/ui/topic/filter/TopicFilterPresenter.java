/*
 * Runs a topic list with four filter buttons whose option lists open in an overlay panel. The
 * chosen filters live in string fields. loadTopics copies them and offset into one shared request
 * and queries the API. showTopics refills the option lists from the response's aggregations and
 * replaces or appends the rows. RefreshListener and the selection handlers change offset before
 * reloading, while the two animator listeners toggle the panel and write back to binding and
 * selectedButtonId.
 */
package com.gallazo.app.android.ui.topic.filter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java8.util.stream.StreamSupport;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.TopicActivityListBinding;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.model.TopicState;
import com.gallazo.app.android.network.request.TopicFilterListRequest;
import com.gallazo.app.android.network.response.TopicListResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.topic.adapter.ProvinceAdapter;
import com.gallazo.app.android.ui.topic.adapter.TextAdapter;
import com.gallazo.app.android.ui.topic.adapter.TopicAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TopicFilterPresenter extends ErrorHandlingPresenter implements BaseListAdapter.OnIntentClickListener {

    /**
     * Package-private so the animator listeners can reach popView.
     */
    final TopicActivityListBinding binding;

    private TopicAdapter adapter;

    /**
     * Id of the filter button whose panel is open, or -1 when none is.
     */
    int selectedButtonId = -1;

    /**
     * Refilled by showTopics with the 不限 entry at index 0; the selection handlers read the chosen
     * value back by position.
     */
    private List<String> jobFunctions = new ArrayList<>();
    private List<String> industries = new ArrayList<>();

    private final List<TopicListResponse.Province> provinces;

    /**
     * sortBy is "", "-price" or "price", matching rows 0, 1 and 2 of the sort panel.
     */
    private String sortBy = "";
    private String industry = "不限";
    private String jobFunction = "不限";
    private String location = "不限";
    private String city = "不限";


    private ProvinceAdapter provinceAdapter;
    private RecyclerView provinceList;

    private RecyclerView cityList;
    private TextAdapter cityAdapter;

    private final TopicFilterListRequest request;

    private final TopicApi topicApi;

    /**
     * Index of the first topic to request; 0 makes the results replace the list and anything else
     * appends them, so every filter change resets it to 0.
     */
    int offset = 0;

    public TopicFilterPresenter(AbstractActivity activity, TopicFilterListRequest request, ErrorHandlingPresenter.ActivityNavigator navigator, TopicActivityListBinding binding) {
        super(activity, navigator);
        topicApi = ApiManager.createService(TopicApi.class);
        this.binding = binding;
        this.provinces = new ArrayList<>();
        this.request = request;

        binding.refreshLayout.setRefreshLayoutController(new RefreshController(this));
        binding.refreshLayout.setRefreshLayoutListener(new RefreshListener(this));
    }

    /**
     * Intentionally empty; nothing is released at teardown.
     */
    @Override
    public void release() {
    }

    /**
     * First load of the screen: the first page with the filters the screen was opened with.
     */
    public void start() {
        offset = 0;
        loadTopics();
    }

    /**
     * Called when the screen goes away: stops a running panel fade so its listener no longer
     * touches the views.
     */
    public void destroy() {
        binding.popView.animate().cancel();
    }

    /**
     * The shared request is rebuilt on each call: its lists are cleared first so values from an
     * earlier call don't pile up. The location is sent as province and city joined by an
     * underscore, so province P with city C gives "P_C" and the defaults give "不限_不限".
     */
    public void loadTopics() {
        request.setFrom(offset);
        request.getIndustries().clear();
        request.getJobFunctions().clear();
        request.getLocations().clear();
        request.getSortBy().clear();
        request.addIndustries(industry);
        request.addJobFunctions(jobFunction);
        request.addLocation(location + "_" + city);
        request.addSortBy(sortBy);
        activity.showProgress();
        // bindActivity ties the subscription to the activity lifecycle, so these callbacks stop
        // once the activity reaches its matching end event.
        topicApi.queryTopics(request).compose(com.trello.rxlifecycle.RxLifecycle.<TopicListResponse>bindActivity(activity.lifecycle()))
                .subscribe(response -> showTopics(response),
                        error -> onLoadError(error));
    }

    private void showTopics(TopicListResponse response) {
        activity.hideProgress();
        // Both pull states are finished whichever gesture started the load.
        binding.refreshLayout.finishPullLoad();
        binding.refreshLayout.finishPullRefresh();
        //过滤条件
        TopicListResponse.TopicsAggs topicsAggs = response.getTopicsAggs();
        // The placeholder province carries a single 不限 city, so choosing it sends "不限_不限".
        this.jobFunctions.clear();
        this.industries.clear();
        this.provinces.clear();
        this.jobFunctions.addAll(topicsAggs.getJobFunction());
        this.industries.addAll(topicsAggs.getIndustry());
        this.provinces.addAll(topicsAggs.getLocations());
        TopicListResponse.Province province = new TopicListResponse.Province();
        province.setName("不限");
        province.setCities(new ArrayList<>(Collections.singleton("不限")));
        this.provinces.add(0, province);
        this.jobFunctions.add(0, "不限");
        this.industries.add(0, "不限");
        //列表
        final List<TopicAdapter.Item> items = StreamSupport.stream(response.getTopics()).filter(TopicFilterPresenter::isNormal)
                .<TopicAdapter.Item>map(TopicAdapter.TopicItem::new).collect(java8.util.stream.Collectors.toList());
        if (offset == 0) {
            adapter.replaceItems(items);
        } else {
            adapter.appendItems(items);
        }
    }

    private static boolean isNormal(Topic topic) {
        return topic.getStatus() == TopicState.Normal;
    }

    /**
     * Same cleanup as showTopics after the base presenter handles the error; the list and offset
     * are left as they were.
     */
    private void onLoadError(Throwable e) {
        handleError(e);
        activity.hideProgress();
        binding.refreshLayout.finishPullLoad();
        binding.refreshLayout.finishPullRefresh();
    }

    /**
     * The panel only fades when no button is selected or the same one is clicked again: visible
     * fades to alpha 0 and then goes GONE, hidden becomes visible and fades to 1. A different
     * button while one is open skips the animation and just swaps the content. The id is then
     * stored even on the hide path; HideAnimatorListener resets it to -1 when that fade ends.
     */
    public void onFilterClick(View view) {
        RadioButton clickedView = (RadioButton) view;
        int id = clickedView.getId();

        if (selectedButtonId == -1 || selectedButtonId == id) {
            if (binding.popView.getVisibility() == View.VISIBLE) {
                binding.popView.animate().alpha(0).setListener(new HideAnimatorListener(this, clickedView)).start();
            } else {
                binding.popView.animate().alpha(1).setListener(new ShowAnimatorListener(this, clickedView)).start();
            }
        }
        this.selectedButtonId = view.getId();
        binding.filterGroup.check(-1);

        showFilterPanel(clickedView);
    }


    /**
     * The list and adapter are kept in fields so onProvinceSelected can move the highlight.
     */
    private RecyclerView createProvinceList(RadioButton clickedView) {
        this.provinceList = new RecyclerView(clickedView.getContext());
        provinceList.setLayoutManager(new LinearLayoutManager(clickedView.getContext()));
        provinceList.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(clickedView.getContext())
                .color(0xffeeeeee).size(2).build());
        this.provinceAdapter = new ProvinceAdapter(
                clickedView.getContext(),
                provinces,
                location,
                (v, i, p) -> onProvinceSelected(v, (TopicListResponse.Province) i, p));
        provinceList.setAdapter(provinceAdapter);
        return provinceList;
    }

    /**
     * The name is read from provinces by position. Picking a province only swaps the city list and
     * the highlight; no load runs until a city is chosen. city resets only for the 不限 province.
     * cityAdapter already exists because showFilterPanel builds the city list right after this
     * one.
     */
    private void onProvinceSelected(View view, TopicListResponse.Province item, int pos) {
        this.location = provinces.get(pos).getName();

        if (this.location.equals("不限")) {
            this.city = "不限";
        }
        this.cityAdapter.replaceItems(item.getCities());
        this.provinceAdapter.setSelectedIndex(pos);
        this.provinceAdapter.notifyDataSetChanged();
    }

    private RecyclerView createCityList(RadioButton clickedView, ArrayList<String> cities) {
        this.cityList = new RecyclerView(clickedView.getContext());
        cityList.setLayoutManager(new LinearLayoutManager(clickedView.getContext()));
        cityList.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(clickedView.getContext())
                .color(0xffeeeeee).size(2).build());
        this.cityAdapter = new TextAdapter(
                clickedView.getContext(),
                cities,
                city,
                (v, i, p) -> onCitySelected(clickedView, v, (String) i, p));
        cityList.setAdapter(this.cityAdapter);
        return cityList;
    }

    /**
     * performClick clicks the same filter button again; when that reaches onFilterClick, its id
     * equals selectedButtonId, so the open panel fades out while the new query starts.
     */
    final void onCitySelected(RadioButton clickedView, View view, String item, int pos) {
        this.city = (String) this.cityAdapter.getItem(pos);
        offset = 0;
        clickedView.performClick();
        loadTopics();
    }

    /**
     * The panel content is rebuilt on every filter click. The touch listener fires on presses the
     * child lists don't take, so tapping empty panel space re-clicks the button and closes it.
     */
    private void showFilterPanel(RadioButton clickedView) {
        binding.popView.removeAllViews();
        binding.popView.setOnTouchListener((v, event) -> onButtonTouch(clickedView, v, event));
        Context context = clickedView.getContext();

        if (clickedView == binding.locationRadio) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            linearLayout.addView(createProvinceList(clickedView), lp);
            // Starts from index 0, the placeholder province after a response, and switches to the
            // province named by location; provinces needs at least one entry here.
            ArrayList<String> cities = provinces.get(0).getCities();

            for (TopicListResponse.Province p : provinces) {
                if (p.getName().equals(this.location)) {
                    cities = p.getCities();
                    break;
                }
            }

            linearLayout.addView(createCityList(clickedView, cities), lp);
            binding.popView.addView(linearLayout,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return;
        }
        RecyclerView recyclerView = new RecyclerView(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context).color(0xffeeeeee).size(2).build());

        if (clickedView == binding.industryRadio) {
            recyclerView.setAdapter(new TextAdapter(
                    context,
                    industries, industry, (v, i, p) -> onIndustrySelected(clickedView, v, (String) i, p)));
        } else if (clickedView == binding.jobFunctionRadio) {
            recyclerView.setAdapter(new TextAdapter(
                    context,
                    jobFunctions, jobFunction, (v, i, p) -> onJobFunctionSelected(clickedView, v, (String) i, p)));
        } else if (clickedView == binding.priceRadio) {
            // Inverse of onSortSelected, ignoring case: "" gives 0, "-price" 1, "price" 2. The
            // string array's row order must match.
            int selectedIndex = 0;
            if (!TextUtils.isEmpty(sortBy)) {
                if (sortBy.equalsIgnoreCase("-price")) {
                    selectedIndex = 1;
                } else if (sortBy.equalsIgnoreCase("price")) {
                    selectedIndex = 2;
                }
            }
            recyclerView.setAdapter(new TextAdapter(
                    context,
                    Arrays.asList(activity.getResources().getStringArray(R.array.topic_list_sort_price)),
                    selectedIndex,
                    (v, i, p) -> onSortSelected(clickedView, v, (String) i, p)));
        }

        binding.popView.addView(recyclerView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns false so the touch is not consumed.
     */
    static boolean onButtonTouch(RadioButton clickedView, View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            clickedView.performClick();
        }
        return false;
    }

    /**
     * pos must index the same industries list the adapter shows.
     */
    final void onIndustrySelected(RadioButton clickedView, View view, String item, int pos) {
        this.industry = industries.get(pos);
        offset = 0;
        clickedView.performClick();
        loadTopics();
    }

    final void onJobFunctionSelected(RadioButton clickedView, View view, String item, int pos) {
        this.jobFunction = jobFunctions.get(pos);
        offset = 0;
        clickedView.performClick();
        loadTopics();
    }


    /**
     * A pos outside 0 to 2 leaves sortBy unchanged, but the list still reloads from offset 0.
     */
    final void onSortSelected(RadioButton clickedView, View view, String data, int pos) {
        offset = 0;
        switch (pos) {
            case 0:
                this.sortBy = "";
                break;
            case 1:
                this.sortBy = "-price";
                break;
            case 2:
                this.sortBy = "price";
                break;
        }
        clickedView.performClick();
        loadTopics();
    }

    /**
     * Must run before any response is shown, since showTopics writes straight to this adapter.
     */
    public RecyclerView.Adapter createAdapter() {
        this.adapter = new TopicAdapter(activity, new ArrayList<>(), this);
        return adapter;
    }

    /**
     * Starts the intent the topic adapter built for the clicked row.
     */
    @Override
    public void onClick(View view, Intent intent, BaseListAdapter.ClickableViewHolder holder) {
        startActivity(intent);
    }

}
