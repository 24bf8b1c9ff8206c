package app.cart;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/** Gets the cart a load read. */
public interface ShoppingCartCallback {
    void onShoppingCartLoaded(ShoppingCartV4 shoppingCart);
}
