/*
 * Shows a donation form where the user chooses whether to join, whether to give the full amount or
 * type an amount, and whether to make their details public, then posts those choices to the
 * server. onCreate injects the views, wires every listener and sizes the banner, then requests the
 * user's saved settings. fillForm copies donationInfo into the checkboxes; donationInfo must be
 * set before fillForm runs. onCheckedChanged keeps the join/no-join and show/no-show pairs
 * opposite, and uses isJoin to skip amount and visibility changes while the user is not joining.
 * submitDonation turns the checkbox states back into y/n and all/other codes and sends them.
 */
package com.gallazo.activity;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.base.BaseActivity;
import com.gallazo.model.ApiRequest;
import com.gallazo.model.DonationInfo;
import com.gallazo.parser.DonationInfoParser;
import com.gallazo.parser.FollowResultParser;
import com.gallazo.util.AppUtils;
import com.gallazo.util.LogUtils;
import com.gallazo.util.ThemeColors;

import java.util.HashMap;

/**
 * 志愿者捐赠
 * 
 */
@SuppressLint("HandlerLeak") public class DonationActivity extends BaseActivity implements
        TextWatcher, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "CaringDonateActivity";
    @ViewInject(R.id.btn_submit)
    private Button btn_submit;
    /** 捐赠区域 **/
    @ViewInject(R.id.ll_amount)
    private LinearLayout ll_amount;
    /** 是否公开埋单人信息区域 **/
    @ViewInject(R.id.ll_show)
    private LinearLayout ll_show;
    /**
     * Settings that fillForm reads; fillForm dereferences it, so it must be non-null whenever
     * fillForm runs.
     */
    DonationInfo donationInfo;
    @ViewInject(R.id.iv)
    private ImageView iv;
    @ViewInject(R.id.cb_join)
    private CheckBox cb_join;
    @ViewInject(R.id.cb_nojoin)
    private CheckBox cb_nojoin;
    @ViewInject(R.id.cb_total)
    private CheckBox cb_total;
    @ViewInject(R.id.et_price)
    private EditText et_price;
    @ViewInject(R.id.cb_show)
    private CheckBox cb_show;
    @ViewInject(R.id.cb_noshow)
    private CheckBox cb_noshow;
    @ViewInject(R.id.ibt_back)
    private ImageButton ibt_back;
    /**
     * Starts true, so the amount and visibility cases in onCheckedChanged are honoured before any
     * data loads; while it is false those cases do nothing.
     */
    private boolean isJoin = true;
    protected static final int modeDefault = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caring);
        // Fills the @ViewInject fields from the layout, so it must follow setContentView and come
        // before initViews, which uses those fields.
        ViewUtils.inject(this);
        initViews();
        loadDonation();
    }

    /**
     * Passes the drawable's height and width to AppUtils.getScaledHeight and applies the result as
     * the ImageView's layout height; the width stays as the layout sets it.
     */
    private void resizeBanner() {
        if (iv != null) {
            int imgheight = getImageHeight();
            int imgWidth = getImageWidth();
            int height = (int)AppUtils.getScaledHeight(imgheight, imgWidth, this);
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            layoutParams.height = height;
            iv.setLayoutParams(layoutParams);
        }
    }

    private int getImageWidth() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource fills only outWidth and outHeight without
        // allocating pixels, so the size is read from opts rather than from a returned bitmap.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.caringdonation, opts);
        return opts.outWidth;
    }

    private int getImageHeight() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Same bounds-only decode as getImageWidth, reading outHeight instead.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.caringdonation, opts);
        return opts.outHeight;
    }

    private void loadDonation() {
        ApiRequest request;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userId", AppUtils.getUserId(this));
        request = new ApiRequest("http://api.service.example/api/web/user/adream/get", this, params,
                new DonationInfoParser());
        // The only parameter is the current user id; the parsed DonationInfo is handed to
        // DonationLoadCallback, which holds this activity.
        getDataFromServer(request, new DonationLoadCallback(this));
    }

    protected void fillForm() {
        // A join value of y or n, in any case, ticks one box and clears the other; any other value
        // leaves both boxes unchanged. The listeners are already attached, so each state change
        // here also runs onCheckedChanged, including enableDonation or disableDonation.
        if ("y".equalsIgnoreCase(donationInfo.join)) {
            cb_join.setChecked(true);
            cb_nojoin.setChecked(false);
        } else if ("n".equalsIgnoreCase(donationInfo.join)) {
            cb_nojoin.setChecked(true);
            cb_join.setChecked(false);
            et_price.setTextColor(Color.GRAY);
        }
        // Type all ticks the full-amount box and shows 0. An amount is filled in only for type
        // other when join is y.
        if ("all".equalsIgnoreCase(donationInfo.type)) {
            cb_total.setChecked(true);
            et_price.setText("0");
        } else if ("other".equalsIgnoreCase(donationInfo.type) && "y".equalsIgnoreCase(donationInfo.join)) {
            cb_total.setChecked(false);
            et_price.setText(donationInfo.amount);
        }
        // Open y ticks the show box; n is applied only when join is y.
        if ("y".equalsIgnoreCase(donationInfo.open)) {
            cb_show.setChecked(true);
            cb_noshow.setChecked(false);
        } else if ("n".equalsIgnoreCase(donationInfo.open) && "y".equalsIgnoreCase(donationInfo.join)) {
            cb_noshow.setChecked(true);
            cb_show.setChecked(false);
        }
    }

    /**
     * Runs before loadDonation, so the later setChecked calls from fillForm pass through
     * onCheckedChanged.
     */
    private void initViews() {
        ibt_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        cb_join.setOnCheckedChangeListener(this);
        cb_nojoin.setOnCheckedChangeListener(this);
        cb_noshow.setOnCheckedChangeListener(this);
        cb_show.setOnCheckedChangeListener(this);
        cb_total.setOnCheckedChangeListener(this);
        et_price.addTextChangedListener(this);
        resizeBanner();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked calls made inside this method re-enter it only when they change a box's
        // state, so each pair settles after one extra call. For example, ticking cb_show calls
        // cb_noshow.setChecked(false); if cb_noshow was ticked, that re-enters the cb_noshow case
        // with false, which calls cb_show.setChecked(true); cb_show is already ticked, so nothing
        // more fires.
        switch (buttonView.getId()) {
            case R.id.cb_join:
                if (isChecked) {
                    enableDonation();
                } else {
                    disableDonation();
                }
                break;
            case R.id.cb_nojoin:
                if (isChecked) {
                    // Clearing cb_join here re-enters the cb_join case with false, which runs
                    // disableDonation.
                    cb_join.setChecked(false);
                    cb_nojoin.setChecked(true);
                    isJoin = false;
                } else {
                    isJoin = true;
                    cb_nojoin.setChecked(false);
                    cb_join.setChecked(true);
                }
                break;
            case R.id.cb_total:
                // Ticking the full-amount box writes 0 into the price field; onTextChanged leaves
                // the box ticked because the text is exactly 0.
                if (isJoin) {
                    if (isChecked) {
                        et_price.setText("0");
                        cb_total.setChecked(true);
                    } else {
                        cb_total.setChecked(false);
                    }
                }
                break;
            case R.id.cb_show:
                if (isJoin) {
                    if (isChecked) {
                        cb_noshow.setChecked(false);
                    } else {
                        cb_noshow.setChecked(true);
                    }
                }
                break;
            case R.id.cb_noshow:
                if (isJoin) {
                    if (isChecked) {
                        cb_show.setChecked(false);
                    } else {
                        cb_show.setChecked(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * isJoin is set first, so the cascaded calls for cb_total, cb_show and cb_noshow fall into
     * their isJoin checks and do nothing. The method clears the amount and visibility choices,
     * greys out and disables the price field, and makes those boxes unclickable.
     */
    private void disableDonation() {
        isJoin = false;
        cb_total.setChecked(false);
        et_price.setEnabled(false);
        cb_show.setChecked(false);
        cb_noshow.setChecked(false);
        et_price.setTextColor(Color.GRAY);
        cb_join.setChecked(false);
        cb_nojoin.setChecked(true);
        cb_noshow.setClickable(false);
        cb_show.setClickable(false);
        cb_total.setClickable(false);
    }

    /**
     * Restores the theme text colour and makes the amount and visibility boxes clickable again. It
     * does not re-tick any of them, so choices cleared by disableDonation stay cleared.
     */
    private void enableDonation() {
        cb_join.setChecked(true);
        et_price.setTextColor(ThemeColors.textColor);
        cb_nojoin.setChecked(false);
        isJoin = true;
        cb_noshow.setClickable(true);
        cb_show.setClickable(true);
        cb_total.setClickable(true);
        et_price.setEnabled(true);
    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtils.debug(TAG, "afterTextChanged");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LogUtils.debug(TAG, "beforeTextChanged");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtils.debug(TAG, "onTextChanged");
        // Any text other than exactly 0 unticks the full-amount box. Typing 50, for example,
        // switches the submission to type other with that amount.
        if (!"0".equalsIgnoreCase(s.toString())) {
            cb_total.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finish();
                break;
            case R.id.btn_submit:
                submitDonation();
                break;
            default:
                break;
        }
    }

    /**
     * Defaults are join y, type all, price 0 and open y. Join and open change only when exactly
     * one box of their pair is ticked, so a pair with both boxes ticked or both clear keeps the
     * default y.
     */
    private void submitDonation() {
        String join = "y";
        String price = "0";
        String type = "all";
        String open = "y";
        if (cb_join.isChecked() && !cb_nojoin.isChecked()) {
            join = "y";
        } else if (!cb_join.isChecked() && cb_nojoin.isChecked()) {
            join = "n";
        }
        // A ticked full-amount box always sends amount 0; otherwise the trimmed text from the
        // price field is used.
        if (cb_total.isChecked()) {
            type = "all";
            price = "0";
        } else {
            type = "other";
            price = et_price.getText().toString().trim();
        }
        if (cb_show.isChecked() && !cb_noshow.isChecked()) {
            open = "y";
        } else if (!cb_show.isChecked() && cb_noshow.isChecked()) {
            open = "n";
        }
        ApiRequest request;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("join", join);
        params.put("type", type);
        float amount = 0f;
        // Text that is not a number, such as an empty field, is logged and sent as amount 0; text
        // such as 12.5 is sent as 12.5f.
        try {
            amount = Float.parseFloat(price);
        } catch (NumberFormatException e) {
            LogUtils.debug(TAG, "amount not numeric: " + price);
        }
        params.put("amount", amount);
        params.put("open", open);
        params.put("userId", AppUtils.getUserId(this));
        request = new ApiRequest("http://api.service.example/api/web/user/adream/add", this, params,
                new FollowResultParser());
        // The reply is parsed by FollowResultParser and handled by DonationSubmitCallback.
        getDataFromServer(request, new DonationSubmitCallback(this));
    }
}
