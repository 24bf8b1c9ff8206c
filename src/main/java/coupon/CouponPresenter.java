/*
 * ErrorButtonClickListener also calls onResume when the error button is tapped.
 */
package coupon;

public interface CouponPresenter {
    void onResume();
}
