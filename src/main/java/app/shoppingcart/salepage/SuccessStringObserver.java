/*
 * Calls the optional callback's onSuccess for every emitted item, ignoring its value; error and
 * completion handling are not overridden here.
 */
package app.shoppingcart.salepage;

import callback.SuccessCallback;

public final class SuccessStringObserver extends app.rx.SubscriberBase {

   public final SuccessCallback callback;

   public SuccessStringObserver(cartlistener.StringResultListener callback) {
      super();
      this.callback = callback;
   }

   @Override
   public final void onNext(Object result) {
      SuccessCallback callback = this.callback;

      if (callback != null) {
         callback.onSuccess();
      }
   }
}
