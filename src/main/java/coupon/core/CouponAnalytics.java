package coupon.core;

/**
 * Where the coupon screens report their analytics events.
 */
public interface CouponAnalytics {
    void log(String event);
}
