/*
 * Answers a Nammu permission request that CustomerServiceSubscriber makes for
 * activity.permissions_contacts, and keeps the customer service number that was fetched before the
 * request.
 */
package com.gallazo.app.android.ui.main;

import com.gallazo.app.android.network.response.CustomeServiceNo;

class ContactsPermissionCallback implements pl.tajchert.nammu.PermissionCallback {
    final CustomerServiceSubscriber subscriber;
    final CustomeServiceNo customerServiceNo;

    ContactsPermissionCallback(CustomerServiceSubscriber subscriber, CustomeServiceNo customerServiceNo) {
        this.subscriber = subscriber;
        this.customerServiceNo = customerServiceNo;
    }

    @Override
    public void permissionGranted() {
        // Starts a CustomerServiceCallTask for the stored number on a new thread. The task is an
        // inner instance bound to the subscriber's activity, and permissionRefused starts the same
        // task.
        new Thread(subscriber.activity.new CustomerServiceCallTask(customerServiceNo)).start();
    }

    @Override
    public void permissionRefused() {

        new Thread(subscriber.activity.new CustomerServiceCallTask(customerServiceNo)).start();
    }
}
