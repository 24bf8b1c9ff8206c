/*
 * Republishes the coupon entry box's view ids under this package, each field holding the same
 * value as the com.torlanix.R.id field it copies.
 */
package cytero;

/** View ids of the coupon code entry box (res/layout/coupon_keyin.xml). */
public final class CouponIds {
    public static final int coupon_keyin_warning_panel = com.torlanix.R.id.coupon_keyin_warning_panel;
    public static final int coupon_keyin_input_panel = com.torlanix.R.id.coupon_keyin_input_panel;
    public static final int warning = com.torlanix.R.id.warning;
    public static final int cytero_keyin_input = com.torlanix.R.id.cytero_keyin_input;
    public static final int cytero_keyin_get_button = com.torlanix.R.id.cytero_keyin_get_button;
}
