package cartevents;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/** Hears that the cart was loaded. */
public interface CartLoadCallback {
    void onCartLoaded(ShoppingCartV4 shoppingCartV4);
}
