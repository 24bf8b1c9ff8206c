package cartres;

/** Strings of the cart's gift-coupon rows, taken from the generated R. */
public final class StringResources {
    public static int shopping_cart_exchange_gift_coupon = com.torlanix.R.string.shopping_cart_exchange_gift_coupon;
    public static int shoppingcart_unmapping_salepage_hint = com.torlanix.R.string.shoppingcart_unmapping_salepage_hint;
    public static int shoppingcart_unmappint_next_checkout = com.torlanix.R.string.shoppingcart_unmappint_next_checkout;
}
