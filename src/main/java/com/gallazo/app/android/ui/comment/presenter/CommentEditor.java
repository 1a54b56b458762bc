/*
 * Drives the comment-writing screen for one order. It requests the rating options, the topic title
 * and a set of tags, renders them into the binding's containers, and records ratings, tag choices
 * and text before sending them as one comment request. Each network reply comes back through a
 * small subscriber class that calls the package-private methods here, so tagItems and the views
 * change from those callbacks. The submit button follows canSubmit, which is checked again
 * whenever a rating or the content changes.
 */
package com.gallazo.app.android.ui.comment.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.Comment2Binding;
import com.gallazo.app.android.network.api.CommentApi;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.network.request.CommentRequest;
import com.gallazo.app.android.network.response.AdvisorTagResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.comment.view.activity.CommentActivity;
import com.gallazo.app.android.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for tag chips and the change listener for each option's RatingBar;
 * under a CommentActivity it is also the submit listener.
 */
public class CommentEditor extends ErrorHandlingPresenter implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, CommentActivity.OnSubmitListener {
    /**
     * Checked by hasMaxSelectedTags; the toast text in onClick states the same limit as a literal.
     */
    private static final int MAX_SELECTED_TAGS = 3;
    public ObservableField<String> topicTitle = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    /**
     * Rating per option, keyed by the option's index taken from each RatingBar's tag; a key exists
     * only after that bar has reported a change.
     */
    private SparseArray<Float> scores = new SparseArray<>();
    /**
     * Chips in display order, with the add-tag chip kept as the last entry.
     */
    private List<TagItem> tagItems = new ArrayList<>();
    /**
     * Option labels set by OptionsSubscriber; while this is null, canSubmit returns false.
     */
    List<String> options;

    private String advisorId;
    private String orderId;

    private Comment2Binding binding;
    private TextView submitButton;
    private AlertDialog tagDialog;


    /**
     * Requests start here, but their callbacks insert before the last tag entry, which
     * addAddButton supplies as the constructor's final step.
     */
    public CommentEditor(AbstractActivity activity, Order order, Comment2Binding binding, TextView submitButton) {
        super(activity);
        if (activity instanceof CommentActivity) {
            ((CommentActivity) activity).setListener(this);
        }
        this.binding = binding;
        this.submitButton = submitButton;
        this.advisorId = order.getAdvisorId();
        this.orderId = order.getId();

        disableSubmit();
        observeContent();
        loadOptionsAndTopic();
        createTagDialog();
        loadAdvisorTags(order.getAdvisorId());
        loadTopic(order.getTopicId());
        addAddButton();
    }

    @Override
    public void release() {
    }

    private void observeContent() {
        content.addOnPropertyChangedCallback(new ContentChangedCallback(this));
    }

    /**
     * Built once and reused; cancelling only hides it, so confirmNewTag clears the EditText for
     * the next time it is shown.
     */
    private void createTagDialog() {
        View add = LayoutInflater.from(activity).inflate(R.layout.dialog_tag_add, null, false);
        EditText editText = (EditText) add.findViewById(R.id.et_content);
        add.findViewById(R.id.btn_cancel).setOnClickListener(DismissClickListener.create(this));
        add.findViewById(R.id.btn_sure).setOnClickListener(ConfirmTagClickListener.create(this, editText));
        tagDialog = new AlertDialog.Builder(activity).setView(add).create();
    }

    void dismissTagDialog(View v) {
        if (tagDialog != null) {
            tagDialog.cancel();
        }
    }

    /**
     * Trims the input. Blank text only closes the dialog; any other text becomes a new chip before
     * the add button, the chips are redrawn and the field is emptied. Example: "  quick " becomes
     * the chip "quick", drawn as checked.
     */
    void confirmNewTag(EditText editText, View v) {
        String content = editText.getText().toString().trim();

        if (TextUtils.isEmpty(content) && tagDialog != null) {
            tagDialog.cancel();
        } else {
            AdvisorTagResponse.Tag tag = new AdvisorTagResponse.Tag();
            tag.setTag(content);

            // Starts selected and deletable; onClick shows the dialog only while fewer than
            // MAX_SELECTED_TAGS chips are selected.
            addTagItem(new TagItem(tag, false, true, true, false, false));
            refreshTagViews();
            editText.setText("");
            tagDialog.cancel();
        }
    }

    private void addAddButton() {
        AdvisorTagResponse.Tag tag = new AdvisorTagResponse.Tag();
        tag.setTag("添加标签");
        tagItems.add(new TagItem(tag, false, false, false, true, false));
    }

    private void loadAdvisorTags(String advisorId) {
        ApiManager.createService(CommentApi.class)
                .getAdvisorCommentTags(advisorId)
                .subscribe(new AdvisorTagSubscriber(this));
    }

    /**
     * Advisor tags become countable, unselected chips whose counts are shown and change when
     * tapped; a null list adds nothing.
     */
    void addTagItems(List<AdvisorTagResponse.Tag> tags) {

        if (tags != null) {
            for (AdvisorTagResponse.Tag tag : tags) {
                addTagItem(new TagItem(tag, false, false, false, false, true));
            }
        }
    }

    /**
     * Keeps the add button last by inserting at size - 1. The list must already hold that button,
     * because an index of -1 makes List.add throw.
     */
    void addTagItem(TagItem tagItem) {
        if (tagItem != null) {
            tagItems.add(tagItems.size() - 1, tagItem);
        }
    }

    /**
     * TagItem keeps Object.equals, so only this exact instance is removed.
     */
    private void removeTagItem(TagItem tagItem) {
        if (tagItem != null) {
            tagItems.remove(tagItem);
        }
    }

    /**
     * CommentTagSubscriber adds the default tags as read-only chips and redraws.
     */
    final void loadCommentTags() {
        ApiManager.createService(CommentApi.class)
                .getDefaultCommentTags()
                .subscribe(new CommentTagSubscriber(this));
    }

    /**
     * Discards and re-inflates every chip on each call, so a change to tagItems or to an item's
     * flags shows only after this runs. The flag blocks run in order, and later ones override
     * visibility set earlier. Each clickable view carries its TagItem as its view tag, which
     * onClick reads back.
     */
    final void refreshTagViews() {
        binding.tagContainer.removeAllViews();

        if (tagItems.size() == 0) {
            return;
        }
        for (TagItem tagItem : tagItems) {
            if (tagItem.tag == null) {
                continue;
            }
            View tagView = LayoutInflater.from(activity).inflate(R.layout.item_tag, binding.tagContainer, false);
            LinearLayout tag = (LinearLayout) tagView.findViewById(R.id.tag);
            TextView tvTagStr = (TextView) tagView.findViewById(R.id.tv_tagstr);
            ImageView icon = (ImageView) tagView.findViewById(R.id.iv_oprate);
            TextView tvCount = (TextView) tagView.findViewById(R.id.tv_count);
            View divider = tag.findViewById(R.id.iv_divider);


            // 是否选中
            if (tagItem.selected) {
                tag.setBackgroundResource(R.drawable.background_tag_checked);
                tvCount.setTextColor(activity.getResources().getColor(R.color.color_text_tag_checked));
                tvTagStr.setTextColor(activity.getResources().getColor(R.color.color_text_tag_checked));
            } else {
                tag.setBackgroundResource(R.drawable.background_tag_unchecked);
                tvCount.setTextColor(activity.getResources().getColor(R.color.color_text_tag_unchecked));
                tvTagStr.setTextColor(activity.getResources().getColor(R.color.color_text_tag_unchecked));
            }


            // 是否可用于标记
            if (tagItem.countable) {
                // Countable chips are wired to onClick across the whole chip and show the server
                // count next to the text.
                icon.setVisibility(View.GONE);
                tvCount.setVisibility(View.VISIBLE);
                tagView.setOnClickListener(this);
                tagView.setTag(tagItem);

                // 设置标签计数
                tvCount.setText(String.valueOf(tagItem.tag.getCounts()));
            }


            // 是否可以除去
            if (tagItem.deletable) {
                // Deletable chips swap the count for the delete icon; a tap on that ImageView
                // reaches onClick's removal branch.
                tvCount.setVisibility(View.GONE);
                icon.setImageResource(R.drawable.icon_delet_tag);
                tvCount.setOnClickListener(this);
                icon.setOnClickListener(this);
                tvCount.setTag(tagItem);
                icon.setTag(tagItem);
            }

            // 是否可选中/不可选中
            if (tagItem.readOnly) {
                // Read-only chips show text only, and a tap on the chip toggles its selection.
                icon.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
                tagView.setOnClickListener(this);
                tagView.setTag(tagItem);


            }

            // 是否添加新标签
            if (tagItem.addButton) {
                // The listener sits on the inner LinearLayout, so onClick treats a tap as a chip
                // tap and opens the dialog instead of deleting the chip.
                tvCount.setVisibility(View.GONE);
                icon.setImageResource(R.drawable.icon_add_tag);
                tag.setBackgroundResource(R.drawable.background_tag_addbutton);
                tag.setOnClickListener(this);
                tag.setTag(tagItem);
            }

            binding.tagContainer.addView(tagView);

            // 是否显示分隔符
            if (tvCount.getVisibility() == View.GONE && icon.getVisibility() == View.GONE) {
                // The divider separates the text from the icon or count, so it is hidden when both
                // are gone, as on read-only chips.
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            tvTagStr.setText(tagItem.tag.getTag());

            // Edits the params object the container already holds, which gives each chip 8dp left
            // and top gaps without a setLayoutParams call.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tagView.getLayoutParams();
            /* 设置间隔 */
            lp.leftMargin = DimensionUtils.dpToPx(8);
            lp.topMargin = DimensionUtils.dpToPx(8);
        }
    }

    private void loadOptionsAndTopic() {
        ApiManager.createService(CommentApi.class)
                .listCommentOptions()
                .subscribe(new OptionsSubscriber(this));
    }

    /**
     * True once the number of selected tags reaches MAX_SELECTED_TAGS.
     */
    private boolean hasMaxSelectedTags() {
        int count = 0;
        for (TagItem item : tagItems) {
            count = item.selected ? count + 1 : count;
        }
        return count >= MAX_SELECTED_TAGS;
    }

    /**
     * Appends one row per label with a 15dp top margin. Each RatingBar's tag is the label's index,
     * which onRatingChanged uses as the key into scores. Every call appends new rows and keeps any
     * earlier ones.
     */
    final void renderOptions() {
        if (options == null || options.size() <= 0) {
            return;
        }
        for (int i = 0; i < options.size(); i++) {
            View optionView = LayoutInflater.from(activity).inflate(R.layout.layout_options, binding.commentContainer, false);
            binding.commentContainer.addView(optionView);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) optionView.getLayoutParams();
            lp.topMargin = DimensionUtils.dpToPx(15);
            optionView.setLayoutParams(lp);

            TextView opTv = (TextView) optionView.findViewById(R.id.tv_option);
            opTv.setText(options.get(i));
            RatingBar rtBar = (RatingBar) optionView.findViewById(R.id.rt_option);
            rtBar.setTag(i);
            rtBar.setOnRatingBarChangeListener(this);
        }
    }

    private void loadTopic(String topicId) {
        ApiManager.createService(TopicApi.class)
                .getTopic(advisorId, topicId)
                .subscribe(new TopicTitleSubscriber(this));
    }

    @Override
    public void onSubmit() {
        // Scores come out of the SparseArray in ascending key order, so once every option is
        // rated, score i belongs to options entry i.
        CommentRequest request = new CommentRequest();
        request.setOptions(options);
        request.setScore(getScores());
        request.setFrom(UserSession.getInstance().getUserId());
        request.setTo(advisorId);
        request.setTags(getSelectedTagNames());
        request.setContent(content.get());
        ApiManager.createService(CommentApi.class)
                .createComment(orderId, request)
                .subscribe(new SubmitSubscriber(this));
    }


    /**
     * Called by SubmitSubscriber after a successful submit; sets RESULT_OK before closing the
     * screen.
     */
    final void finishWithResult() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private List<String> getSelectedTagNames() {
        List<String> names = new ArrayList<>();
        for (TagItem item : tagItems) {
            if (item.selected) {
                names.add(item.tag.getTag());
            }
        }
        return names;
    }

    private List<Float> getScores() {
        List<Float> scoreList = new ArrayList<>();
        for (int i = 0; i < scores.size(); i++) {
            scoreList.add(scores.valueAt(i));
        }
        return scoreList;
    }

    /**
     * Needs the options loaded, a rating entry for every option, no rating of 0 and non-empty
     * content. Example: with 3 options rated 4, 0 and 5, the size test passes but the zero fails
     * it; empty text would also fail it.
     */
    final boolean canSubmit() {
        if (options == null || scores.size() < options.size()) {
            return false;
        }

        // ensure all of the scores are not 0
        for (int i = 0; i < scores.size(); i++) {
            if (scores.valueAt(i) == 0F) {

                return false;
            }
        }

        if (!TextUtils.isEmpty(content.get())) {
            return true;
        }

        return false;
    }

    final void disableSubmit() {
        submitButton.setTextColor(activity.getResources().getColor(R.color.color_text_button_save_disable));
        submitButton.setEnabled(false);
    }

    final void enableSubmit() {
        submitButton.setTextColor(activity.getResources().getColor(R.color.color_text_button_save_enable));
        submitButton.setEnabled(true);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The tag is the Integer index set in renderOptions; rating the same bar again overwrites
        // its earlier entry.
        int position = (Integer) ratingBar.getTag();
        scores.put(position, rating);
        if (canSubmit()) {
            enableSubmit();
        } else {
            disableSubmit();
        }
    }

    /**
     * Routes by view type: an ImageView tap deletes the chip, and a LinearLayout or TextView tap
     * opens the dialog, selects or deselects. Example with 3 chips selected: tapping the add
     * button or an unselected chip skips the first two branches and shows the toast, while tapping
     * a selected chip deselects it.
     */
    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        TagItem tagItem = object instanceof TagItem ? (TagItem) object : null;
        if (v instanceof ImageView) {
            removeTagItem(tagItem);
            refreshTagViews();
        } else if (v instanceof LinearLayout || v instanceof TextView) {
            if (tagItem == null) {
                return;
            }
            //点击添加标签按钮
            if (tagItem.addButton && !hasMaxSelectedTags()) {
                showTagDialog();
            } else
            //如果没有达到3个选项 ，直接选中
            if (!tagItem.selected && !hasMaxSelectedTags()) {
                toggleTag(tagItem);
            } else
            //判断select为true的，给取消了
            if (tagItem.selected) {
                toggleTag(tagItem);
            } else {
                showToast("最多只能选中3个标签");
            }
        }
    }

    private void showTagDialog() {
        tagDialog.show();
    }

    /**
     * Countable chips move their shown count with the selection: selecting a tag with count 7
     * shows 8, and deselecting returns it to 7. The change is made on the Tag object itself.
     */
    private void toggleTag(TagItem item) {
        if (item != null) {
            if (item.countable) {
                if (item.selected) {
                    item.tag.setCounts(item.tag.getCounts() - 1);
                } else {
                    item.tag.setCounts(item.tag.getCounts() + 1);
                }
            }
            item.selected = !item.selected;
            refreshTagViews();
        }
    }

    /**
     * Flags that decide how refreshTagViews draws and wires a chip: read-only default tags,
     * countable advisor tags, deletable user tags and the add button.
     */
    static class TagItem {
        boolean readOnly;//只读
        boolean selected;//选中
        boolean deletable;//可删除
        AdvisorTagResponse.Tag tag;
        boolean addButton;//添加按钮
        boolean countable;//可计数

        public TagItem(AdvisorTagResponse.Tag tag, boolean readOnly, boolean selected, boolean deletable, boolean addButton, boolean countable) {
            this.tag = tag;
            this.readOnly = readOnly;
            this.selected = selected;
            this.deletable = deletable;
            this.addButton = addButton;
            this.countable = countable;
        }
    }
}
