package di;

/**
 * The part of the application graph the coupon screens are built from.
 */
public interface CouponComponent {
}
