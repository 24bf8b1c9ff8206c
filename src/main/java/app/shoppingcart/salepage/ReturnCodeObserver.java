/*
 * Forwards a stream's ReturnCode results and errors to an optional ResultCallback; a null callback
 * drops both.
 */
package app.shoppingcart.salepage;

import callback.ResultCallback;

public final class ReturnCodeObserver extends app.rx.SubscriberBase {

   public final ResultCallback callback;

   public ReturnCodeObserver(cartlistener.ReturnCodeListener callback) {
      super();
      this.callback = callback;
   }

   @Override
   public final void onError(Throwable error) {
      // Errors go to the shared ErrorHandler first, even when no callback is set.
      app.rx.ErrorHandler.handleError(error);
      ResultCallback callback = this.callback;

      if (callback != null) {
         callback.onError(error);
      }
   }

   @Override
   public final void onNext(Object result) {
      // Each item must be a ReturnCode, or the cast throws.
      com.torlanix.data.model.apiresponse.ReturnCode returnCode = (com.torlanix.data.model.apiresponse.ReturnCode) result;
      ResultCallback callback = this.callback;

      if (callback != null) {
         callback.onResult(returnCode);
      }
   }
}
