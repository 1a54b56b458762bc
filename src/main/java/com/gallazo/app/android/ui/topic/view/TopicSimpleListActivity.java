/*
 * Shows a pull-to-refresh list of topics in one of two modes chosen by the launching intent.
 * Without both a selection id and an image, it lists promoted topics under a fixed title. With
 * both, it first loads the selection, builds a banner header from it and then pages through that
 * selection's topics. refresh() picks the mode by whether header is set; onRefresh resets the
 * offset to 0 and onLoadMore moves it forward by 10. Every response keeps only topics whose status
 * is Normal.
 */
package com.gallazo.app.android.ui.topic.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java8.util.stream.StreamSupport;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.api.MiscApi;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.model.TopicState;
import com.gallazo.app.android.network.response.SelectionResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.topic.adapter.TopicAdapter;
import com.xlf.nrl.NsRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TopicSimpleListActivity extends AbstractActivity
    implements BaseListAdapter.OnIntentClickListener, NsRefreshLayout.NsRefreshLayoutListener {

  /**
   * The selection id and image must both be non-empty to use selection mode; width and height are
   * optional banner sizes.
   */
  public static final String EXTRA_SELECTION_ID = "_selection_id";
  public static final String EXTRA_SELECTION_IMG = "_selection_img";
  public static final String EXTRA_WIDTH = "_selection_width";
  public static final String EXTRA_HEIGHT = "_selection_height";

  /**
   * This is non-null only after onSelectionLoaded, and refresh() uses it to choose between the
   * selection list and the promoted list.
   */
  private TopicAdapter.BannerInfo header;
  private RecyclerView mList;
  /**
   * In selection mode this stays null until the selection result arrives, which the pull handlers
   * check before requesting.
   */
  private TopicAdapter adapter;
  private NsRefreshLayout refreshLayout;
  /**
   * Offset of the next request; 0 marks a first page, whose result replaces the list instead of
   * adding to it.
   */
  private int from = 0;
  private String topicId;
  private boolean onlyTopic = true;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.topic_selection_list_activity);
    mList = (RecyclerView) find(R.id.list);
    refreshLayout = (NsRefreshLayout) find(R.id.refresh_layout);
    refreshLayout.setRefreshLayoutListener(this);
    // The divider height is 1dp converted to pixels and truncated; for example, at density 3.0
    // applyDimension gives 3.0, so the divider is 3 px.
    mList.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).color(0)
        .size((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
            getResources().getDisplayMetrics())).build());
    final String selectionId = getIntent().getStringExtra(EXTRA_SELECTION_ID);
    final String selectionImg = getIntent().getStringExtra(EXTRA_SELECTION_IMG);
    // TextUtils.isEmpty treats null and empty alike, so a missing extra sends the screen down the
    // promoted path.
    if (TextUtils.isEmpty(selectionId) || TextUtils.isEmpty(selectionImg)) {
      onlyTopic = true;
      adapter = new TopicAdapter(this, new ArrayList<>(), this);
      mList.setAdapter(adapter);
      setTitle("限时优惠");
      refresh();
    } else {
      // In selection mode no adapter is set here; until the result is handled the adapter stays
      // null, and this activity is passed as the error handler.
      ApiManager.createService(MiscApi.class)
          .getTopicSelection(selectionId)
          .subscribe(SelectionCallback.create(this, selectionImg, selectionId), this);
    }
  }

  /**
   * Switches the screen into selection mode by creating header. The banner takes the selection
   * title, the image extra and the selection description, then a fresh adapter is set and the
   * first page is loaded.
   */
  final void onSelectionLoaded(String img, String selectionId, SelectionResponse response) {
    onlyTopic = false;
    setTitle(response.getSelection().getTitle());
    header = new TopicAdapter.BannerInfo();
    header.setSubtitle(response.getSelection().getTitle());
    header.setTitle(img);
    header.setUrl(response.getSelection().getDesc());
    // -1 is the default for an absent extra, so the banner's size is overridden only when the
    // launcher supplied one.
    final int width = getIntent().getIntExtra(EXTRA_WIDTH, -1);
    final int height = getIntent().getIntExtra(EXTRA_HEIGHT, -1);
    if (width != -1) {
      header.setWidth(width);
    }
    if (height != -1) {
      header.setHeight(height);
    }
    adapter = new TopicAdapter(this, new ArrayList<>(), this);
    mList.setAdapter(adapter);
    // Kept so later pages of listCollectionTopics use the same selection id.
    topicId = selectionId;
    refresh();
  }

  private void refresh() {
    // With a selection header, page through that selection's topics; otherwise the promoted ones.
    if (header != null) {
      showProgress();
      ApiManager.createService(TopicApi.class)
          .listCollectionTopics(topicId, from, 10)
          .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(lifecycle()))
          .subscribe(response -> {
            hideProgress();
            // On the first page the banner is inserted at index 0 after filtering, so it stays the
            // top row; for example, 7 returned topics with 5 Normal give 6 rows.
            if (from == 0) {
              refreshLayout.finishPullRefresh();
              final List items = StreamSupport.stream(response.getTopics())
                  .filter((Topic topic) -> topic.getStatus() == TopicState.Normal)
                  .map(TopicItemMapper.getInstance())
                  .collect(java8.util.stream.Collectors.toList());
              items.add(0, new TopicAdapter.BannerItem(header));
              adapter.replaceItems(items);
            } else {
              // Later pages are mapped with a different mapper, get no banner and are appended
              // after the existing rows.
              refreshLayout.finishPullLoad();
              final List items = StreamSupport.stream(response.getTopics())
                  .filter((Topic topic) -> topic.getStatus() == TopicState.Normal)
                  .map(TopicWrapMapper.getInstance())
                  .collect(java8.util.stream.Collectors.toList());
              adapter.appendItems(items);
            }
          }, throwable -> {
            // Both indicators are closed because either gesture may have started this request,
            // then the error goes to the activity's own call.
            refreshLayout.finishPullRefresh();
            refreshLayout.finishPullLoad();
            hideProgress();
            call(throwable);
          });
    } else {
      showProgress();
      ApiManager.createService(TopicApi.class)
          .listPromotedTopics()
          .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(lifecycle()))
          .subscribe(response -> {
            hideProgress();
            if (from == 0) {
              refreshLayout.finishPullRefresh();
              final List items =
                  StreamSupport.stream(response.getTopics()).filter((Topic topic) -> topic.getStatus() == TopicState.Normal)
                      .map((Topic topic) -> new TopicAdapter.TopicItem(topic)).collect(java8.util.stream.Collectors.toList());
              adapter.replaceItems(items);
            } else {
              refreshLayout.finishPullLoad();
              final List items =
                  StreamSupport.stream(response.getTopics()).filter((Topic topic) -> topic.getStatus() == TopicState.Normal)
                      .map((Topic topic) -> new TopicAdapter.TopicItem(topic))
                      .collect(java8.util.stream.Collectors.toList());
              adapter.replaceItems(items);
            }
          }, throwable -> {
            refreshLayout.finishPullRefresh();
            refreshLayout.finishPullLoad();
            hideProgress();
            call(throwable);
          });
    }
  }

  @Override public void onClick(View view, Intent intent, BaseListAdapter.ClickableViewHolder viewHolder) {
    // The adapter supplies the intent, so the activity only starts it.
    startActivity(intent);
  }

  @Override public void onRefresh() {
    // While the selection is still loading there is nothing to refresh, so the gesture is simply
    // ended.
    if (adapter == null) {
      refreshLayout.finishPullRefresh();
      return;
    }
    from = 0;
    refresh();
  }

  @Override public void onLoadMore() {
    // Same guard as onRefresh, so the offset is not advanced before the list exists.
    if (adapter == null) {
      refreshLayout.finishPullLoad();
      return;
    }
    from += 10;
    // The offset moves by the page size; for example, after two load-mores from is 20, and the
    // next collection request passes 20 with size 10.
    refresh();
  }
}
