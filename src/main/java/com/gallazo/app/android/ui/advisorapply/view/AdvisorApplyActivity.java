/*
 * Hosts the advisor application form. It inflates the bound layout and hands the status container
 * and avatar view to an AdvisorApplyModel, which becomes the layout's presenter, then sets up a
 * horizontal photo strip. Permission and activity results go to that model before the base class
 * sees them. On destroy the model saves its cache, and only then is the shared image picker state
 * cleared. The extra keys and request codes below are shared with the editing screens this form
 * launches, which read and write values under these keys.
 */
package com.gallazo.app.android.ui.advisorapply.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.AdvisorApplyBinding;
import com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyModel;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

public class AdvisorApplyActivity extends AbstractActivity {

    /**
     * AdvisorApplyPropertyModifyActivity reads EXTRA_NAME, EXTRA_VALUE, EXTRA_ID_TITLE and
     * EXTRA_ID_HINT to configure its single text field. It returns the edited text under whatever
     * key EXTRA_NAME carried.
     */
    public static final String EXTRA_NAME = "extra";
    public static final String EXTRA_VALUE = "value";
    public static final String EXTRA_ID_TITLE = "titleId";
    public static final String EXTRA_ID_HINT = "hintId";
    public static final String EXTRA_NAME_COMPANY = "company";
    public static final String EXTRA_NAME_REALNAME = "name";
    public static final String EXTRA_NAME_EMAIL = "email";
    /**
     * AdvisorModifyYearActivity matches this value case-insensitively against graduate, manage and
     * work. It reads the current year, and returns the chosen one, under EXTRA_NAME_YEAR.
     */
    public static final String EXTRA_NAME_YEAR_TYPE = "type";
    public static final String EXTRA_NAME_OCCUPY = "occupy";
    public static final String EXTRA_NAME_EDUCATION = "education";
    public static final String EXTRA_NAME_YEAR = "graduate";
    public static final String EXTRA_NAME_ADVISORAPPLY = "advisorapplyrequest";


    /**
     * These codes need distinct values, because a returned result is told apart only by its
     * request code.
     */
    public static final int REQUESTCODE_IMAGE = 0x220;
    public static final int REQUESTCODE_CAMERA = 0x119;
    //相册
    public static final int REQUESTCODE_PHOTO_LIFE = 0x110;
    //名称
    public static final int REQUESTCODE_NAME_MODIFY = 0x111;
    //邮箱
    public static final int REQUESTCODE_EMAIL_MODIFY = 0x112;
    //公司
    public static final int REQUESTCODE_COMPANY_MODIFY = 0x113;
    //职位
    public static final int REQUESTCODE_OCCUPY_MODIFY = 0x114;
    //最高学历
    public static final int REQUESTCODE_EDUCATION_MODIFY = 0x115;
    //毕业时间
    public static final int REQUESTCODE_GRADUATE_MODIFY = 0x116;
    //工作时间
    public static final int REQUESTCODE_WORK_MODIFY = 0x117;
    //管理经验
    public static final int REQUESTCODE_MANAGE_MODIFY = 0x118;
    public static final int REQUESTCODE_INTRODUCE = 0x330;

    private AdvisorApplyBinding binding;
    private AdvisorApplyModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (AdvisorApplyBinding) bindView(R.layout.advisor_activity_apply);
        model = new AdvisorApplyModel(this, binding.statusContainer, binding.avatarView);
        // The layout is horizontal and not reversed, so photos run left to right; the white
        // divider separates neighbouring photos.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        final VerticalDividerItemDecoration divider = new VerticalDividerItemDecoration.Builder(this)
                .color(Color.WHITE)
                .sizeResId(R.dimen.divider_photo)
                .build();
        binding.recyclerView.addItemDecoration(divider);
        binding.setPresenter(model);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        model.onPermissionResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        model.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The cache is saved before the picker is cleared and before super.onDestroy runs.
        model.saveCache();
        com.lzy.imagepicker.ImagePicker.getInstance().clear();

        super.onDestroy();
    }


}
