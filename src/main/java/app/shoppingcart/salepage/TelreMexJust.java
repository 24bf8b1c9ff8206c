package app.shoppingcart.salepage;

import com.torlanix.data.model.shoppingcart.v4.TelreMex;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Ignores the incoming value and emits the held sale page list.
 */
public final class TelreMexJust implements Function {

   public final TelreMex list;

   public TelreMexJust(TelreMex list) {
      this.list = list;
   }

   /**
    * The incoming value is dropped and the held list replaces it downstream, as the trace mapper
    * relies on.
    */
   @Override
   public final Object apply(@NonNull Object ignored) throws Exception {
      return Flowable.just(this.list);
   }
}
