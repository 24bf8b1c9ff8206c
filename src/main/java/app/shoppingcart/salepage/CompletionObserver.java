/*
 * Reports success to an optional callback once the stream completes; emitted items are ignored,
 * and a null callback makes completion do nothing.
 */
package app.shoppingcart.salepage;

import callback.SuccessCallback;

public final class CompletionObserver extends app.rx.SubscriberBase {

   public final SuccessCallback callback;

   public CompletionObserver(app.salepage.history.FragmentListener callback) {
      super();
      this.callback = callback;
   }

   @Override
   public final void onComplete() {
      SuccessCallback callback = this.callback;

      if (callback != null) {
         callback.onSuccess();
      }
   }

   @Override
   public final void onNext(Object item) {
   }
}
