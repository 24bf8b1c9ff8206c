package cytero;

/** Layouts of the coupon code entry box. */
public final class CouponLayouts {
    public static final int keyin = com.torlanix.R.layout.coupon_keyin;
}
