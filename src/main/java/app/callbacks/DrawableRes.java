package app.callbacks;

/**
 * Drawable ids of the login toolbar logos, taken from the generated R.
 */
public final class DrawableRes {
    public static int shoplogo_brand = com.torlanix.R.drawable.shoplogo_brand;
    public static int logo_nav = com.torlanix.R.drawable.logo_nav;
}
