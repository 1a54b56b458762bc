/*
 * Runs the screen for creating, editing, sending and deleting a questionnaire template. The
 * constructor fixes the mode: with a template given, the top-right button deletes, and with none
 * it saves once a title and at least one item exist. Titles and items are edited in other
 * activities started for result, and handleActivityResult folds their results into the template
 * and the adapter. Replies to the save, template-delete and item-delete requests go to the
 * subscriber classes, which post events, refresh the adapter or finish the activity.
 */
package com.gallazo.app.android.ui.question.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.api.QuestionnaireApi;
import com.gallazo.app.android.network.response.QuestionListResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.question.adapter2.QuestionnaireListAdapter;
import com.gallazo.app.android.ui.question.adapter.QuestionInputViewHolder;
import com.gallazo.app.android.ui.question.adapter.QuestionViewHolder;
import com.gallazo.app.android.ui.question.callback.IntentHandler;
import com.gallazo.app.android.ui.question.callback.ResultCallback;
import com.gallazo.app.android.ui.question.view.QuestionAddActivity;

import java.util.ArrayList;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionnaireEditor extends ErrorHandlingPresenter implements View.OnClickListener, ResultCallback<QuestionListResponse.QuestionnaireTemplateItem>, IntentHandler {
    public static final String QUESTION_KEY = "question";
    /**
     * These request codes tell title results from item results in handleActivityResult, so they
     * must differ.
     */
    private static final int REQUEST_ADD_TITLE = 272;
    private static final int REQUEST_ADD_ITEM = 273;
    /**
     * A title result sets this to true, and so does an item result while creating. Nothing here
     * clears it.
     */
    public boolean changed = false;
    QuestionnaireListAdapter adapter;
    private String userId;
    private QuestionListResponse.QuestionnaireTemplate template;
    private boolean isSend;
    private TextView saveButton;
    private boolean isEdit = false;
    /** Index in the template of the item being edited, or -1 when an item is being added. */
    private int editIndex = -1;

    public QuestionnaireEditor(AbstractActivity activity, String userId, QuestionListResponse.QuestionnaireTemplate template, boolean isSend, TextView btn) {
        super(activity);
        this.userId = userId;
        this.template = template;
        this.isSend = isSend;
        this.saveButton = btn;
        this.saveButton.setOnClickListener(this);
        // An existing template needs no enabling. A new one starts with save disabled until
        // handleActivityResult finds both a title and an item.
        if (template != null) {
            btn.setText(R.string.text_btn_delete);
            isEdit = true;
        } else {
            btn.setText(R.string.text_button_save);
            isEdit = false;
            disableSave();
        }
        Button btnAdd = (Button) activity.findViewById(R.id.btn_add_question);
        // Here isSend only picks the add button's label, and onAddQuestionClicked decides what a
        // tap does.
        if (isSend) {
            btnAdd.setText(R.string.text_button_question_send);
        } else {
            btnAdd.setText(R.string.text_button_add_question);
        }
    }

    public QuestionnaireListAdapter getAdapter() {
        // The adapter is built once, on the first call, and its last argument is true only when no
        // template was given. The editor registers itself for both item results and item clicks.
        if (adapter == null) {
            adapter = new QuestionnaireListAdapter(this.activity, template, template == null);
            adapter.setListener(this);
            adapter.setItemClickListener(this);
            return adapter;
        } else {
            return adapter;
        }
    }

    private void disableSave() {
        this.saveButton.setTextColor(activity.getResources().getColor(R.color.color_text_button_save_disable));
        this.saveButton.setEnabled(false);
    }

    private void enableSave() {
        this.saveButton.setTextColor(activity.getResources().getColor(R.color.color_text_button_save_enable));
        this.saveButton.setEnabled(true);
    }

    public void onAddQuestionClicked(View v) {
        // In send mode with an existing template, the template id goes back to the caller as the
        // result and the screen closes. Otherwise a new item is added.
        if (isSend && template != null) {
            Intent result = new Intent();
            result.putExtra("id_question", template.getId());
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        } else {
            // Resetting editIndex makes the coming item result append rather than replace.
            editIndex = -1;
            Intent i = new Intent(activity, QuestionAddActivity.class);
            if (template != null && template.getId() != null) {
                i.putExtra("_templateId", template.getId());
            }
            activity.startActivityForResult(i, REQUEST_ADD_ITEM);
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void handleIntent(Intent intent, QuestionViewHolder holder) {
        // The title input opens its editor only while creating, and in edit mode tapping it does
        // nothing.
        if (holder instanceof QuestionInputViewHolder) {
            if (!isEdit) {
                intent.putExtra("hintId", R.string.hint_questionnaire_name);
                intent.putExtra("titleId", R.string.text_title_questonnaire_name);
                activity.startActivityForResult(intent, REQUEST_ADD_TITLE);
            }
        } else {
            // The index of the opened item is found before its editor starts, so the result can
            // replace that position.
            editIndex = indexOfItem(Parcels.<QuestionListResponse.QuestionnaireTemplateItem>unwrap(intent.getParcelableExtra(QUESTION_KEY)));
            activity.startActivityForResult(intent, REQUEST_ADD_ITEM);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ADD_TITLE && resultCode == Activity.RESULT_OK && data != null) {
            // A title result is applied only once the adapter exists, and the template is created
            // first if needed.
            if (this.adapter != null) {
                if (template == null) {
                    template = new QuestionListResponse.QuestionnaireTemplate();
                }
                template.setTitle(data.getStringExtra("value"));
                adapter.setTitle(template.getTitle());
                changed = true;
            }
        } else if (requestCode == REQUEST_ADD_ITEM && resultCode == Activity.RESULT_OK && data != null) {
            if (template == null) {
                template = new QuestionListResponse.QuestionnaireTemplate();
            }
            if (template.getItems() == null) {
                template.setItems(new ArrayList<QuestionListResponse.QuestionnaireTemplateItem>());
            }
            QuestionListResponse.QuestionnaireTemplateItem item = Parcels.unwrap(data.getParcelableExtra("item"));
            // An edited item replaces the one it was opened from; a new one is appended.
            if (editIndex >= 0 && editIndex < template.getItems().size()) template.getItems().set(editIndex, item);
            else if (item != null) template.getItems().add(item);
            // Cleared after use, so a later result counts as new unless handleIntent sets an index
            // again.
            editIndex = -1;
            if (adapter != null) {
                adapter.setItems(template.getItems());
            }
            // In edit mode an item result does not mark the screen as changed.
            if (!isEdit) changed = true;
        }

        // Runs after every result, whatever its request code. Save needs a title and at least one
        // item, so a title with an empty list, or items with no title, disables it.
        if (template != null && template.getItems() != null && template.getTitle() != null && template.getItems().size() > 0) {
            enableSave();
        } else {
            disableSave();
        }

        super.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right:
                // A template with a server id asks for confirmation and then deletes it. One
                // without an id, such as a newly built template, is saved instead.
                if (template != null && template.getId() != null) {
                    new AlertDialog.Builder(activity)
                            .setTitle("确定删除?")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new TemplateDeleteListener(this))
                            .create().show();
                } else {
                    saveTemplate();
                }
                break;
        }
    }

    /**
     * TemplateDeleteListener calls this method, and template must be non-null here because its id
     * is read.
     */
    final void deleteTemplate() {
        ApiManager.createService(QuestionnaireApi.class)
                .deleteTemplate(template.getId())
                .subscribe(new TemplateDeleteSubscriber(this));
    }

    private void saveTemplate() {
        // With no template yet, tapping save does nothing. The request runs on the io scheduler,
        // and the reply is handled on the main thread.
        if (template != null) {
            template.setUserId(userId);
            ApiManager.createService(QuestionnaireApi.class)
                    .createTemplate(template)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TemplateSaveSubscriber(this));
        }
    }

    private void showItemMenu(QuestionListResponse.QuestionnaireTemplateItem item) {
        new AlertDialog.Builder(activity)
                .setItems(R.array.text_question_delete, ItemDeleteListener.create(this, item))
                .show();
    }

    /**
     * Neither dialog nor which is read, so any menu entry chosen leads to the delete request.
     */
    void deleteItem(QuestionListResponse.QuestionnaireTemplateItem item, DialogInterface dialog, int which) {
        requestDeleteItem(item);
    }

    private void requestDeleteItem(QuestionListResponse.QuestionnaireTemplateItem item) {
        if (item != null && template != null) {
            ApiManager.createService(QuestionnaireApi.class)
                    .deleteTemplateItem(template.getId(), item.getId())
                    .subscribe(new ItemDeleteSubscriber(this));
        }
    }

    /**
     * Returns the first item whose question, type and options all equal the given one's, with two
     * nulls counting as equal. It returns -1 for no match or missing data. For example, with
     * identical items at 2 and 5, opening either gives 2.
     */
    private int indexOfItem(QuestionListResponse.QuestionnaireTemplateItem item) {
        if (item != null && template != null && template.getItems() != null) {
            for (int i = 0; i < template.getItems().size(); i++) {
                QuestionListResponse.QuestionnaireTemplateItem other = template.getItems().get(i);
                if (other != null && java.util.Objects.equals(other.getQuestion(), item.getQuestion())
                        && java.util.Objects.equals(other.getType(), item.getType())
                        && java.util.Objects.equals(other.getOptions(), item.getOptions())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onResult(QuestionListResponse.QuestionnaireTemplateItem item) {
        // Each non-null item the adapter reports opens the item menu.
        if (item != null) {
            showItemMenu(item);
        }
    }
}
