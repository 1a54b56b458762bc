/*
 * Creates or edits a topic: the form collects title, description, scope, type, sub-type, industry,
 * keywords, duration and price, and saving posts them to an add or an update endpoint chosen by
 * the intent action. When the action is the edit string, onCreate copies the serialized Topic from
 * the edit extra into the form and sets editMode. It then builds the fixed sub-type lists, the
 * listeners and the type map, and requests the industry list. Type, sub-type, industry and
 * duration are chosen through dialogs, and the description is edited in MessageModifyActivity and
 * returned through onActivityResult. saveTopic sends the duration field, not the displayed
 * duration text.
 */
package com.gallazo.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.base.BaseActivity;
import com.gallazo.model.ApiRequest;
import com.gallazo.model.Topic;
import com.gallazo.parser.IndustryListParser;
import com.gallazo.parser.TopicSaveParser;
import com.gallazo.util.AppUtils;
import com.gallazo.util.ToastUtils;
import com.gallazo.view.ActionSheetDialog;
import com.gallazo.view.ActionSheetDialog.SheetItemColor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增 话题/修改话题的activity
 * 
 */
@SuppressLint("HandlerLeak") public class EditTopicActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    @ViewInject(R.id.et_price) private EditText priceEdit;
    @ViewInject(R.id.tv_title) private TextView tvTitle;
    @ViewInject(R.id.scroll_topic) private ScrollView scrollTopic;
    @ViewInject(R.id.tv_secondtype) TextView tvSecondType;
    private ArrayList<String> coachTypes;
    private ArrayList<String> furtherStudyTypes;
    private ArrayList<String> startupTypes;
    private ArrayList<String> lifeTypes;
    private ArrayList<String> careerTypes;
    /**
     * Maps each top-level type to its sub-type list; two types map to null, and
     * showSecondTypeDialog offers a single none item for those. Because it is a HashMap,
     * showTypeDialog lists the types in no guaranteed order.
     */
    private Map<String, ArrayList<String>> typeMap;
    /**
     * The intent action, also shown as the screen title; it decides in onCreate whether the form
     * is filled from a topic, and in saveTopic which endpoint is used.
     */
    private String action;
    private Topic topic;
    /**
     * Null until set; showIndustryDialog then shows an empty list.
     */
    List<String> industries;
    /**
     * Kept so that onItemClick can dismiss the dialog after an industry is picked.
     */
    private Dialog industryDialog;
    private String isfrommain;
    @ViewInject(R.id.iv_back) private ImageButton ib_back;
    @ViewInject(R.id.bt_save) private Button bt_save;

    @ViewInject(R.id.et_topictitle) private EditText et_topictitle;// 标题
    @ViewInject(R.id.et_topicdescription) private TextView et_topicdescription;// 描述
    @ViewInject(R.id.et_topicscope) private EditText et_topicscope;// 范围
    @ViewInject(R.id.et_topictype) TextView et_topictype;// 类型

    @ViewInject(R.id.et_topicindustry) private TextView et_topicindustry;// 行业
    @ViewInject(R.id.et_topickeywords) private EditText et_topickeywords;// 关键字

    @ViewInject(R.id.et_topicduration) TextView et_topicduration;// 持续时间

    /**
     * Minutes sent on save; starts at 30 and takes the topic's duration in edit mode.
     */
    int duration = 30;
    /**
     * True only when the activity was opened with the edit action; it adds topicId to the save
     * request.
     */
    boolean editMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtopic);
        ViewUtils.inject(this);
        action = this.getIntent().getAction();
        isfrommain = this.getIntent().getStringExtra("isfrommain");
        tvTitle.setText(action);
        if ("编辑话题".equals(action)) {
            // topic is set only on this branch, and fillForm dereferences it, so the call must
            // stay inside this check.
            topic = (Topic)this.getIntent().getSerializableExtra("edit");
            fillForm();
            editMode = true;
        }
        initData();
        loadIndustries();
    }

    /**
     * Requests the poplist named industry, with empty prefix and key and size 0; the reply is
     * parsed by IndustryListParser and handled by IndustryLoadCallback.
     */
    private void loadIndustries() {
        ApiRequest request;
        HashMap<String, Object> params;

        params = new HashMap<String, Object>();
        params.put("poplistname", "industry");
        params.put("prefix", "");
        params.put("key", "");
        params.put("size", 0);
        request = new ApiRequest("http://api.service.example/api/web/poplist/element", this, params,
                new IndustryListParser());

        getDataFromServer(request, new IndustryLoadCallback(this));
    }

    private void fillForm() {
        priceEdit.setText(topic.price + "");
        et_topicdescription.setText(topic.description);
        et_topicduration.setText(topic.duration + "");
        // Converts the topic's duration through its string form into the int that is sent on save.
        // A topic duration of 45 gives duration 45 even if the duration dialog is never opened.
        duration = Integer.parseInt(String.valueOf(topic.duration));
        et_topicindustry.setText(topic.industry);
        et_topickeywords.setText(topic.tag);
        et_topicscope.setText(topic.scope);
        et_topictitle.setText(topic.title);
        et_topictype.setText(topic.type);
        tvSecondType.setText(topic.subType);
    }

    private void initData() {
        initCoachTypes();
        initStartupTypes();
        initCareerTypes();
        initLifeTypes();
        initFurtherStudyTypes();
        setListeners();
        initTypeMap();
    }

    /**
     * Stores references to the lists built by the init*Types methods, so it must run after them;
     * initData calls it last.
     */
    private void initTypeMap() {
        typeMap = new HashMap<String, ArrayList<String>>();
        typeMap.put("职业发展", careerTypes);
        typeMap.put("行业研究", null);
        typeMap.put("生活", lifeTypes);
        typeMap.put("创业", startupTypes);
        typeMap.put("深造", furtherStudyTypes);
        typeMap.put("教练", coachTypes);
        typeMap.put("行业对对碰", null);
    }

    private void setListeners() {
        // With select-all on focus, typing after focusing a field replaces its prefilled value
        // instead of appending to it.
        priceEdit.setSelectAllOnFocus(true);
        et_topicdescription.setSelectAllOnFocus(true);
        et_topickeywords.setSelectAllOnFocus(true);
        et_topicscope.setSelectAllOnFocus(true);
        ib_back.setOnClickListener(this);
        bt_save.setOnClickListener(this);
        et_topicdescription.setOnClickListener(this);
        et_topicduration.setOnClickListener(this);
        et_topictype.setOnClickListener(this);
        et_topicindustry.setOnClickListener(this);
        tvSecondType.setOnClickListener(this);
    }

    @Override
    public void onClick(View viewId) {
        switch (viewId.getId()) {
            case R.id.et_topicdescription:
                // Opens MessageModifyActivity with request code 111, passing the current
                // description as value; the reply is read in onActivityResult.
                Intent intent = new Intent(this, MessageModifyActivity.class);
                intent.setAction("添加话题描述");
                intent.putExtra("value", et_topicdescription.getText().toString().trim());
                this.startActivityForResult(intent, 111);
                break;
            case R.id.et_topictype:
                showTypeDialog();
                break;
            case R.id.tv_secondtype:
                showSecondTypeDialog();
                break;
            case R.id.et_topicindustry:
                showIndustryDialog();
                break;
            case R.id.et_topicduration:
                showDurationDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                saveTopic();
                break;
        }
    }

    /** 显示二级菜单的dialog **/
    private void showSecondTypeDialog() {
        ActionSheetDialog typeActionSheetDialog = new ActionSheetDialog(this).init().setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // Sub-types are looked up by the displayed type text. An empty or unknown type, or one
        // mapped to null, yields only the none item; otherwise every item shares one
        // SecondTypeListener setup over the same list.
        String typeString = et_topictype.getText().toString().trim();
        ArrayList<String> list = typeMap.get(typeString);
        if (list == null || list.size() == 0) {
            typeActionSheetDialog.addSheetItem("无", SheetItemColor.Blue, new NoneOptionListener(this));
        } else {
            for (String s : list) {
                typeActionSheetDialog.addSheetItem(s, SheetItemColor.Blue, new SecondTypeListener(
                        this, list));
            }
        }
        typeActionSheetDialog.show();
    }

    private void showIndustryDialog() {
        View v = View.inflate(this, R.layout.dialog_industry, null);
        ListView lv = (ListView)v.findViewById(R.id.lv);

        // Falls back to an empty list if industries has not been set.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_industry,
                industries != null ? industries : new ArrayList<String>());
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        this.industryDialog = new Dialog(this, R.style.Dialog_Notitle);
        // The dialog content is fixed at 300 by 300 dp, converted to pixels for the current
        // screen.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(AppUtils.dpToPx(300, this),
                AppUtils.dpToPx(300, this));
        industryDialog.setContentView(v, layoutParams);
        industryDialog.setCanceledOnTouchOutside(true);
        industryDialog.show();
    }

    /** 展示话题类型对话框 **/
    private void showTypeDialog() {
        ActionSheetDialog typeActionSheetDialog = new ActionSheetDialog(this).init().setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // Adds one item per map key, each with a TypeItemListener that holds its map entry, so the
        // listener gets both the type name and its sub-type list.
        for (Map.Entry<String, ArrayList<String>> entry : typeMap.entrySet()) {
            typeActionSheetDialog.addSheetItem(entry.getKey(), SheetItemColor.Blue,
                    new TypeItemListener(this, entry));
        }
        typeActionSheetDialog.show();
    }

    /** 展示时间的对话框 **/
    private void showDurationDialog() {
        ActionSheetDialog timeActionSheetDialog = new ActionSheetDialog(this).init();
        timeActionSheetDialog.setCancelable(true).setCanceledOnTouchOutside(true);
        // 行业对对碰 的时间区间多出来一个20min
        if ("行业对对碰".equalsIgnoreCase(et_topictype.getText().toString().trim())) {
            timeActionSheetDialog.addSheetItem("20分钟", SheetItemColor.Blue,
                    new TwentyMinuteListener(this));
        }
        // The 30 to 120 minute choices are always offered, after the optional 20-minute item.
        timeActionSheetDialog.addSheetItem("30分钟", SheetItemColor.Blue,
                new ThirtyMinuteListener(this))
                .addSheetItem("45分钟", SheetItemColor.Blue, new FortyFiveMinuteListener(this))
                .addSheetItem("60分钟", SheetItemColor.Blue, new SixtyMinuteListener(this))
                .addSheetItem("90分钟", SheetItemColor.Blue, new NinetyMinuteListener(this))
                .addSheetItem("120分钟", SheetItemColor.Blue, new OneTwentyMinuteListener(this))
                .show();
    }

    /**
     * Keywords and sub-type may be blank. The other seven fields must be non-empty, or a toast is
     * shown and nothing is sent. The duration text is checked only for emptiness; the value sent
     * is the duration field.
     */
    private void saveTopic() {
        String topicTitle = et_topictitle.getText().toString().trim();
        String description = et_topicdescription.getText().toString().trim();
        String scope = et_topicscope.getText().toString().trim();
        String topicType = et_topictype.getText().toString().trim();
        String industry = et_topicindustry.getText().toString().trim();
        String topicDuration = et_topicduration.getText().toString().trim();
        String price = priceEdit.getText().toString().trim();
        String subtype = tvSecondType.getText().toString().trim();
        String tag = et_topickeywords.getText().toString().trim();
        String userId = AppUtils.getUserId(this.getApplicationContext());
        if (isBlank(topicTitle) || isBlank(description) || isBlank(scope) || isBlank(topicType)
                || isBlank(industry) || isBlank(topicDuration) || isBlank(price)) {
            ToastUtils.show(this, "请将话题内容填写完整");
        } else {
            String url = null;
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("topicTitle", topicTitle);
            params.put("description", description);
            params.put("scope", scope);
            params.put("topicType", topicType);
            params.put("topicDuration", duration);
            params.put("industry", industry);
            // The price is sent as a Float parsed from the trimmed text; 99, for example, becomes
            // 99.0.
            params.put("price", Float.valueOf(price));
            params.put("tag", tag);
            params.put("userId", userId);
            params.put("subType", subtype);
            // In edit mode the request also carries the existing topic's id. The endpoint is
            // chosen separately from action: update for the edit action and add for the new-topic
            // action.
            if (editMode) {// 修改
                params.put("topicId", topic.topicId);
            }
            if ("编辑话题".equals(action)) {
                url = "http://api.service.example/api/web/user/topic/update";
            } else if ("新增话题".equals(action)) {
                url = "http://api.service.example/api/web/user/topic/add";
            }
            ApiRequest request = new ApiRequest(url, this, params, new TopicSaveParser());
            // The request is run on a SaveTopicThread, which holds this activity.
            new SaveTopicThread(this, request).start();
        }
    }

    /** 初始化教练的实习方式 **/
    private void initCoachTypes() {
        this.coachTypes = new ArrayList<String>();
        coachTypes.add("ACC");
        coachTypes.add("PCC");
        coachTypes.add("MCC");
    }

    /** 初始化深造的类型 **/
    private void initFurtherStudyTypes() {
        this.furtherStudyTypes = new ArrayList<String>();
        furtherStudyTypes.add("MBA");
        furtherStudyTypes.add("MPA");
        furtherStudyTypes.add("JM");
        furtherStudyTypes.add("MPACC");
        furtherStudyTypes.add("MF");
        furtherStudyTypes.add("CFA");
        furtherStudyTypes.add("CPA");
    }

    /** 初始化创业的类型 **/
    private void initStartupTypes() {
        this.startupTypes = new ArrayList<String>();
        this.startupTypes.add("产品");
        this.startupTypes.add("融资");
        this.startupTypes.add("市场");
        this.startupTypes.add("管理");
        this.startupTypes.add("运营");
    }

    /** 初始化生活的类型 **/
    private void initLifeTypes() {
        this.lifeTypes = new ArrayList<String>();
        this.lifeTypes.add("投资理财");
        this.lifeTypes.add("亲子关系");
        this.lifeTypes.add("心理");
    }

    /** 初始化职业发展类型 **/
    private void initCareerTypes() {
        this.careerTypes = new ArrayList<String>();
        this.careerTypes.add("职业规划");
        this.careerTypes.add("求职技巧");
        this.careerTypes.add("职业技能");
        this.careerTypes.add("职场心理");
    }

    /** 处理返回的修改意见值 **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 111 with result code 100 updates the description; a null or empty content
        // extra sets it to an empty string. Any other result is ignored.
        if (requestCode == 111 && resultCode == 100) {
            String rt = data.getStringExtra("content");
            rt = TextUtils.isEmpty(rt) ? "" : rt;
            et_topicdescription.setText(rt);
        }
    }

    private boolean isBlank(String txt) {
        // Returns true for null or empty text; callers trim first, so whitespace-only input also
        // counts as blank.
        return TextUtils.isEmpty(txt);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes industries directly, because the adapter was built from the same list.
        this.et_topicindustry.setText(this.industries.get(position));
        industryDialog.dismiss();
    }

    /**
     * Field initialisers run when the object is constructed, so this TopicHandler, bound to this
     * activity, already exists before onCreate.
     */
    Handler handler = new TopicHandler(this);
    protected static final int handlerWhat = 1;
}
