/*
 * Backs the pay screen: it holds the order, advisor and coupons, tracks the selected coupon,
 * exposes a bindable final price and runs payment. On construction, a non-empty coupon list goes
 * through an Rx chain that picks the best coupon and stores it. The user can replace that coupon
 * through CouponSelectListActivity, whose answer is checked in handleActivityResult. onPayClick
 * sends the order and the selected coupon to PaymentManager. handlePaymentResult or
 * handlePaymentError then hides the progress; a result also shows a toast and finishes the
 * activity.
 */
package com.gallazo.app.android.ui.order.detail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Bindable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import java8.util.stream.StreamSupport;

import com.gallazo.app.android.network.model.CouponType;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.response.AdvisorResponse;
import com.gallazo.app.android.network.response.CouponListResponse;
import com.gallazo.app.android.network.response.OrderInfoResponse;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.order.view.PayActivity;
import com.gallazo.app.android.ui.order.view.coupon.CouponSelectListActivity;
import com.gallazo.app.android.util.PaymentManager;

import org.parceler.Parcels;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CouponViewModel extends ErrorHandlingPresenter {
    /**
     * Request code for the coupon picker; handleActivityResult reads a coupon only when the result
     * comes back with this code.
     */
    private static final int REQUEST_CODE_COUPON = 0x701;
    public final OrderInfoResponse orderInfo;
    public final AdvisorResponse advisor;
    public final CouponListResponse couponList;
    /**
     * Null until a coupon is picked or chosen. While null, getFinalPrice applies no discount, and
     * pay receives null.
     */
    private CouponListResponse.CouponsBean selectedCoupon;

    public CouponViewModel(PayActivity activity,
                           ErrorHandlingPresenter.ActivityNavigator navigator,
                           OrderInfoResponse orderInfo,
                           AdvisorResponse advisor,
                           CouponListResponse couponList) {

        super(activity, navigator);

        this.orderInfo = orderInfo;
        this.advisor = advisor;
        this.couponList = couponList;

        // The chain has no scheduler, so the pick runs synchronously during construction. Failures
        // go to this presenter, passed as the error callback.
        if (couponList.getCoupons().size() > 0) {
            rx.Observable.just(couponList)
                    .map(CouponResponseMapper.of(orderInfo))
                    .subscribe(CouponSelectHandler.of(this), this);
        }
    }

    static CouponListResponse.CouponsBean pickBestCoupon(OrderInfoResponse orderInfo, CouponListResponse couponList) {
        // Price checked against coupon thresholds: the promote price when the promote flag is set,
        // otherwise the list price. For example, price 100 with promote price 80 and the flag on
        // gives 80.
        float topicPrice = orderInfo.getTopicSnap().isPromoteFlag() ? orderInfo.getTopicSnap().getPromotePrice() : orderInfo.getTopicSnap().getPrice();
        // Keeps the coupons that CouponPriceFilter accepts for topicPrice. They are collected into
        // a new list, so the sort below leaves the response's own list in order.
        List<CouponListResponse.CouponsBean> coupons = (List<CouponListResponse.CouponsBean>) StreamSupport.stream(couponList.getCoupons())
                .filter(CouponPriceFilter.of(topicPrice))
                .collect(java8.util.stream.Collectors.toList());

        // Sorts best first with CouponComparator and takes the head. An empty list gives null,
        // which onCouponSelected ignores.
        Collections.sort(coupons, CouponComparator.getInstance());
        return coupons.size() > 0 ? coupons.get(0) : null;
    }

    /**
     * Usable only with status "10" and either a type other than Manjian or a price not below the
     * threshold. With threshold 50, price 49.9 fails and 50 passes.
     */
    static boolean isCouponUsable(float topicPrice, CouponListResponse.CouponsBean couponsBean) {
        return couponsBean.getStatus().equals("10") && (
                couponsBean.getDeductCondition().getType() != CouponType.Manjian ||
                        !(topicPrice < couponsBean.getDeductCondition().getNumberValue())
        );
    }

    // larger amount first, then the earlier expiry date
    static int compareCoupons(CouponListResponse.CouponsBean couponsBean1, CouponListResponse.CouponsBean couponsBean2) {
        // Example: amounts 20 and 10 give -1, so the 20 coupon sorts first. Equal amounts fall
        // back to expiry, and equal amount and expiry give 0.
        int result = 0;

        if (couponsBean1.getAmount() > couponsBean2.getAmount()) {
            result = -1;
        } else if (couponsBean1.getAmount() < couponsBean2.getAmount()) {
            result = 1;
        }

        if (result == 0) {
            if (couponsBean1.getExpiryDate().isBefore(couponsBean2.getExpiryDate())) {
                result = -1;
            } else if (couponsBean1.getExpiryDate().isAfter(couponsBean2.getExpiryDate())) {
                result = 1;
            }
        }
        return result;
    }

    @Override
    public void release() {

    }

    @Bindable
    public CouponListResponse.CouponsBean getSelectedCoupon() {
        return selectedCoupon;
    }

    public void setSelectedCoupon(CouponListResponse.CouponsBean selectedCoupon) {
        this.selectedCoupon = selectedCoupon;

        // Two bindable property ids are refreshed on every change, so any view bound to either
        // rereads. The field must be set before notifying.
        notifyPropertyChanged(9);
        notifyPropertyChanged(15);
    }

    @Bindable
    public float getFinalPrice() {
        float result;
        Topic topic = orderInfo.getTopicSnap();
        if (selectedCoupon != null) {
            // Uses the topic's pay price, not the price used in pickBestCoupon. For example, pay
            // price 100 with a coupon amount of 15 gives 85.
            result = topic.getPayPrice() - selectedCoupon.getAmount();
        } else {
            result = topic.getPayPrice();
        }
        return result;
    }

    void onCouponSelected(CouponListResponse.CouponsBean couponsBean) {
        // Null means the auto-pick found nothing, so the current selection is kept.
        if (couponsBean != null) {
            setSelectedCoupon(couponsBean);
        }
    }

    public void onCouponClick(View view) {
        // With no coupons the picker is not opened; only a toast is shown.
        if (couponList.getCoupons().size() <= 0) {
            showToast("没有可用优惠劵");
        } else {
            // The list goes to the picker wrapped with Parceler under "_coupon_list"; the choice
            // comes back under "_coupon".
            startActivityForResult(new Intent(activity, CouponSelectListActivity.class)
                    .putExtra("_coupon_list", Parcels.wrap(couponList.getCoupons()))
                    , REQUEST_CODE_COUPON);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first, whatever its request code.
        super.handleActivityResult(requestCode, resultCode, data);

        // Cancelled or data-less results leave the selection unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_COUPON) {
                CouponListResponse.CouponsBean coupon = Parcels.unwrap(data.getParcelableExtra("_coupon"));
                if (coupon != null) {
                    if (coupon.getDeductCondition().getType() == CouponType.Manjian) {
                        // Manjian coupons chosen by hand are checked against the pay price. Below
                        // the threshold the old selection stays, and the toast shows the threshold
                        // cut to int, so 49.9 shows as 49.
                        if ((orderInfo.getTopicSnap().getPayPrice() < coupon.getDeductCondition().getNumberValue())) {
                            showToast(String.format(Locale.getDefault(), "该优惠券满%d元才能使用", (int) coupon.getDeductCondition().getNumberValue()));
                        } else {
                            setSelectedCoupon(coupon);
                        }
                    } else {
                        setSelectedCoupon(coupon);
                    }
                } else {
                    // A null choice from the picker clears the selection, so the full pay price
                    // applies again.
                    setSelectedCoupon((CouponListResponse.CouponsBean) null);
                }
            }
        }
    }

    public void onPayClick(View view) {
        // The progress stays up until one of the two subscription callbacks hides it.
        activity.showProgress("支付中");

        PaymentManager manager = new PaymentManager(activity);
        manager.pay(orderInfo, selectedCoupon)
                .subscribe(PaymentResultHandler.of(this),
                        PaymentErrorHandler.of(this));
    }

    void handlePaymentResult(PaymentManager.PaymentResult result) {
        activity.hideProgress();

        // For Alipay the status string decides: only "9000" sets RESULT_OK, "8000" and other
        // statuses finish without it, and the last case shows the memo. For other methods, only a
        // non-null order sets RESULT_OK. Every branch finishes the activity.
        if (result.type == PaymentManager.PayMethod.ALIPAY) {
            if (TextUtils.equals(result.alipayResult.getResultStatus(), "9000")) {
                showToast("支付成功");
                activity.setResult(Activity.RESULT_OK);
                ActivityCompat.finishAfterTransition(activity);
            } else if (TextUtils.equals(result.alipayResult.getResultStatus(), "8000")) {
                showToast("支付结果确认中");
                ActivityCompat.finishAfterTransition(activity);
            } else {
                showToast("支付失败," + result.alipayResult.getMemo());
                ActivityCompat.finishAfterTransition(activity);
            }
        } else {
            if (result.order != null) {
                showToast("支付成功");
                activity.setResult(Activity.RESULT_OK);
                ActivityCompat.finishAfterTransition(activity);
            } else {
                showToast("支付失败");
                ActivityCompat.finishAfterTransition(activity);
            }
        }
    }

    void handlePaymentError(Throwable throwable) {
        // Errors are reported before the progress is hidden; unlike results, they do not finish
        // the activity.
        handleError(throwable);
        activity.hideProgress();
    }
}
