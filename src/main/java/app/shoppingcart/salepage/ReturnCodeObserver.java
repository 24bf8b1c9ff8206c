package app.shoppingcart.salepage;

import callback.ResultCallback;

public final class ReturnCodeObserver extends app.rx.SubscriberBase {

   public final ResultCallback callback;

   public ReturnCodeObserver(cartlistener.ReturnCodeListener callback) {
      super();
      this.callback = callback;
   }

   /**
    * Errors always go to the shared handler first. They reach the callback only when one was
    * given.
    */
   @Override
   public final void onError(Throwable p0) {
      app.rx.ErrorHandler.handleError(p0);
      ResultCallback callback = this.callback;

      if (callback != null) {
         callback.onError(p0);
      }
   }

   @Override
   public final void onNext(Object p0) {
      com.torlanix.data.model.apiresponse.ReturnCode returnCode = (com.torlanix.data.model.apiresponse.ReturnCode) p0;
      ResultCallback callback = this.callback;

      if (callback != null) {
         callback.onResult(returnCode);
      }
   }
}
