/*
 * Turns a click on a view into a back press for the shopping cart activity, sent through its
 * OnBackPressedDispatcher.
 */
package app.shoppingcart.salepage;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

   public final com.torlanix.module.shoppingcart.ui.ShoppingCartActivity activity;

   public BackClickListener(com.torlanix.module.shoppingcart.ui.ShoppingCartActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(android.view.View view) {
      com.torlanix.module.shoppingcart.ui.ShoppingCartActivity activity = this.activity;

      // Going through the dispatcher lets registered back callbacks run before the default back
      // behavior.
      activity.getOnBackPressedDispatcher().onBackPressed();
   }
}
