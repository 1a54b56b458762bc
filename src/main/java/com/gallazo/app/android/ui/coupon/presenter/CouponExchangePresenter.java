/*
 * Backs the coupon exchange screen. onExchangeClick reads the code from the bound couponCode
 * field. An empty code shows a warning toast; any other code is sent to the exchange API.
 * CouponExchangeSubscriber handles the reply and reads source from this presenter to decide how to
 * leave the screen.
 */
package com.gallazo.app.android.ui.coupon.presenter;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.CouponApi;
import com.gallazo.app.android.network.request.CouponExchangeRequest;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;

public class CouponExchangePresenter extends ErrorHandlingPresenter {

    public ObservableField<String> couponCode = new ObservableField<>();

    public CouponExchangePresenter(AbstractActivity activity, String source) {
        super(activity);
        this.source = source;
    }

    /**
     * A null source makes a successful exchange open the valid-coupon list; any other value makes
     * the activity return RESULT_OK to whoever started it.
     */
    String source;

    @Override
    public void release() {
    }

    public void onExchangeClick(View view) {
        // A null field is treated as an empty string, and whitespace is trimmed, so input made
        // only of spaces is rejected like empty input.
        String code = couponCode.get() == null ? "" : couponCode.get().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(activity, R.string.text_couponexchange_warning, Toast.LENGTH_SHORT).show();
        } else {
            CouponExchangeRequest request = new CouponExchangeRequest(code);
            ApiManager.createService(CouponApi.class).exchangeCoupon(UserSession.getInstance().getUserId(),request)
                    .subscribe(new CouponExchangeSubscriber(this));
        }
    }
}
