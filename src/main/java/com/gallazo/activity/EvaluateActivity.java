/*
 * Lets a customer rate an advisor on four factors, shows the mean of those ratings on a summary
 * bar, and submits the scores with a text comment. initViews reads the advisor id, order number
 * and title from intent extras. Each factor bar's listener copies its rating into the matching
 * field, and submitEvaluation sends those fields.
 */
package com.gallazo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.base.BaseActivity;
import com.gallazo.model.ApiRequest;
import com.gallazo.parser.FollowResultParser;

import java.util.HashMap;

/**
 * 对顾问的评价
 * 
 */
public class EvaluateActivity extends BaseActivity implements View.OnClickListener,
        RatingBar.OnRatingBarChangeListener {

    /**
     * Read from intent extras and sent unchanged; they are null if the extra is missing.
     */
    private String advisorId;
    private String orderNo;
    @ViewInject(R.id.tv_title) private TextView tvTitle;
    @ViewInject(R.id.topic_ratingbar) private RatingBar starAverageRatingBar;
    @ViewInject(R.id.factor1) private RatingBar starRatingBar1;
    @ViewInject(R.id.factor2) private RatingBar starRatingBar2;
    @ViewInject(R.id.factor3) private RatingBar starRatingBar3;
    @ViewInject(R.id.factor4) private RatingBar starRatingBar4;
    @ViewInject(R.id.btn_ok) private Button btnOk;
    @ViewInject(R.id.btn_cancel) private Button btnCancel;
    @ViewInject(R.id.et_content) private EditText content;
    /**
     * Each starts at 0 and changes only when its bar's rating changes, so an untouched factor is
     * sent as 0.
     */
    private float factor1 = 0;
    private float factor2 = 0;
    private float factor3 = 0;
    private float factor4 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_evaluatre);
        ViewUtils.inject(this);
        initViews();
    }

    private void initViews() {
        // The title is read under the extra key tittle, so callers must use that exact key.
        String action = this.getIntent().getStringExtra("tittle");
        advisorId = this.getIntent().getStringExtra("advisorId");
        orderNo = this.getIntent().getStringExtra("orderNo");
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        starRatingBar1.setOnRatingBarChangeListener(this);
        starRatingBar2.setOnRatingBarChangeListener(this);
        starRatingBar3.setOnRatingBarChangeListener(this);
        starRatingBar4.setOnRatingBarChangeListener(this);
        tvTitle.setText(action);
    }

    @Override
    public void onRatingChanged(RatingBar starRatingBar, float rating, boolean fromUser) {
        // Copies the changed bar's current rating into its field, then recomputes the summary on
        // every change, whether it comes from the user or from code.
        switch (starRatingBar.getId()) {
            case R.id.factor1:
                factor1 = starRatingBar1.getRating();
                break;
            case R.id.factor2:
                factor2 = starRatingBar2.getRating();
                break;
            case R.id.factor3:
                factor3 = starRatingBar3.getRating();
                break;
            case R.id.factor4:
                factor4 = starRatingBar4.getRating();
                break;
        }
        starAverageRatingBar.setRating(averageRating());
    }

    private float averageRating() {

        // Always divides by 4, so unrated factors count as 0: ratings of 4, 5, 0 and 0 give 2.25.
        return (factor1 + factor2 + factor3 + factor4) / 4;
    }

    @Override
    public void onClick(View vId) {
        switch (vId.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ok:
                submitEvaluation();
                break;
            default:
                break;
        }
    }

    private void submitEvaluation() {
        HashMap<String, Object> params;
        ApiRequest request;
        params = new HashMap<String, Object>();
        params.put("orderNo", orderNo);
        // customerId is always sent as an empty string.
        params.put("customerId", "");
        params.put("advisorId", advisorId);
        params.put("content", content.getText().toString().trim());
        params.put("factor1", factor1);
        params.put("factor2", factor2);
        params.put("factor3", factor3);
        params.put("factor4", factor4);
        request = new ApiRequest("http://api.service.example/api/web/order/star/add", this, params,
                new FollowResultParser());
        // The reply is parsed by FollowResultParser and handled by StarSubmitCallback.
        this.getDataFromServer(request, new StarSubmitCallback(this));
    }
}
