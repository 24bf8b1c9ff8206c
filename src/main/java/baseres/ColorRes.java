package baseres;

/** Colours the e-coupon detail v2's states name, taken from the generated R. */
public final class ColorRes {
    public static final int cms_color_white = com.torlanix.R.color.cms_color_white;
}
