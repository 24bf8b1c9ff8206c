package app.res;

import com.torlanix.R;

/** View ids of the cart rows, from the generated R. */
public final class CartResourceIds {
    public static int shoppingcart_head_item_img = R.id.shoppingcart_head_item_img;
    public static int shoppingcart_head_item_qty = R.id.shoppingcart_head_item_qty;
}
