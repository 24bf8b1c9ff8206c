package app.coupon.detail2;

/** The e-coupon detail's DI module (gap): its factories only check it is there. */
public final class CouponDetailModule {
}
