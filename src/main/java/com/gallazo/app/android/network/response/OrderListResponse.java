/*
 * Wraps the orders as a concrete ArrayList of Order models, returned as stored by getOrders.
 */
package com.gallazo.app.android.network.response;

import com.gallazo.app.android.network.model.Order;
import java.util.ArrayList;

public class OrderListResponse {
    private ArrayList<Order> orders;

    public ArrayList<Order> getOrders() {
        return orders;
    }
}
