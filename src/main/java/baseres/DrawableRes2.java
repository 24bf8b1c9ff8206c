package baseres;

/** Drawable ids of the cart's rows, taken from the generated R. */
public final class DrawableRes2 {
    public static int ic_cms_nodata = com.torlanix.R.drawable.ic_cms_nodata;
}
