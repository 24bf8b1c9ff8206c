package app.coupon.detail2;

import com.torlanix.module.coupon.service.CouponRelay;

import couponmodel.Coupon;

import io.reactivex.annotations.NonNull;

import java.math.BigDecimal;

/**
 * Presenter operations the coupon detail view calls. getPrice feeds the points check on the redeem
 * button.
 */
public interface CouponDetailPresenterContract {
    /** A confirm dialog's OK (member.picker.ActionClickListener branch 2): the detail is read again. */
    default void onDialogPositiveClick() { loadDetail(); }

    void showLoading();

    void bindCoupon(Coupon coupon);

    void showCoupon(Coupon coupon);

    void useCoupon(@NonNull Coupon coupon, @NonNull CouponRelay.Listener listener);

    BigDecimal getPrice();

    Boolean isOnlineCoupon();

    // The presenter's other members the view calls.
    Boolean isMember();

    void collectCoupon(@NonNull couponmodel.ECouponDetailRelayData coupon);

    void refundCoupon(@NonNull couponmodel.ECouponDetailRelayData coupon);

    void exchangeCoupon(@NonNull couponmodel.ECouponDetailRelayData coupon, @NonNull CouponRelay.ExchangeType type);

    void loadDetail();

    /** A coupon not yet available, from ActionDispatchClickListener's coupon branch: the detail is read again. */
    default void load(CouponDetailState state) { loadDetail(); }
}
