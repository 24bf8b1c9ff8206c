package app.coupon.detail2;

/** The e-coupon detail's DI module: its factories only check it is there. */
public final class CouponDetailModule {
}
