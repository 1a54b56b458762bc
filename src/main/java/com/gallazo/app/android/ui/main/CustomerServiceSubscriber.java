package com.gallazo.app.android.ui.main;

import com.gallazo.app.android.network.response.CustomeServiceNo;

import rx.Subscriber;

/**
 * Handles the customer-service number. onCompleted does nothing, and errors go to the activity's
 * call method.
 */
class CustomerServiceSubscriber extends Subscriber<CustomeServiceNo> {
    final MainTabActivity activity;

    CustomerServiceSubscriber(MainTabActivity activity) {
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
    public void onNext(CustomeServiceNo customerServiceNo) {
        // The result of Nammu.hasPermission picks the path. On true the task starts at once, and
        // otherwise it starts from the callback.
        if (pl.tajchert.nammu.Nammu.hasPermission(activity, activity.permissions_contacts)) {
            // The task runs on a new plain thread, off the thread that delivered onNext.
            new Thread(activity.new CustomerServiceCallTask(customerServiceNo)).start();
        } else {
            pl.tajchert.nammu.Nammu.askForPermission(activity, activity.permissions_contacts, new ContactsPermissionCallback(this, customerServiceNo));

        }
    }
}
