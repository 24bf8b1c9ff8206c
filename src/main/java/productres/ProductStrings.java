package productres;

/**
 * String ids of the product card's quantity control, taken from the generated R.
 */
public final class ProductStrings {
    public static int product_cart_qty_control_over_selling_qty_message = com.torlanix.R.string.product_cart_qty_control_over_selling_qty_message;
}
