package cartres;

/** Cart strings, taken from the generated R. */
public final class CartStrings {
    public static int send_to_cart_fail = com.torlanix.R.string.send_to_cart_fail;
    public static int shoppingcart_title = com.torlanix.R.string.shoppingcart_title;
    public static int shoppingcart_total_label = com.torlanix.R.string.shoppingcart_total_label;
}
