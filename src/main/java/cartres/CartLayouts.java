/*
 * Holds the cart's layout resource ids, each copied from the same-named layout of the generated R
 * when the class is first initialized.
 */
package cartres;

/** Cart layouts, taken from the generated R. */
public final class CartLayouts {
    public static int shoppingcart_activity = com.torlanix.R.layout.shoppingcart_activity;
    public static int shoppingcart_checksalepage_fragment = com.torlanix.R.layout.shoppingcart_checksalepage_fragment;
    public static int shoppingcart_salepage_item = com.torlanix.R.layout.shoppingcart_salepage_item;
    public static int shoppingcart_product_plus_web_activity = com.torlanix.R.layout.shoppingcart_product_plus_web_activity;
}
