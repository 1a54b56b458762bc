/*
 * Subclass of Order with no added members, so it carries exactly Order's fields.
 */
package com.gallazo.app.android.network.response;

import com.gallazo.app.android.network.model.Order;

public class OrderCreateResponse extends Order {
}
