/*
 * Re-exports string ids from the generated R as non-final static ints in this package.
 */
package common.res;

/** Analytics strings of the cart's buy-extra card (PrilaVikSalePageCard), from the generated R. */
public final class StringResources {
    public static int fa_shopping_cart = com.torlanix.R.string.fa_shopping_cart;
    public static int ga_navibar_action_shoppingcart = com.torlanix.R.string.ga_navibar_action_shoppingcart;
    /**
     * The buy-extra ids come in action and label pairs: one pair for a product click and one for a
     * cart click.
     */
    public static int ga_action_buy_extra_click_product = com.torlanix.R.string.ga_action_buy_extra_click_product;
    public static int ga_label_buy_extra_click_product = com.torlanix.R.string.ga_label_buy_extra_click_product;
    public static int ga_action_buy_extra_click_cart = com.torlanix.R.string.ga_action_buy_extra_click_cart;
    public static int ga_label_buy_extra_click_cart = com.torlanix.R.string.ga_label_buy_extra_click_cart;
}
