/*
 * Shows a list of years for one of three profile fields, graduation year, job start year or years
 * of management, and saves the one picked to the server. The type string given at construction
 * fixes the title and the year range. getPicker builds the adapter once from that range, newest
 * first, and registers this class for clicks. A click checks the item, unchecks the others, and
 * sends a property update through UserApi, whose result YearModifySubscriber returns to the
 * calling activity before closing it.
 */
package com.gallazo.app.android.ui.user.profile;

import android.view.View;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.request.user.BasePropertyModifyRequest;
import com.gallazo.app.android.network.request.user.GraduateYearModifyRequest;
import com.gallazo.app.android.network.request.user.JobModifyRequest;
import com.gallazo.app.android.network.request.user.ManageYearModifyRequest;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.user.YearChooseAdapter;
import com.gallazo.app.android.ui.user.presenter.item.DetailItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YearPicker extends ErrorHandlingPresenter implements BaseListAdapter.OnItemClickListener {

    public static final String KEY_MANAGEMENT_YEARS = "managementYears";
    public static final String KEY_JOB_YEAR = "jobYear";
    public static final String KEY_GRADUATE_YEAR = "graduateYear";
    public static final String KEY_USER = "_user";

    private YearChooseAdapter picker;
    private String type;
    /**
     * Range used when the type matches none of the keys; it is half-open, so endYear itself is
     * never listed.
     */
    private int startYear = 1960, endYear = 2023;
    private int selectedYear;
    private String title;

    /**
     * Types are compared ignoring case; an unrecognised type keeps the default range and leaves
     * title null.
     */
    public YearPicker(AbstractActivity activity, String type, int selectedYear) {
        super(activity);
        this.type = type;

        if (KEY_GRADUATE_YEAR.equalsIgnoreCase(type)) {
            title = activity.getString(R.string.label_userinfo_graduate);
            startYear = 1960;
            endYear = 2024;
        } else if (KEY_JOB_YEAR.equalsIgnoreCase(type)) {
            title = activity.getString(R.string.label_userinfo_work);
            startYear = 1960;
            endYear = 2017;
        } else if (KEY_MANAGEMENT_YEARS.equalsIgnoreCase(type)) {
            title = activity.getString(R.string.label_userinfo_manage);
            // Here the values are counts of years, 0 through 40, not calendar years.
            startYear = 0;
            endYear = 41;
        }

        this.selectedYear = selectedYear;
        activity.setTitle(title);
    }

    /**
     * Built on first call and cached; setPicker can replace it, and selectYear does nothing until
     * one exists.
     */
    public YearChooseAdapter getPicker() {
        if (picker == null) {
            picker = new YearChooseAdapter(activity, buildYears());
            picker.setListener(this);
        }
        return picker;
    }

    /**
     * Example: graduate with range 1960 to 2024 lists 2023 down to 1960, then puts a year-0 entry
     * on top; management lists 40 down to 0 with nothing added. Only an item whose value equals
     * selectedYear starts checked.
     */
    private List<DetailItem> buildYears() {
        List<DetailItem> faculties = new ArrayList<>();
        for (int i = startYear; i < endYear; i++) {
            if (i == selectedYear) {
                faculties.add(new DetailItem(i, true, String.valueOf(i)));
            } else {
                faculties.add(new DetailItem(i, false, String.valueOf(i)));
            }
        }
        // Reversing before inserting keeps the extra year-0 entry at the top instead of the
        // bottom.
        Collections.reverse(faculties);
        if (KEY_GRADUATE_YEAR.equalsIgnoreCase(type)) {
            faculties.add(0, new DetailItem(0, selectedYear == 0, "未毕业"));
        }
        if (KEY_JOB_YEAR.equalsIgnoreCase(type)) {
            faculties.add(0, new DetailItem(0, selectedYear == 0, "未参加工作"));
        }
        return faculties;
    }

    public void setPicker(YearChooseAdapter picker) {
        this.picker = picker;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void release() {

    }

    /**
     * The item is read from the adapter by position; every other checked item is unchecked and
     * written back with setItem so its row refreshes, and then the clicked value is saved.
     */
    public void selectYear(View view, DetailItem year, int position) {
        if (picker != null) {
            List<DetailItem> years = picker.getItems();
            DetailItem yearTag = years.get(position);
            yearTag.setChecked(true);
            picker.setItem(position, yearTag);

            for (DetailItem t : years) {
                if (t != yearTag && t.isChecked()) {
                    t.setChecked(false);
                    picker.setItem(years.indexOf(t), t);
                }
            }
            saveYear(year);
        }
    }

    /**
     * A null type sends nothing; any type other than graduate or job is saved as management years.
     */
    private void saveYear(DetailItem year) {
        if (type != null) {
            // The value sent is the item's code, e.g. 2015, or 0 for the added top entry.
            int y = year.getCode();
            BasePropertyModifyRequest r = null;
            if (KEY_GRADUATE_YEAR.equalsIgnoreCase(type)) {
                r = new GraduateYearModifyRequest(y);
            } else if (KEY_JOB_YEAR.equalsIgnoreCase(type)) {
                r = new JobModifyRequest(y);
            } else {
                r = new ManageYearModifyRequest(y);
            }
            // The update goes out for the current session's user id, and YearModifySubscriber
            // handles the result.
            ApiManager.createService(UserApi.class)
                    .updateProperty(UserSession.getInstance().getUserId(), r)
                    .subscribe(new YearModifySubscriber(this));
        }
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        this.selectYear(view, (DetailItem) item, position);
    }
}
