/*
 * Holds observable advisor and order details for data binding, filled by two independent requests
 * that the constructor starts. Avatar, name and title arrive through AdvisorBriefSubscriber and
 * the topic title through OrderInfoSubscriber. The fields stay null until their reply arrives, and
 * the two replies may come in either order.
 */
package com.gallazo.app.android.ui.question.editor;

import android.databinding.ObservableField;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.network.api.OrderApi;
import com.gallazo.app.android.ui.question.model.OrderSource;

public class OrderViewModel {
    private OrderSource source;
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> topicTitle = new ObservableField<>();

    public OrderViewModel(OrderSource source) {
        this.source = source;
        // With a null source no request is made and every field stays null.
        if (this.source != null) {
            loadAdvisor(source.getAdvisorId());
            loadOrder(source.getOrderId());
        }
    }

    private void loadAdvisor(String advisorId) {
        ApiManager.createService(AdvisorApi.class)
                .getAdvisorBrief(advisorId)
                .subscribe(new AdvisorBriefSubscriber(this));
    }

    private void loadOrder(String orderId) {
        ApiManager.createService(OrderApi.class)
                .getOrder(orderId)
                .subscribe(new OrderInfoSubscriber(this));
    }


}
