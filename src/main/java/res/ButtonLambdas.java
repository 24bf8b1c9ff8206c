package res;

/**
 * Menu item ids of the product page's action bar, taken from the generated R.
 */
public final class ButtonLambdas {
    public static int close_menu = com.torlanix.R.id.close_menu;
}
