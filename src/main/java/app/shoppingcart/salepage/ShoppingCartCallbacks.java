/*
 * Contract a cart screen implements: refresh the cart, show cart and checkout prompts with a load
 * callback and item data, and expose its disposables, adapter and view model.
 */
package app.shoppingcart.salepage;

import cartevents.CartItemData;
import cartevents.CartLoadCallback;
import prilavik.sale.CartListAdapter;
import cartview.CartViewModel;
import app.rx.CompositeDisposableHelper;

public interface ShoppingCartCallbacks {
   void refreshCart();

   void showCartPrompt(CartLoadCallback callback, CartItemData data);

   void showCheckoutPrompt(CartLoadCallback callback, CartItemData data);

   CompositeDisposableHelper getCompositeDisposableHelper();

   CartListAdapter getShoppingCartAdapter();

   CartViewModel getViewModel();
}
