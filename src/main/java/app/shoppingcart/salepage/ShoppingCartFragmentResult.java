/*
 * Used as a Function1 taking a BackPressedCallback; it looks up the fragment in the cart content
 * frame and decides whether the default back runs.
 */
package app.shoppingcart.salepage;

import androidx.fragment.app.Fragment;

import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

import kotlin.jvm.functions.Function1;

/**
 * Lets the current cart fragment handle back first; otherwise continues the default back action.
 */
public final class ShoppingCartFragmentResult implements Function1 {

   public final ShoppingCartActivity activity;

   public ShoppingCartFragmentResult(ShoppingCartActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object callback) {
      backpress.BackPressedCallback backPressedCallback = (backpress.BackPressedCallback) callback;
      Fragment currentFragment = activity.getSupportFragmentManager().findFragmentById(cartres.CartIds.shoppingcart_content_frame);

      // Default back runs when no fragment is there, when it is not a BackPressHandler, or when
      // its handleBackPressed returns false.
      if (!(currentFragment instanceof app.util.BackPressHandler) || !((app.util.BackPressHandler) currentFragment).handleBackPressed()) {
         backPressedCallback.performDefaultBack();
      }

      // Null fills the Function1 return value.
      return null;
   }
}
