/*
 * Gives the shopping cart's screens one class to read their view ids from. Each static field
 * copies the same-named id of the generated R when CartIds is first initialized, so code can name
 * a cart view through CartIds instead of R.
 */
package cartres;

/** Cart view ids, taken from the generated R. */
public final class CartIds {
    /**
     * These fields are not final, so they are not compile-time constants: Java cannot use them as
     * switch case labels, and any value assigned to one at run time is what every later read gets.
     */
    public static int shoppingcart_content_frame = com.torlanix.R.id.shoppingcart_content_frame;
    public static int shoppingcart_salepage_list = com.torlanix.R.id.shoppingcart_salepage_list;
    public static int shoppingcart_empty = com.torlanix.R.id.shoppingcart_empty;
    public static int shoppingcart_total = com.torlanix.R.id.shoppingcart_total;
    public static int shoppingcart_checkout_button = com.torlanix.R.id.shoppingcart_checkout_button;
    public static int shoppingcart_item_title = com.torlanix.R.id.shoppingcart_item_title;
    public static int shoppingcart_item_sku = com.torlanix.R.id.shoppingcart_item_sku;
    public static int shoppingcart_item_price = com.torlanix.R.id.shoppingcart_item_price;
    public static int shoppingcart_item_qty = com.torlanix.R.id.shoppingcart_item_qty;
    public static int shoppingcart_item_minus = com.torlanix.R.id.shoppingcart_item_minus;
    public static int shoppingcart_item_plus = com.torlanix.R.id.shoppingcart_item_plus;
    public static int shoppingcart_item_delete = com.torlanix.R.id.shoppingcart_item_delete;
    public static int shoppingcart_bottom_bar = com.torlanix.R.id.shoppingcart_bottom_bar;
    public static int shoppingcart_product_web = com.torlanix.R.id.shoppingcart_product_web;
    public static int shoppingcart_product_web_back = com.torlanix.R.id.shoppingcart_product_web_back;
    public static int shoppingcart_product_web_zoom_in = com.torlanix.R.id.shoppingcart_product_web_zoom_in;
    public static int shoppingcart_product_web_zoom_out = com.torlanix.R.id.shoppingcart_product_web_zoom_out;
    public static int shoppingcart_toolbar = com.torlanix.R.id.shoppingcart_toolbar;
}
