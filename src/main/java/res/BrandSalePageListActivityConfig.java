package res;

/**
 * View ids inside the action bar's action views, taken from the generated R.
 */
public final class BrandSalePageListActivityConfig {
    public static int action_view_close_icon = com.torlanix.R.id.action_view_close_icon;
}
