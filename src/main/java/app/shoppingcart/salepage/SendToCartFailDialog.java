/*
 * Shows a failed send-to-cart alert on the shopping cart activity and then lets the activity
 * handle the failure.
 */
package app.shoppingcart.salepage;

import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

public final class SendToCartFailDialog implements cartevents.SendToCartFailListener {

   public final ShoppingCartActivity activity;

   public SendToCartFailDialog(ShoppingCartActivity activity) {
      this.activity = activity;
   }

   public final void onSendToCartFail(java.lang.String message) {
      int send_to_cart_fail_title = cartres.CartStrings.send_to_cart_fail;
      ShoppingCartActivity activity = this.activity;
      java.lang.String string1 = activity.getString(send_to_cart_fail_title);
      int ok = baseres.BaseStrings.ok;
      java.lang.String string2 = activity.getString(ok);
      androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
      com.torlanix.base.views.dialog.AlertDialogFragment alertDialogFragment = new com.torlanix.base.views.dialog.AlertDialogFragment();
      // The title is the fixed send-to-cart-fail string and the message is the text passed in; the
      // bundle asks for a non-cancelable alert with only an OK button.
      android.os.Bundle bundle = androidx.camera.core.impl.TwoStringBundle.of("title", string1, "message", message);
      bundle.putBoolean("cancelable", false);
      bundle.putString("positiveButtonText", string2);
      bundle.putString("negativeButtonText", null);
      alertDialogFragment.setArguments(bundle);
      // No listener is attached to either button.
      alertDialogFragment.positiveListener = null;
      alertDialogFragment.negativeListener = null;
      alertDialogFragment.show(fragmentManager, "com.torlanix.dialogs.alertDialog");
      // Called right after show, without waiting for the user to press OK.
      activity.handleSendToCartFail();
   }
}
