package coupon.core;

/**
 * The member's message manager the coupon screens are given by the application graph.
 */
public final class MsgManager {
}
