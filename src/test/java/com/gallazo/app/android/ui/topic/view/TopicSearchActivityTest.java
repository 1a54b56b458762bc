/*
 * Three tests on topic search. Clicking the first of the five hot words opens the filtered list
 * with that keyword and adds one history row. The filtered list shows as many topics as a direct
 * backend query with the same keyword and page, and clearing the history hides the history area
 * again. After a load-more, choosing the price sort must restart the list from its first row in
 * the backend's price order. An empty keyword shows a toast and starts nothing.
 */
package com.gallazo.app.android.ui.topic.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.main.MainTestSupport;
import com.gallazo.app.android.ui.topic.adapter.TopicAdapter;
import com.wefika.flowlayout.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search from the home search box, the filtered list it opens, and the empty keyword. */
@RunWith(RobolectricTestRunner.class)
public class TopicSearchActivityTest {

    @Before
    public void setUp() {
        MainTestSupport.reset();
    }

    @Test
    public void hotWordSearchKeepsHistoryAndListsMatchingTopics() throws Exception {
        TopicSearchActivity search = Robolectric.buildActivity(TopicSearchActivity.class).setup().get();
        FlowLayout hot = (FlowLayout) search.findViewById(R.id.hot_word);
        MainTestSupport.waitFor(() -> hot.getChildCount() == 5);
        // The history area is hidden before any search.
        assertEquals(View.GONE, search.findViewById(R.id.search_list_container).getVisibility());

        hot.getChildAt(0).performClick();  // "面试"
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals("面试", list.getStringExtra(TopicFilterListActivity.EXTRA_KW));
        // After one search, the history holds exactly one entry and is shown.
        MainTestSupport.waitFor(() -> MainTestSupport.count(search.findViewById(R.id.search_list_container)) == 1
                && search.findViewById(R.id.search_list_container).getVisibility() == View.VISIBLE);


        TopicFilterListActivity filtered = Robolectric.buildActivity(TopicFilterListActivity.class, list).setup().get();
        MainTestSupport.waitFor(() -> MainTestSupport.count(filtered.getWindow().getDecorView()) > 0);
        TopicAdapter adapter = (TopicAdapter) MainTestSupport.list(filtered.getWindow().getDecorView()).getAdapter();
        // The same query as the list's first page, from 0 with size 10. If the backend returns 7
        // topics, the adapter must hold 7 items.
        int expected = MainTestSupport.call("POST", "topics/query", "{\"keyword\":\"面试\",\"from\":0,\"size\":10}", null)
                .getAsJsonArray("topics").size();
        assertEquals(expected, adapter.getItemCount());

        search.findViewById(R.id.btn_clean_history).performClick();
        MainTestSupport.waitFor(() -> search.findViewById(R.id.search_list_container).getVisibility() == View.GONE);
    }

    @Test
    public void sortAfterLoadMoreListsFromTheFirstRow() throws Exception {
        Intent intent = new Intent().putExtra(TopicFilterListActivity.EXTRA_KW, "面试");
        TopicFilterListActivity filtered = Robolectric.buildActivity(TopicFilterListActivity.class, intent).setup().visible().get();
        View root = filtered.getWindow().getDecorView();
        MainTestSupport.waitFor(() -> MainTestSupport.count(root) > 1);
        com.xlf.nrl.NsRefreshLayout pull = (com.xlf.nrl.NsRefreshLayout) filtered.findViewById(R.id.refresh_layout);
        ((com.xlf.nrl.NsRefreshLayout.NsRefreshLayoutListener) org.robolectric.util.ReflectionHelpers.getField(pull, "listener")).onLoadMore();
        com.gallazo.app.android.ui.user.UserTestSupport.settle();

        android.view.ViewGroup group = (android.view.ViewGroup) filtered.findViewById(R.id.filter_container);
        group.getChildAt(1).performClick();  // the price sort
        // Waits until the sort popup shows its three options.
        MainTestSupport.waitFor(() -> MainTestSupport.count(filtered.findViewById(R.id.pop)) == 3);
        android.support.v7.widget.RecyclerView sorts = MainTestSupport.list(filtered.findViewById(R.id.pop));
        // Measure specs of 0 mean UNSPECIFIED. The popup list is then laid out at 480 by 800 so
        // its option rows exist.
        sorts.measure(0, 0);
        sorts.layout(0, 0, 480, 800);
        sorts.getChildAt(2).findViewById(R.id.tv).performClick();  // 价格从低到高

        // The first page sorted by price. Matching both the count and the first id shows the list
        // was replaced from row 0, not appended after the loaded-more rows.
        com.google.gson.JsonArray sorted = MainTestSupport.call("POST", "topics/query",
                "{\"keyword\":\"面试\",\"from\":0,\"size\":10,\"sortBy\":[\"price\"]}", null).getAsJsonArray("topics");
        TopicAdapter adapter = (TopicAdapter) MainTestSupport.list(root).getAdapter();
        MainTestSupport.waitFor(() -> adapter.getItemCount() == sorted.size()
                && ((Topic) adapter.getItem(0).getItem()).getId().equals(sorted.get(0).getAsJsonObject().get("id").getAsString()));
    }

    @Test
    public void emptyKeywordIsRefused() {
        TopicSearchActivity search = Robolectric.buildActivity(TopicSearchActivity.class).setup().get();
        EditText input = (EditText) search.findViewById(R.id.input_kw);
        // Triggers the search action while the keyword field is empty.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        // A null next activity means the refused search opened no screen.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
