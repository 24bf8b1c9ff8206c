package common.res;

/** Colours of the cart's buy-extra card (PrilaVikSalePageCard), from the generated R. */
public final class ColorRes {
    public static int cms_color_regularRed = com.torlanix.R.color.cms_color_regularRed;
    public static int cms_color_black_40 = com.torlanix.R.color.cms_color_black_40;
}
