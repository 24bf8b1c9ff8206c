package app.coupon;

/** The coupon strings the merged click listeners show. */
public final class Strings {
    public static int coupon_take_login_dialog_message = com.torlanix.R.string.coupon_take_login_dialog_message;
}
