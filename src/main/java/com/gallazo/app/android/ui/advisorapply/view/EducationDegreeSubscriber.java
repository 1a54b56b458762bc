/*
 * Receives the degree list for AdvisorModifyEducationActivity and writes the built items, adapter
 * and listener straight into that activity's fields. Errors are passed to the activity's call
 * method.
 */
package com.gallazo.app.android.ui.advisorapply.view;

import com.gallazo.app.android.network.response.Degree;
import com.gallazo.app.android.ui.user.DegreeAdapter;
import com.gallazo.app.android.ui.user.presenter.item.SelectableItem;

import java.util.ArrayList;

import rx.Subscriber;

class EducationDegreeSubscriber extends Subscriber<Degree> {

    final AdvisorModifyEducationActivity activity;

    EducationDegreeSubscriber(AdvisorModifyEducationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.call(e);
    }

    @Override
    public void onNext(Degree degree) {
        // Each emission replaces the list and adapter rather than appending to them.
        activity.datas = new ArrayList<>();
        for (String degreeStr : degree.getDegrees()) {
            // A null current value matches nothing, because equalsIgnoreCase returns false for
            // null, so no entry is preselected.
            if(degreeStr.equalsIgnoreCase(activity.education)){
                activity.datas.add(new SelectableItem(degreeStr, true));
            } else {
                activity.datas.add(new SelectableItem(degreeStr, false));
            }
        }
        activity.adapter = new DegreeAdapter(activity, activity.datas);
        activity.adapter.setListener(activity);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
