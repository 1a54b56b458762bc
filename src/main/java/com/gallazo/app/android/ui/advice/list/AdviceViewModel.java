/*
 * Presents one Advice row through observable fields that data binding watches. The constructor
 * sets content at once and starts two asynchronous lookups: the order, for its topic, and the
 * other party, for their name and avatar. The callbacks for these lookups set the remaining fields
 * when the responses arrive, and until then those fields stay null.
 */
package com.gallazo.app.android.ui.advice.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.OrderApi;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.model.Advice;
import com.gallazo.app.android.UserSession;

public class AdviceViewModel {

    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> topic = new ObservableField<>();
    public ObservableBoolean incoming = new ObservableBoolean();

    public AdviceViewModel(Advice advice) {
        if (advice != null) {
            content.set(advice.getContent());

            loadOrder(advice.getOrderId());

            // When the current user sent the advice, the row shows the recipient and is marked
            // outgoing; otherwise it shows the sender and is marked incoming. The id comparison
            // ignores case.
            if (advice.getFrom().equalsIgnoreCase(UserSession.getInstance().getUserId())) {
                loadUser(advice.getTo());
                incoming.set(false);
            } else {
                loadUser(advice.getFrom());
                incoming.set(true);
            }
        }
    }

    private void loadUser(String userId) {
        ApiManager.createService(UserApi.class).getBrief(userId).subscribe(new UserBriefCallback(this));
    }

    private void loadOrder(String orderId) {
        ApiManager.createService(OrderApi.class).getOrder(orderId).subscribe(new OrderInfoCallback(this));
    }
}
