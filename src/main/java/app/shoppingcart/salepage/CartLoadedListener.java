/*
 * Marks the shopping cart activity's cart as loaded when the cart callback fires; the
 * ShoppingCartV4 argument itself is not used.
 */
package app.shoppingcart.salepage;

import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

public final class CartLoadedListener implements cartevents.CartLoadCallback {

   public final ShoppingCartActivity activity;

   public CartLoadedListener(ShoppingCartActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCartLoaded(com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4 shoppingCartV4) {
      ShoppingCartActivity activity = this.activity;
      // Set before onCartDataReady so that call already sees the cart as loaded.
      activity.cartLoaded = true;
      activity.onCartDataReady();
   }
}
