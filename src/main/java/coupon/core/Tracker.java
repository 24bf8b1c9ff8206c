package coupon.core;

/**
 * The coupon screens' tracker of the application graph.
 */
public interface Tracker {
}
