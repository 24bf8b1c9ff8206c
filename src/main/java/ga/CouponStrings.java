package ga;

/** The coupon strings the barcode PositiveClickListener's coupon branch shows. */
public final class CouponStrings {
    public static int coupon_exchange_points_wording = com.torlanix.R.string.coupon_exchange_points_wording;
    public static int dialog_btn_yes = com.torlanix.R.string.dialog_btn_yes;
    public static int dialog_btn_no = com.torlanix.R.string.dialog_btn_no;
}
