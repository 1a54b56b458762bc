/*
 * Collects a degree, a graduation year and a work year from the user once and stores them as a
 * FirstInfo in the default Realm. showIfNot launches the screen only while no FirstInfo exists,
 * and back presses are swallowed, so the screen is left only through the submit button. The degree
 * choices arrive asynchronously from DegreeApi into gegrees, while the two year lists are built
 * from integer resources. Each picker dialog writes its choice into a TextView and then re-checks
 * whether submit may be enabled. Submit copies the three TextView texts into the stored record.
 */
package com.gallazo.app.android.ui.main.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.api.DegreeApi;
import com.gallazo.app.android.network.response.Degree;
import com.gallazo.app.android.ui.base.AbstractActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class FirstInputUserActivity extends AbstractActivity {

    /**
     * Opens a short-lived Realm just for the count and closes it before returning; one existing
     * record with any content is enough to suppress the screen.
     */
    public static void showIfNot(Activity activity) {
        Realm realm = Realm.getDefaultInstance();
        if (realm.where(FirstInfo.class).count() <= 0)
            activity.startActivity(new Intent(activity, FirstInputUserActivity.class));
        realm.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super never sees it and the key does not finish
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    private TextView tvDegree;
    private TextView tvGraduationYear;
    private TextView tvWorkYear;
    private View mBtnSubmit;
    /**
     * Stays null until listDegrees delivers; onClickDegree checks for that.
     */
    private Degree gegrees;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_first_input_user, false);

        tvWorkYear = (TextView) findViewById(R.id.tv_workYear);
        tvGraduationYear = (TextView) findViewById(R.id.tv_graduationYear);
        tvDegree = (TextView) findViewById(R.id.tv_degree);
        mBtnSubmit = findViewById(R.id.btn_submit);
        // Each tap creates another FirstInfo inside one transaction; the record is committed
        // before the Realm is closed and the activity finishes, so a later showIfNot finds it.
        mBtnSubmit.setOnClickListener( v -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            FirstInfo model = realm.createObject(FirstInfo.class);
            model.setDegree(tvDegree.getText().toString());
            model.setGraduationYear(tvGraduationYear.getText().toString());
            model.setWorkYear(tvWorkYear.getText().toString());
            // Saved as not completed; nothing in this activity sets it to true.
            model.setCompleted(false);
            realm.commitTransaction();
            realm.close();
            finish();
        });

        ApiManager.createService(DegreeApi.class).listDegrees()
                .subscribe(r -> gegrees = r, this);
    }

    /**
     * Builds the placeholder entry followed by every year from end_year_job down to start_year_job
     * inclusive; for example, a range of 2000 to 2002 gives the placeholder, "2002", "2001",
     * "2000". The View parameter is not used.
     */
    public void onClickWorkYear(View view) {
        int index = 0;
        int startYearJob = getResources().getInteger(R.integer.start_year_job);
        int endYearJob = getResources().getInteger(R.integer.end_year_job);

        List data = new ArrayList();
        data.add(0, "未工作");
        while (endYearJob >= startYearJob) {
            data.add(endYearJob + "");
            endYearJob--;
        }
        // Without a match the last entry is selected
        for (int i = 0; i < data.size(); i++) {
            if (tvWorkYear.getText().equals(data.get(i))) {
                index = i;
                break;
            }
            index = i;
        }

        WheelPicker wheelPicker = new WheelPicker(this);
        wheelPicker.setSelectedItemTextColor(Color.WHITE);
        wheelPicker.setVisibleItemCount(7);
        wheelPicker.setIndicator(true);
        wheelPicker.setIndicatorColor(Color.WHITE);
        wheelPicker.setAtmospheric(true);
        wheelPicker.setCurved(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        wheelPicker.setLayoutParams(params);
        wheelPicker.setSelectedItemPosition(index);
        wheelPicker.setData(data);


        new AlertDialog.Builder(this)
                .setTitle("工作年份")
                .setView(wheelPicker)
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // The wheel position is read at confirm time, so scrolling and then cancelling
                    // changes nothing.
                    String selectedString = (String) data.get(wheelPicker.getCurrentItemPosition());
                    // The placeholder is stored as "0", which is what lands in the TextView and
                    // later in the saved work year.
                    if ("未工作".equals(selectedString))
                        selectedString = "0";
                    tvWorkYear.setText(selectedString);
                    updateButtonState();
                }).create().show();
    }

    /**
     * Submit is enabled only when all three fields have text; each picker's confirm path calls
     * this after setting its field.
     */
    private void updateButtonState() {
        mBtnSubmit.setEnabled(
                !TextUtils.isEmpty(tvDegree.getText()) &&
                        !TextUtils.isEmpty(tvWorkYear.getText()) &&
                        !TextUtils.isEmpty(tvGraduationYear.getText())
        );
    }

    /**
     * Same list shape as the work-year picker, built from the graduate range resources and with
     * its own placeholder at index 0.
     */
    public void onClickGraduationYear(View view) {
        int index = 0;
        int startGraduateYear = getResources().getInteger(R.integer.start_year_graduate);
        int endGraduateYear = getResources().getInteger(R.integer.end_year_graduate);
        List data = new ArrayList();
        data.add(0, "未毕业");
        while (endGraduateYear >= startGraduateYear) {
            data.add(endGraduateYear + "");
            endGraduateYear--;
        }
        // Without a match the last entry is selected
        for (int i = 0; i < data.size(); i++) {
            if (tvGraduationYear.getText().equals(data.get(i))) {
                index = i;
                break;
            }
            index = i;
        }

        WheelPicker wheelPicker = new WheelPicker(this);
        wheelPicker.setSelectedItemTextColor(Color.WHITE);
        wheelPicker.setVisibleItemCount(7);
        wheelPicker.setIndicator(true);
        wheelPicker.setIndicatorColor(Color.WHITE);
        wheelPicker.setAtmospheric(true);
        wheelPicker.setCurved(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        wheelPicker.setLayoutParams(params);
        wheelPicker.setSelectedItemPosition(index);
        wheelPicker.setData(data);

        new AlertDialog.Builder(this)
                .setTitle("毕业年份")
                .setView(wheelPicker)
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setPositiveButton("确定", (dialogInterface, i) -> onGraduationYearSelected(data, wheelPicker, dialogInterface, i)).create().show();
    }

    /**
     * Mirrors the work-year confirm step: the placeholder becomes "0" before it is shown and
     * saved.
     */
    final void onGraduationYearSelected(List data, WheelPicker wheelPicker, DialogInterface inter, int i) {
        inter.dismiss();
        String selectedString = (String) data.get(wheelPicker.getCurrentItemPosition());
        if ("未毕业".equals(selectedString))
            selectedString = "0";
        tvGraduationYear.setText(selectedString);
        updateButtonState();
    }

    /**
     * Needs the degree list from the server; until it arrives, only a toast is shown and no dialog
     * opens.
     */
    public void onClickDegree(View view) {
        if (gegrees != null) {
            List<String> data = gegrees.getDegrees();

            int index = 0;
            // Without a match, index stays 0, so the first degree is preselected.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).equals(tvDegree.getText())) {
                    index = i;
                    break;
                }
            }

            WheelPicker wheelPicker = new WheelPicker(this);
            wheelPicker.setSelectedItemTextColor(Color.WHITE);
            wheelPicker.setVisibleItemCount(7);
            wheelPicker.setIndicator(true);
            wheelPicker.setIndicatorColor(Color.WHITE);
            wheelPicker.setAtmospheric(true);
            wheelPicker.setCurved(true);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.CENTER;
            wheelPicker.setLayoutParams(params);
            wheelPicker.setSelectedItemPosition(index);
            wheelPicker.setData(data);

            new AlertDialog.Builder(this)
                    .setTitle("学历")
                    .setView(wheelPicker)
                    .setNegativeButton("取消", FirstInputUserActivity::onDegreeCancel)
                    .setPositiveButton("确定",
                            (dialogInterface, i) -> onDegreeSelected(data, wheelPicker, dialogInterface, i)).create().show();
        } else {
            toast("请稍后再点击");
        }
    }

    /**
     * Degrees are stored exactly as listed, with no placeholder mapping.
     */
    final void onDegreeSelected(List data, WheelPicker wheelPicker, DialogInterface inter, int i) {
        inter.dismiss();
        tvDegree.setText((String) data.get(wheelPicker.getCurrentItemPosition()));
        updateButtonState();
    }

    /**
     * Static so it can be passed as a method reference; cancel only closes the dialog.
     */
    static void onDegreeCancel(DialogInterface inter, int i) {
        inter.dismiss();
    }
}
