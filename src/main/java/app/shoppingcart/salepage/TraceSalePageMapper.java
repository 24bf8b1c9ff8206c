/*
 * Calls the trace insert API with the sale page id and shop id, run with RxSchedulers.ioToMain,
 * and flatMaps the response to TelreMexJust, which emits the original list.
 */
package app.shoppingcart.salepage;

import com.torlanix.data.model.shoppingcart.v4.TelreMex;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Records the sale page as traced, then continues with the same sale page list.
 */
public final class TraceSalePageMapper implements Function {
   public final com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataFragment fragment;

   public TraceSalePageMapper(com.torlanix.module.shoppingcart.ui.checksalepage.ShoppingCartCheckSalePageFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object apply(@NonNull java.lang.Object salePage) throws Exception {
      TelreMex list = (TelreMex) salePage;
      int salePageId = list.getSalePageId();
      this.fragment.getClass();
      int shopId = app.shopconfig.AppConfig.getShopId();

      // Both ids go as strings: sale page 123 in shop 5 sends "123" and "5"; the response body is
      // dropped by TelreMexJust.
      return com.google.android.exoplayer2.RxSchedulers.ioToMain(com.torlanix.retrofit.TorlaNixApiClient.instance.apiService.getTraceSalePageInsertItem(String.valueOf(salePageId), String.valueOf(shopId))).flatMap(new TelreMexJust(list));
   }
}
