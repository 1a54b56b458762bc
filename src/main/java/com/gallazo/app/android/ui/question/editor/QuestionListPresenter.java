/*
 * Drives the list of the user's questionnaire templates. It loads the list on creation and again
 * whenever an add or changed event arrives on the EventBus, filling the adapter through
 * QuestionListSubscriber. Tapping a template opens it for a result; when this screen was itself
 * opened for a result, the chosen template's id is passed back and the screen finishes. The
 * constructor registers with the EventBus, so release must be called to unregister.
 */
package com.gallazo.app.android.ui.question.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.event.QuestionAddEvent;
import com.gallazo.app.android.event.QuestionnaireChangedEvent;
import com.gallazo.app.android.network.api.QuestionnaireApi;
import com.gallazo.app.android.network.response.QuestionListResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.question.adapter2.QuestionnaireAdapter;
import com.gallazo.app.android.ui.question.view.QuestionnaireEditActivity;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class QuestionListPresenter extends ErrorHandlingPresenter implements BaseListAdapter.OnIntentClickListener {

    public static final String EXTRA_VALUE = "value";
    public static final String EXTRA_IS_FROM_ORDER = "extra_isfromorder";
    public static final String EXTRA_ID_QUESTION = "id_question";
    /**
     * Request codes that tell handleActivityResult whether a result comes from picking a template
     * or from adding one.
     */
    private static final int REQUEST_QUESTION_EDIT = 0x1001;
    private static final int REQUEST_ADD_QUESTION = 0x0110;
    /**
     * Created lazily by getAdapter; handleActivityResult uses the field directly, so getAdapter
     * must have run before an add result arrives.
     */
    QuestionnaireAdapter adapter;
    RelativeLayout emptyView;
    /**
     * Read once when the presenter is built and used for every list request.
     */
    private String userId = UserSession.getInstance().getUserId();
    private boolean fromOrder;

    public QuestionListPresenter(AbstractActivity activity, RelativeLayout emptyView) {
        super(activity);
        this.emptyView = emptyView;
        registerEventBus();
        // A calling activity exists only when this screen was started for a result, which puts it
        // in pick mode (fromOrder).
        if (activity.getCallingActivity() != null) {
            fromOrder = true;
        } else {
            fromOrder = false;
        }
        // Loading starts after mode detection because the subscriber builds the adapter with
        // fromOrder.
        loadQuestions();
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public QuestionnaireAdapter getAdapter() {
        if (adapter == null) {
            adapter = new QuestionnaireAdapter(activity, this, fromOrder);
        }
        return adapter;
    }

    public void setAdapter(QuestionnaireAdapter adapter) {
        this.adapter = adapter;
    }

    final void loadQuestions() {
        ApiManager.createService(QuestionnaireApi.class)
                .listQuestionnaireTemplates(userId)
                .subscribe(new QuestionListSubscriber(this));
    }

    public void onAddClick(View button) {
        Intent intent = new Intent(activity, QuestionnaireEditActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivityForResult(intent, REQUEST_ADD_QUESTION);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);
        // A new template arrives as a parcel under EXTRA_VALUE and is appended locally without a
        // reload, and the empty view is hidden.
        if (requestCode == REQUEST_ADD_QUESTION && resultCode == Activity.RESULT_OK
                && data != null) {
            Parcelable parcelable = data.getParcelableExtra(EXTRA_VALUE);
            QuestionListResponse.QuestionnaireTemplate value = Parcels.unwrap(parcelable);
            TemplateViewModel viewModel = new TemplateViewModel(value);
            adapter.appendItems(Collections.singletonList(viewModel));
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        }
        // In pick mode the chosen template's id is passed back as "_template_id" and this screen
        // finishes too.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_QUESTION_EDIT) {
            Intent intent1 = new Intent();
            intent1.putExtra("_template_id", data.getStringExtra(EXTRA_ID_QUESTION));
            activity.setResult(Activity.RESULT_OK, intent1);
            activity.finish();
        }

    }

    @Override
    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view, Intent intent, BaseListAdapter.ClickableViewHolder viewHolder) {
        // Pick mode uses REQUEST_QUESTION_EDIT so the result is forwarded to the caller; otherwise
        // a returned template is appended as if newly added.
        if (fromOrder) {
            activity.startActivityForResult(intent, REQUEST_QUESTION_EDIT);
        } else {
            activity.startActivityForResult(intent, REQUEST_ADD_QUESTION);
        }
    }

    /**
     * Shows the delete choices; DeleteClickListener deletes on any choice.
     */
    private void showDeleteDialog(QuestionListResponse.QuestionnaireTemplate template) {
        new AlertDialog.Builder(activity)
                .setItems(R.array.text_question_delete, new DeleteClickListener(this, template))
                .setCancelable(true)
                .show();
    }

    /**
     * A null template is ignored; on success DeleteSubscriber reloads the list.
     */
    final void deleteQuestion(QuestionListResponse.QuestionnaireTemplate template) {
        if (template != null) {
            ApiManager.createService(QuestionnaireApi.class)
                    .deleteTemplate(template.getId())
                    .subscribe(new DeleteSubscriber(this));
        }
    }

    /**
     * Both events cause a full reload from the server.
     */
    @Subscribe
    public void onQuestionDelete(QuestionnaireChangedEvent event) {
        loadQuestions();
    }

    @Subscribe
    public void onQuestionAdd(QuestionAddEvent event) {
        loadQuestions();
    }
}
