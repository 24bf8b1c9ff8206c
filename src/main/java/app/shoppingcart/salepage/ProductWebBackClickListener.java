/*
 * Turns a click on a view into a back press for the product web activity by calling its
 * onBackPressed directly, not through the OnBackPressedDispatcher as BackClickListener does.
 */
package app.shoppingcart.salepage;

import android.view.View;

public final class ProductWebBackClickListener implements View.OnClickListener {

   public final com.torlanix.module.shoppingcart.ui.ShoppingCartProductPlusWebActivity activity;

   public ProductWebBackClickListener(com.torlanix.module.shoppingcart.ui.ShoppingCartProductPlusWebActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(android.view.View view) {
      com.torlanix.module.shoppingcart.ui.ShoppingCartProductPlusWebActivity activity = this.activity;

      activity.onBackPressed();
   }
}
