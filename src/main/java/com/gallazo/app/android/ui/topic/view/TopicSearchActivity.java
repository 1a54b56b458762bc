/*
 * Search entry screen. A query can be typed, picked from server-provided hot keywords, or picked
 * from past searches. Every search path ends in search(), which records the word in Realm with the
 * current time and opens TopicFilterListActivity with the keyword. The history list reads Realm
 * results sorted newest first and updates itself as records change. The Realm instance, the hot
 * keyword subscription and the adapter observer are opened in onCreate and released in onDestroy.
 */
package com.gallazo.app.android.ui.topic.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import rx.Subscription;
import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.TopicSearchActivityBinding;
import com.gallazo.app.android.network.api.MiscApi;
import com.gallazo.app.android.network.response.HotKeyWordsResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.topic.data.History;
import com.wefika.flowlayout.FlowLayout;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;
import io.realm.Sort;

public class TopicSearchActivity extends AbstractActivity implements TextWatcher {
    /**
     * Tracks whether the keyword field is empty. afterTextChanged keeps it current and
     * onEditorAction reads it.
     */
    private boolean empty = true;
    private TopicSearchActivityBinding binding;
    private Realm realm;
    private RecyclerView.AdapterDataObserver adapterDataObserver;
    private Subscription hotKeywordsSubscription;
    HistoryAdapter historyAdapter;

    /**
     * Each release is null-checked, because onCreate may not have reached that field's setup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hotKeywordsSubscription != null) {
            hotKeywordsSubscription.unsubscribe();
        }
        if (realm != null) {
            realm.close();
        }
        if (adapterDataObserver != null && historyAdapter != null) {
            historyAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindView(R.layout.topic_search_activity, false);
        RecyclerView historyList = find(R.id.search_hisotry);
        ViewCompat.setTransitionName(binding.inputKeyword, "kw_input");
        binding.inputKeyword.addTextChangedListener(this);
        // The margins are raw pixels, not dp.
        final FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(15, 5, 15, 5);
        // Hot keyword failures are only printed, which leaves the keyword area empty.
        hotKeywordsSubscription = ApiManager.createService(MiscApi.class).getHotKeywords()
                .subscribe(response -> addHotKeywords(layoutParams, response), Throwable::printStackTrace);
        binding.cancelButton.setOnClickListener(this::onBackClick);
        binding.inputKeyword.setOnEditorActionListener(this::onEditorAction);
        realm = Realm.getDefaultInstance();
        // Descending by updateTime, so the most recently searched word comes first.
        final RealmResults<History> historyResults = realm.where(History.class).findAll()
                .sort("updateTime", Sort.DESCENDING);
        historyList.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).size((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics())).color
                (0xffDDDDDD).build());
        // With autoUpdate on, the adapter refreshes by itself when History records are added,
        // touched or deleted.
        historyAdapter = new HistoryAdapter(this, historyResults, true);
        adapterDataObserver = new HistoryDataObserver(this);
        historyAdapter.registerAdapterDataObserver(adapterDataObserver);
        historyList.setAdapter(historyAdapter);
        // Called once by hand so the observer sees the initial data before any change arrives.
        adapterDataObserver.onChanged();
        RxView.clicks(find(R.id.btn_clean_history)).subscribe(this::clearHistory);
    }

    /**
     * Must run inside a write transaction. A word already present is not duplicated; only its time
     * is refreshed, which moves it to the top of the list.
     */
    static void saveHistory(String keyword, Realm realm) {
        History history = realm.where(History.class).equalTo("word", keyword).findFirst();
        if (history == null) {
            history = realm.createObject(History.class);
            history.setWord(keyword);
        }
        history.setUpdateTime(System.currentTimeMillis());
    }

    /**
     * Adds one clickable TextView per keyword, all sharing the same layout params.
     */
    final void addHotKeywords(final FlowLayout.LayoutParams layoutParams, HotKeyWordsResponse response) {
        for (String word : response.getKeywords()) {
            TextView hotItem = new TextView(this);
            hotItem.setText(word);
            hotItem.setBackgroundResource(R.drawable.hot_keyword_item_bg);
            hotItem.setOnClickListener(this::fillKeywordAndSearch);
            binding.hotWordLayout.addView(hotItem, layoutParams);
        }
    }

    final void fillKeywordAndSearch(View view) {
        binding.inputKeyword.getText().clear();
        binding.inputKeyword.getText().append(((TextView) view).getText());
        search();
    }

    final void onBackClick(View v) {
        ActivityCompat.finishAfterTransition(TopicSearchActivity.this);
    }

    /**
     * For the search action, an empty field shows a prompt and returns true to consume the action.
     * Otherwise it searches and returns false.
     */
    final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (empty) {
                toast("请输入关键词");
                return true;
            }
            search();
        }
        return false;
    }

    /**
     * Deletes every History record in one transaction, and the auto-updating adapter then empties
     * the list.
     */
    final void clearHistory(Void aVoid) {
        realm.beginTransaction();
        realm.where(History.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * The history is saved before the next screen is started. The keyword field is handed over as
     * the shared element named "kw".
     */
    private void search() {
        String keyword = binding.inputKeyword.getText().toString();
        realm.executeTransaction(transactionRealm -> saveHistory(keyword, transactionRealm));

        ActivityCompat.startActivity((TopicSearchActivity.this), new Intent((TopicSearchActivity.this), TopicFilterListActivity.class)
                .putExtra(TopicFilterListActivity.EXTRA_KW, keyword)
                .putExtra(TopicFilterListActivity.EXTRA_SHOW_SEARCH_BAR, true),
                ActivityOptionsCompat.makeSceneTransitionAnimation(TopicSearchActivity.this, binding.inputKeyword, "kw").toBundle());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        empty = TextUtils.isEmpty(s);
    }

    /**
     * Binds each History in the Realm collection to a row showing its word.
     */
    public static class HistoryAdapter extends RealmRecyclerViewAdapter<History, ItemViewHolder> {

        private final TopicSearchActivity activity;

        public HistoryAdapter(
                @NonNull TopicSearchActivity context,
                @Nullable OrderedRealmCollection<History> data,
                boolean autoUpdate) {
            super(context, data, autoUpdate);
            this.activity = context;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(activity, LayoutInflater.from(context).inflate(R.layout.topic_search_history_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int postion) {
            String prompt = ((History) getItem(postion)).getWord();
            holder.wordView.setText(prompt);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView wordView;

        /**
         * Tapping a row's word fills the field and searches, like a hot keyword.
         */
        public ItemViewHolder(TopicSearchActivity activity, View itemView) {
            super(itemView);
            wordView = (TextView) itemView.findViewById(R.id.text);
            wordView.setOnClickListener(view -> onWordClick(activity, view));
        }

        /**
         * Reaches into the activity's binding and search(), which is possible because this is a
         * nested class of the activity.
         */
        static void onWordClick(TopicSearchActivity activity, View view) {
            activity.binding.inputKeyword.getText().clear();
            activity.binding.inputKeyword.getText().append(((TextView) view).getText());
            activity.search();

        }
    }
}
