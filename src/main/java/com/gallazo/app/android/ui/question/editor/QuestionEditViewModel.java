/*
 * Backs the screen that edits one questionnaire item: a question with up to four options A to D,
 * either single or multiple choice. Each text is edited in a separate input activity started for a
 * result, and handleActivityResult writes the returned value into the matching observable field.
 * After every change updateSaveButton enables or disables the save button. Saving builds a
 * template item and either posts it to the server when a template id is known, finishing through
 * SubmitSubscriber, or returns it to the caller as a parcel and finishes at once.
 */
package com.gallazo.app.android.ui.question.editor;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.api.QuestionnaireApi;
import com.gallazo.app.android.network.response.QuestionListResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.question.view.QuestionInputActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

public class QuestionEditViewModel extends ErrorHandlingPresenter implements View.OnClickListener {

    /**
     * Intent extra key under which the saved item is returned as a Parceler parcel, used both here
     * and in SubmitSubscriber.
     */
    public static final String EXTRA_ITEM = "item";
    /**
     * Request codes for the input activity; handleActivityResult uses them to tell which field the
     * returned text belongs to, so they must stay distinct.
     */
    public static final int REQUEST_QUESTION = 0x110;
    public static final int REQUEST_OPTION_A = 0x111;
    public static final int REQUEST_OPTION_B = 0x112;
    public static final int REQUEST_OPTION_C = 0x113;
    public static final int REQUEST_OPTION_D = 0x114;
    /**
     * Starts as single choice; the constructor overrides this from an existing item's type.
     */
    public ObservableBoolean isSingleChoice = new ObservableBoolean(true);
    public ObservableField<String> question = new ObservableField<>();
    public ObservableField<String> optionA = new ObservableField<>();
    public ObservableField<String> optionB = new ObservableField<>();
    public ObservableField<String> optionC = new ObservableField<>();
    public ObservableField<String> optionD = new ObservableField<>();
    /**
     * Button supplied by the hosting screen; this class sets its text, click listener, colour and
     * enabled state.
     */
    private TextView saveButton;
    /**
     * Template the item belongs to; null means the item is handed back to the caller instead of
     * being posted.
     */
    private String templateId;

    public QuestionEditViewModel(AbstractActivity activity,
                                 QuestionListResponse.QuestionnaireTemplateItem item, TextView saveButton,
                                 String templateId) {
        super(activity);
        this.saveButton = saveButton;
        this.templateId = templateId;
        saveButton.setText(R.string.text_btn_complish);
        // The view model becomes the button's click listener, so saving runs through onClick.
        saveButton.setOnClickListener(this);

        if (item != null) {
            // Type "1" marks single choice, compared ignoring case; any other value, including
            // null, gives multiple choice.
            isSingleChoice.set("1".equalsIgnoreCase(item.getType()));
            question.set(item.getQuestion());
            // Options are loaded only for single-choice items, matching onClick, which sends
            // options only for single choice.
            if (isSingleChoice.get()) {
                List<String> options = item.getOptions();
                // Options map to A to D by position; entries past index 3 are ignored, so a list
                // of six fills only A to D.
                for (int index = 0; index < options.size(); index++) {
                    if (index == 0) {
                        optionA.set(options.get(0));
                    } else if (index == 1) {
                        optionB.set(options.get(1));
                    } else if (index == 2) {
                        optionC.set(options.get(2));
                    } else if (index == 3) {
                        optionD.set(options.get(3));
                    }
                }
            }
        }
        // Sets the initial button state, so a new blank item (item null, question empty) starts
        // with saving disabled.
        updateSaveButton(question.get(), optionA.get(), optionB.get(), optionC.get(), optionD.get());
    }

    /**
     * Switching type re-checks the save rule, since multiple choice needs only the question while
     * single choice also needs A and B.
     */
    public void onMultipleChoiceClick(View button) {
        isSingleChoice.set(false);
        updateSaveButton(question.get(), optionA.get(), optionB.get(), optionC.get(), optionD.get());
    }

    public void onSingleChoiceClick(View button) {
        isSingleChoice.set(true);
        updateSaveButton(question.get(), optionA.get(), optionB.get(), optionC.get(), optionD.get());
    }

    /**
     * Opens the input activity prefilled with the current question; the reply arrives in
     * handleActivityResult under REQUEST_QUESTION.
     */
    public void editQuestion(View button) {
        Intent intent = new Intent(activity, QuestionInputActivity.class);
        intent.putExtra("hintId", R.string.hint_question_add);
        intent.putExtra("value", question.get());
        intent.putExtra("titleId", R.string.title_question_input);
        activity.startActivityForResult(intent, REQUEST_QUESTION);
    }

    public void editOptionA(View button) {
        Intent intent = new Intent(activity, QuestionInputActivity.class);
        intent.putExtra("hintId", R.string.text_hint_question);
        intent.putExtra("value", optionA.get());
        intent.putExtra("titleId", R.string.title_answer_input);
        activity.startActivityForResult(intent, REQUEST_OPTION_A);
    }

    /**
     * Options are filled in order: B can be edited only once A has text, otherwise a toast asks
     * for A first.
     */
    public void editOptionB(View button) {
        if (TextUtils.isEmpty(optionA.get())) {
            showToast("请先填写A选项");
        } else {
            Intent intent = new Intent(activity, QuestionInputActivity.class);
            intent.putExtra("hintId", R.string.text_hint_question);
            intent.putExtra("value", optionB.get());
            intent.putExtra("titleId", R.string.title_answer_input);
            activity.startActivityForResult(intent, REQUEST_OPTION_B);
        }
    }

    /**
     * C needs both A and B filled; the first empty one is the one reported.
     */
    public void editOptionC(View button) {
        if (TextUtils.isEmpty(optionA.get())) {
            showToast("请先填写A选项");
        } else if (TextUtils.isEmpty(optionB.get())) {
            showToast("请先填写B选项");
        } else {
            Intent intent = new Intent(activity, QuestionInputActivity.class);
            intent.putExtra("hintId", R.string.text_hint_question);
            intent.putExtra("value", optionC.get());
            intent.putExtra("titleId", R.string.title_answer_input);
            activity.startActivityForResult(intent, REQUEST_OPTION_C);
        }
    }

    /**
     * D needs A, B and C filled, checked in that order so the earliest gap is reported.
     */
    public void editOptionD(View button) {
        if (TextUtils.isEmpty(optionA.get())) {
            showToast("请先填写A选项");
        } else if (TextUtils.isEmpty(optionB.get())) {
            showToast("请先填写B选项");
        } else if (TextUtils.isEmpty(optionC.get())) {
            showToast("请先填写c选项");
        } else {
            Intent intent = new Intent(activity, QuestionInputActivity.class);
            intent.putExtra("hintId", R.string.text_hint_question);
            intent.putExtra("value", optionD.get());
            intent.putExtra("titleId", R.string.title_answer_input);
            activity.startActivityForResult(intent, REQUEST_OPTION_D);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with data updates a field; a cancelled input leaves the field as it was,
        // though the save state is still rechecked below.
        if (requestCode == REQUEST_QUESTION && resultCode == Activity.RESULT_OK && data != null) {
            question.set(data.getStringExtra("value"));
        } else if (requestCode == REQUEST_OPTION_A && resultCode == Activity.RESULT_OK && data != null) {
            optionA.set(data.getStringExtra("value"));
        } else if (requestCode == REQUEST_OPTION_B && resultCode == Activity.RESULT_OK && data != null) {
            optionB.set(data.getStringExtra("value"));
        } else if (requestCode == REQUEST_OPTION_C && resultCode == Activity.RESULT_OK && data != null) {
            optionC.set(data.getStringExtra("value"));
        } else if (requestCode == REQUEST_OPTION_D && resultCode == Activity.RESULT_OK && data != null) {
            optionD.set(data.getStringExtra("value"));
        }
        // Values are read after the update so the save check sees the newly returned text.
        String question = this.question.get();
        String optionA = this.optionA.get();
        String optionB = this.optionB.get();
        String optionC = this.optionC.get();
        String optionD = this.optionD.get();
        super.handleActivityResult(requestCode, resultCode, data);
        updateSaveButton(question, optionA, optionB, optionC, optionD);
    }

    /**
     * Single choice needs the question and options A and B non-empty; multiple choice needs only
     * the question. Example: question "Age?", A "18", B empty gives disabled in single choice and
     * enabled in multiple choice.
     */
    private void updateSaveButton(String question, String optionA, String optionB, String optionC, String optionD) {
        if (isSingleChoice.get()) {
            if (TextUtils.isEmpty(question) || TextUtils.isEmpty(optionA) || TextUtils.isEmpty(optionB)) {
                disableSave();
            } else {
                enableSave();
            }
        } else {
            if (TextUtils.isEmpty(question)) {
                disableSave();
            } else {
                enableSave();
            }
        }
    }

    private void disableSave() {
        // The text colour is switched together with the enabled flag so the button's look matches
        // whether it can be pressed.
        saveButton.setTextColor(activity.getResources().getColor(R.color.color_text_button_save_disable));
        saveButton.setEnabled(false);
    }

    private void enableSave() {
        saveButton.setTextColor(activity.getResources().getColor(R.color.color_text_button_save_enable));
        saveButton.setEnabled(true);
    }

    @Override
    public void release() {

    }

    @Override
    public void onClick(View v) {
        // Only the R.id.title_right view saves; clicks from other ids do nothing.
        switch (v.getId()) {
            case R.id.title_right:
                QuestionListResponse.QuestionnaireTemplateItem item = new QuestionListResponse.QuestionnaireTemplateItem();
                // Type "2" is written for multiple choice, the counterpart of the "1" check in the
                // constructor.
                item.setType(isSingleChoice.get() ? "1" : "2");
                item.setQuestion(question.get());
                // Single choice sends the options that were filled, leaving out any left blank.
                // Multiple choice sends no option list.
                if (isSingleChoice.get()) {
                    List<String> options = new ArrayList<>();
                    options.add(optionA.get());
                    options.add(optionB.get());
                    options.add(optionC.get());
                    options.add(optionD.get());
                    // removeAll drops every null and empty entry, so A "x", B null, C "", D "y"
                    // gives ["x", "y"].
                    options.removeAll(Arrays.asList(null, ""));
                    item.setOptions(options);
                }
                // With a template id the item is posted and the screen finishes only when
                // SubmitSubscriber gets the server's reply; without one the item goes back to the
                // caller at once.
                if (templateId != null) {
                    submitItem(item);
                } else {
                    Intent intent = new Intent();
                    Parcelable parcelable = Parcels.wrap(item);
                    intent.putExtra(EXTRA_ITEM, parcelable);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
        }
    }

    /**
     * The subscriber keeps this view model and the posted item so it can find the saved copy in
     * the returned template.
     */
    private void submitItem(QuestionListResponse.QuestionnaireTemplateItem item) {
        ApiManager.createService(QuestionnaireApi.class)
                .addTemplateItem(templateId, item)
                .subscribe(new SubmitSubscriber(this, item));
    }

    // Finds the item in the returned template whose question and options match the posted item.
    QuestionListResponse.QuestionnaireTemplateItem findMatchingItem(QuestionListResponse.QuestionnaireTemplate template,
                                                                     QuestionListResponse.QuestionnaireTemplateItem postedItem) {
        // Returns null if either argument or the item list is null, or if nothing matches; the
        // first matching item wins.
        QuestionListResponse.QuestionnaireTemplateItem findItem = null;
        if (template != null && postedItem != null) {
            List<QuestionListResponse.QuestionnaireTemplateItem> items = template.getItems();
            if (items != null) {
                for (QuestionListResponse.QuestionnaireTemplateItem item : items) {
                    // Questions compare ignoring case, then options compare as one joined string,
                    // so ["ab","c"] and ["a","bc"] both join to "abc" and count as equal.
                    if (item.getQuestion().equalsIgnoreCase(postedItem.getQuestion())) {
                        if (joinOptions(item.getOptions()).equalsIgnoreCase(joinOptions(postedItem.getOptions()))) {
                            findItem = item;
                            break;
                        }
                    }
                }
            }
        }
        return findItem;
    }

    /**
     * Joins with no separator; a null list gives "", the same as an empty list, so an item without
     * options matches a returned item with none.
     */
    private String joinOptions(List<String> options) {
        if (options == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String option : options) {
            builder.append(option);
        }
        return builder.toString();
    }

}
