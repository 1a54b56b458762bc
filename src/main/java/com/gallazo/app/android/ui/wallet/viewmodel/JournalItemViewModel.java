/*
 * Turns one journal entry into observable fields for a list row. The type code sets the title and
 * whether money came in. Time and amount are copied at once, and the order number arrives later
 * from a separate order request.
 */
package com.gallazo.app.android.ui.wallet.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.OrderApi;
import com.gallazo.app.android.network.response.JournalResponse;
import com.gallazo.app.android.util.AmountFormatter;

import org.threeten.bp.OffsetDateTime;

public class JournalItemViewModel {
    /**
     * Labels mean withdrawal, donation, income, spending, top-up and refund, matched to type codes
     * "00" to "50" in steps of ten.
     */
    public static final String JOURNAL_LABEL_00 = "提现";
    public static final String JOURNAL_LABEL_10 = "捐赠";
    public static final String JOURNAL_LABEL_20 = "收入";
    public static final String JOURNAL_LABEL_30 = "消费";
    public static final String JOURNAL_LABEL_40 = "充值";
    public static final String JOURNAL_LABEL_50 = "退款";

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<OffsetDateTime> createTime = new ObservableField<>();
    public ObservableField<String> orderNo = new ObservableField<>();
    public ObservableField<String> amount = new ObservableField<>();
    /**
     * ObservableBoolean starts false, so a type code not listed below leaves incoming false and
     * the title null.
     */
    public ObservableBoolean incoming = new ObservableBoolean();

    public JournalItemViewModel(JournalResponse.Journal journal) {
        if (journal != null) {
            String type = journal.getType();
            // For example, type "20" sets incoming to true and the title to the income label,
            // while "00" sets incoming to false and the title to the withdrawal label.
            if ("00".equalsIgnoreCase(type)) {
                incoming.set(false);
                title.set(JOURNAL_LABEL_00);
            } else if ("10".equalsIgnoreCase(type)) {
                incoming.set(false);
                title.set(JOURNAL_LABEL_10);
            } else if ("20".equalsIgnoreCase(type)) {
                incoming.set(true);
                title.set(JOURNAL_LABEL_20);
            } else if ("30".equalsIgnoreCase(type)) {
                incoming.set(false);
                title.set(JOURNAL_LABEL_30);
            } else if ("40".equalsIgnoreCase(type)) {
                incoming.set(true);
                title.set(JOURNAL_LABEL_40);
            } else if ("50".equalsIgnoreCase(type)) {
                incoming.set(true);
                title.set(JOURNAL_LABEL_50);
            }

            createTime.set(journal.getCreateTime());
            // The amount is stored already formatted as a string, so the row only displays it.
            amount.set(AmountFormatter.format(journal.getAmount()));

            // Each item starts its own order request, so a list of n journals starts n requests;
            // orderNo stays empty until OrderNoSubscriber fills it.
            ApiManager.createService(OrderApi.class)
                    .getOrder(journal.getOrderId())
                    .subscribe(new OrderNoSubscriber(this));
        }
    }
}
