package app.shoppingcart.salepage;

import io.reactivex.functions.Function;

/**
 * Falls back to an empty pay type channel list when the request fails.
 */
public final class PayTypeChannelListMapper implements Function {

   /**
    * Any error becomes an empty response, so the stream continues instead of ending with onError.
    */
   @Override
   public final Object apply(java.lang.Object error) {
      return new com.torlanix.data.model.shoppingcart.v4.PayTypeChannelListResponse();
   }
}
