/*
 * Presenter calls the key-in view makes: fetch a coupon by code, check login.
 */
package coupon.redeem;

public interface CouponCodeContract {
    void getCoupon(String code);

    boolean isLoggedIn();
}
