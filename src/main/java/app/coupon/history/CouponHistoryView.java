/*
 * Declares what the history presenter can ask its view to do: toggle a loading indicator, display
 * a list of coupons, or show a message.
 */
package app.coupon.history;

import java.util.ArrayList;

import app.coupon.PresenterView;

public interface CouponHistoryView extends PresenterView<CouponHistoryPresenter> {

    void showLoading();

    void hideLoading();

    void showCoupons(ArrayList couponArray);

    void showMessage(String message);
}
