/*
 * Drives the add or edit topic form, whose bound observables hold the title, the description and
 * three comma-joined lists. Each field opens a child activity for result, and handleActivityResult
 * folds the answer back into the form. In add mode the values stay local until onSubmitClicked
 * sends one createTopic request, and TopicSaveSubscriber then returns the saved Topic and closes
 * the screen. In update mode each child screen gets the topic id and returns a whole Topic, which
 * replaces the local copy and is rebound. editType, compared case-insensitively with
 * TopicListPresenter.EDIT_TYPE_UPDATE, picks the mode throughout.
 */
package com.gallazo.app.android.ui.advisor.topic.edit;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.ActivityTopicAddBinding;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.advisor.topic.view.TopicPropertyModifyActivity;
import com.gallazo.app.android.ui.advisor.topic.view.TopicPropertySelectActivity;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;

import java.util.ArrayList;

import org.parceler.Parcels;

public class TopicEditPresenter extends ErrorHandlingPresenter implements View.OnClickListener {

    /**
     * Intent extra keys put on requests to the property screens and read back from their results.
     * EXTRA_PROPERTY_VALUE works in both directions: it carries a String for the title and
     * description, and a string list for the three selections.
     */
    public static final String EXTRA_EDIT_TYPE = "editType";
    public static final String PROPERTY_NAME_KEY = "propertyName";
    public static final String EXTRA_PROPERTY_VALUE = "propertyValue";
    public static final String EXTRA_TITLE_ID = "titleId";
    public static final String EXTRA_HINT_ID = "hintId";
    public static final String EXTRA_IS_UPDATE = "isUpdate";
    public static final String EXTRA_TOPIC_ID = "topicId";
    // 修改title
    private static final int REQUEST_TITLE = 0x0110;
    // 修改desc
    private static final int REQUEST_DESC = 0x0111;
    // 修改所属行业
    private static final int REQUEST_INDUSTRIES = 0x0112;
    // 修改职位
    private static final int REQUEST_JOB_FUNCTIONS = 0x0113;
    // 修改目标学员
    private static final int REQUEST_AUDIENCES = 0x0114;

    /**
     * Property names sent under PROPERTY_NAME_KEY when opening the selection screen. The VALUE_
     * constants below go under EXTRA_EDIT_TYPE instead.
     */
    public static final String PROPERTY_INDUSTRIES = "industries";
    public static final String PROPERTY_JOB_FUNCTIONS = "jobFunctions";
    public static final String PROPERTY_AUDIENCES = "audiences";

    public static final String VALUE_INDUSTRY = "industry";
    public static final String VALUE_FUNCTION = "function";
    public static final String VALUE_AUDIENCE = "audience";
    /**
     * The layout shows these fields. The three list fields are held as comma-joined text such as
     * "java,mysql", and updateMode is true only when an existing topic was bound.
     */
    public ObservableBoolean updateMode = new ObservableBoolean();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> industries = new ObservableField<>();
    public ObservableField<String> jobFunctions = new ObservableField<>();
    public ObservableField<String> audiences = new ObservableField<>();
    public ObservableField<String> desc = new ObservableField<>();
    private Topic topic;
    private String editType;
    private String userToken;
    private ActivityTopicAddBinding binding;

    public TopicEditPresenter(AbstractActivity activity, Topic topic, String editType, ActivityTopicAddBinding binding) {
        super(activity);
        this.topic = topic;
        this.editType = editType;
        // The session's user id is passed as the first argument to the TopicApi call made here.
        this.userToken = UserSession.getInstance().getUserId();
        this.binding = binding;
        bindTopicFields();
        configureTitle();
    }

    private void configureTitle() {
        // Update mode hides the publish button, because in that mode changes come back from each
        // child screen as a whole Topic rather than going through onSubmitClicked.
        if (TopicListPresenter.EDIT_TYPE_UPDATE.equalsIgnoreCase(this.editType)) {
            this.activity.setTitle(R.string.text_edit_topic);
            this.binding.publishButton.setVisibility(View.GONE);
        } else {
            this.activity.setTitle(R.string.text_add_topic);
            this.binding.publishButton.setVisibility(View.VISIBLE);
        }
    }

    private void bindTopicFields() {
        // Copies the topic into the observables only in update mode with a non-null topic;
        // otherwise the fields are left untouched and updateMode is false. This runs again after
        // each update-mode result so the refreshed topic is shown.
        if (TopicListPresenter.EDIT_TYPE_UPDATE.equalsIgnoreCase(this.editType) && this.topic != null) {
            this.title.set(this.topic.getTitle());
            this.industries.set(joinValues(this.topic.getIndustries()));
            this.jobFunctions.set(joinValues(this.topic.getJobFunctions()));
            this.audiences.set(joinValues(topic.getAudiences()));
            this.desc.set(this.topic.getDesc());
            this.updateMode.set(true);
        } else {
            this.updateMode.set(false);
        }
    }

    /**
     * Joins entries with commas and drops null and empty ones. For example, ["java", "", "mysql"]
     * gives "java,mysql" once the trailing comma appended after the last kept entry is removed. A
     * null or all-empty list gives "".
     */
    private String joinValues(ArrayList<String> values) {
        if (values == null) {
            return "";
        }
        // "java,mysql,jsp,css"
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                builder.append(value);
                builder.append(",");
            }
        }
        if (builder != null && builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @Override
    public void release() {

    }

    public void onTitleClicked(View v) {
        openPropertyModify("title", this.title.get(), R.string.label_topic_title_topicname, R.string.hint_topic_topictitle, REQUEST_TITLE);
    }

    public void onIndustriesClicked(View v) {
        // Each list field goes out as a string list split from its comma text, together with the
        // VALUE_ constant that names the list kind.
        openPropertySelect(PROPERTY_INDUSTRIES, splitValues(this.industries.get()), R.string.label_topic_title_topicindustry, REQUEST_INDUSTRIES, this.VALUE_INDUSTRY);
    }

    public void onJobFunctionsClicked(View v) {
        openPropertySelect(PROPERTY_JOB_FUNCTIONS, splitValues(this.jobFunctions.get()), R.string.label_topic_title_topicfunction, REQUEST_JOB_FUNCTIONS, this.VALUE_FUNCTION);
    }

    public void onAudiencesClicked(View v) {
        openPropertySelect(PROPERTY_AUDIENCES, splitValues(this.audiences.get()), R.string.label_topic_title_topicaudience, REQUEST_AUDIENCES, this.VALUE_AUDIENCE);
    }

    /**
     * Reverses joinValues: "java,mysql" becomes [java, mysql], and null or "" gives an empty list,
     * never null. String.split drops trailing empty pieces, so "a,b," gives [a, b], while "a,,b"
     * keeps the empty middle entry.
     */
    private ArrayList<String> splitValues(String value) {
        ArrayList<String> values = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            String[] vs = value.split(",");
            for (String v : vs) {
                values.add(v);
            }
        }
        return values;
    }

    /**
     * The editType parameter here is a VALUE_ constant sent as EXTRA_EDIT_TYPE, whereas
     * EXTRA_IS_UPDATE comes from the field of the same name. The topic id is added only in update
     * mode when a topic is present.
     */
    private void openPropertySelect(String key, ArrayList<String> propertyValue, int titleId, int requestCode, String editType) {
        Intent intent = new Intent(this.activity, TopicPropertySelectActivity.class);
        intent.putExtra(PROPERTY_NAME_KEY, key);
        intent.putExtra(EXTRA_PROPERTY_VALUE, propertyValue);
        intent.putExtra(EXTRA_TITLE_ID, titleId);
        intent.putExtra(EXTRA_EDIT_TYPE, editType);
        intent.putExtra(EXTRA_IS_UPDATE, TopicListPresenter.EDIT_TYPE_UPDATE.equalsIgnoreCase(this.editType));
        if (TopicListPresenter.EDIT_TYPE_UPDATE.equalsIgnoreCase(this.editType) && this.topic != null) {
            intent.putExtra(EXTRA_TOPIC_ID, topic.getId());
        }
        this.activity.startActivityForResult(intent, requestCode);
    }

    public void onDescClicked(View v) {
        openPropertyModify("desc", this.desc.get(), R.string.label_topic_title_topicdescription, R.string.hint_topic_topicdescription, REQUEST_DESC);
    }

    /**
     * Builds a new Topic from the current form text and splits the list fields back into string
     * lists. Duration and price are parsed from string resources, so a non-numeric resource throws
     * here before any request is made. The request runs on the io scheduler, and its result
     * reaches TopicSaveSubscriber on the main thread.
     */
    public void onSubmitClicked(View v) {
        Topic t = new Topic();
        t.setTitle(this.title.get());
        t.setIndustries(splitValues(this.industries.get()));
        t.setJobFunctions(splitValues(this.jobFunctions.get()));
        t.setAudiences(splitValues(this.audiences.get()));
        t.setDesc(this.desc.get());
        t.setDuration(Integer.parseInt(this.activity.getString(R.string.duration_topic_number)));
        t.setPrice(Float.valueOf(this.activity.getString(R.string.price_topic_number)));

        ApiManager.createService(TopicApi.class).createTopic(this.userToken, t).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TopicSaveSubscriber(this));
    }

    /**
     * Builds the same request shape as openPropertySelect but for a single text value, and adds
     * the hint resource id. The key is the plain field name, "title" or "desc".
     */
    private void openPropertyModify(String key, String propertyValue, int titleId, int hintId, int requestCode) {
        Intent intent = new Intent(this.activity, TopicPropertyModifyActivity.class);
        intent.putExtra(PROPERTY_NAME_KEY, key);
        intent.putExtra(EXTRA_PROPERTY_VALUE, propertyValue);
        intent.putExtra(EXTRA_HINT_ID, hintId);
        intent.putExtra(EXTRA_TITLE_ID, titleId);
        intent.putExtra(EXTRA_IS_UPDATE, TopicListPresenter.EDIT_TYPE_UPDATE.equalsIgnoreCase(this.editType));
        if (TopicListPresenter.EDIT_TYPE_UPDATE.equalsIgnoreCase(this.editType) && this.topic != null) {
            intent.putExtra(EXTRA_TOPIC_ID, topic.getId());
        }
        this.activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Add mode: the child screen returns only the edited value, which is written into the
        // matching observable. An empty title or description is ignored and the old text stays. A
        // list result is always applied, so a null list clears the field to "".
        if (!TopicListPresenter.EDIT_TYPE_UPDATE.equalsIgnoreCase(editType)) {
            // 无论是修改课程标题，还是修改课程描述，都是回来的propertyValue
            if (requestCode == REQUEST_TITLE && resultCode == Activity.RESULT_OK && data != null) {
                String title = data.getStringExtra(EXTRA_PROPERTY_VALUE);
                if (!TextUtils.isEmpty(title)) {
                    this.title.set(title);
                }
            } else if (requestCode == REQUEST_DESC && resultCode == Activity.RESULT_OK && data != null) {
                String desc = data.getStringExtra(EXTRA_PROPERTY_VALUE);
                if (!TextUtils.isEmpty(desc)) {
                    this.desc.set(desc);
                }
                // 选择所属行业，选择目标学员，选择职位功能
            } else if (requestCode == REQUEST_INDUSTRIES && resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> industries = data.getStringArrayListExtra(EXTRA_PROPERTY_VALUE);
                this.industries.set(joinValues(industries));
            } else if (requestCode == REQUEST_AUDIENCES && resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> audiences = data.getStringArrayListExtra(EXTRA_PROPERTY_VALUE);
                this.audiences.set(joinValues(audiences));
            } else if (requestCode == REQUEST_JOB_FUNCTIONS && resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> jobFunctions = data.getStringArrayListExtra(EXTRA_PROPERTY_VALUE);
                this.jobFunctions.set(joinValues(jobFunctions));
            }
        } else {
            // 无论是修改课程标题，还是修改课程描述，都是回来的Topic
            if (resultCode == Activity.RESULT_OK) this.activity.setResult(Activity.RESULT_OK);

            // Each update-mode branch replaces the local topic with the one returned under
            // TopicListPresenter.EXTRA_TOPIC and rebinds every field. The setResult line just
            // before marks this form's own result OK on any successful child result, even one
            // without data. As a result, the list screen reloads its topics when this form closes.
            if (requestCode == REQUEST_TITLE && resultCode == Activity.RESULT_OK && data != null) {
                this.topic = (Topic) Parcels.unwrap(data.getParcelableExtra(TopicListPresenter.EXTRA_TOPIC));
                bindTopicFields();
            } else if (requestCode == REQUEST_DESC && resultCode == Activity.RESULT_OK && data != null) {
                this.topic = (Topic) Parcels.unwrap(data.getParcelableExtra(TopicListPresenter.EXTRA_TOPIC));
                bindTopicFields();
                // 选择所属行业，选择目标学员，选择职位功能
            } else if ((requestCode == REQUEST_INDUSTRIES || requestCode == REQUEST_AUDIENCES || requestCode == REQUEST_JOB_FUNCTIONS) && resultCode == Activity.RESULT_OK && data != null) {
                this.topic = (Topic) Parcels.unwrap(data.getParcelableExtra(TopicListPresenter.EXTRA_TOPIC));
                bindTopicFields();
            }
        }
        // The base presenter still receives every result after the local handling.
        super.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; any other view id has no effect.
        switch (v.getId()) {
            case R.id.ibt_back:
                this.activity.finish();
                break;
        }
    }
}
