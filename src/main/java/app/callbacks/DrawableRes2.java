package app.callbacks;

/**
 * Drawable ids, taken from the generated R.
 */
public final class DrawableRes2 {
    public static int error_maintain = com.torlanix.R.drawable.error_maintain;
    public static int ic_cms_nodata = com.torlanix.R.drawable.ic_cms_nodata;
    public static int icon_fans_fb = com.torlanix.R.drawable.icon_fans_fb;
    public static int btn_item_soldout = com.torlanix.R.drawable.btn_item_soldout;
}
