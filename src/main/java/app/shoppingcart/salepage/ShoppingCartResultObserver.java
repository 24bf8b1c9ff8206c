/*
 * Receives the pay type result for the shopping cart activity held by ResultScreenHolder. On
 * success the CardResult pair is split into PayTypeDetails and CartCheckParams; on error both are
 * freshly constructed empty objects. Either way the activity is marked as having its pay type
 * loaded and onCartDataReady is called, the same method CartLoadedListener calls for the cart.
 */
package app.shoppingcart.salepage;

import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

/**
 * Hands the loaded pay type data to the shopping cart activity, or empty data on failure.
 */
public final class ShoppingCartResultObserver extends app.rx.SubscriberBase {

   public final androidx.camera.camera2.interop.ResultScreenHolder holder;

   public ShoppingCartResultObserver(androidx.camera.camera2.interop.ResultScreenHolder holder) {
      super();
      this.holder = holder;
   }

   @Override
   public final void onError(Throwable error) {
      androidx.camera.camera2.interop.ResultScreenHolder holder = this.holder;

      // The error is neither rethrown nor shown, so the activity carries on with empty data; a
      // null holder makes this a no-op.
      if (holder != null) {
         cartdata.PayTypeDetails payTypeDetails = new cartdata.PayTypeDetails();
         cartdata.CartCheckParams cartCheckParams = new cartdata.CartCheckParams();
         ShoppingCartActivity activity = (ShoppingCartActivity) holder.screen;
         activity.payTypeLoaded = true;
         activity.payTypeDetails = payTypeDetails;
         activity.cartCheckParams = cartCheckParams;
         activity.onCartDataReady();
      }
   }

   @Override
   public final void onNext(Object result) {
      common.CardResult cardResult = (common.CardResult) result;
      androidx.camera.camera2.interop.ResultScreenHolder holder = this.holder;

      if (holder != null) {
         // first must be PayTypeDetails and second CartCheckParams, or the casts throw.
         cartdata.PayTypeDetails payTypeDetails = (cartdata.PayTypeDetails) cardResult.first;
         cartdata.CartCheckParams cartCheckParams = (cartdata.CartCheckParams) cardResult.second;
         ShoppingCartActivity activity = (ShoppingCartActivity) holder.screen;
         activity.payTypeLoaded = true;
         activity.payTypeDetails = payTypeDetails;
         activity.cartCheckParams = cartCheckParams;
         activity.onCartDataReady();
      }
   }
}
