/*
 * Maps a checked sale page list to an add-to-cart request, first telling the fragment's cart
 * controller that adding has started.
 */
package app.shoppingcart.salepage;

import com.torlanix.data.model.shoppingcart.v4.TelreMex;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Adds the checked sale page to the cart, with points pay when the page is paired with it.
 */
public final class CheckSalePageMapper implements Function {
   public final com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataFragment fragment;

   public CheckSalePageMapper(com.torlanix.module.shoppingcart.ui.checksalepage.ShoppingCartCheckSalePageFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object apply(@NonNull java.lang.Object salePage) throws Exception {
      TelreMex list = (TelreMex) salePage;
      this.fragment.cartController.onAddToCartStart();
      int pointsPayId;
      java.lang.String pointsPayType;

      // Points pay is sent only for a paired page: a pair with id 12 gives type "PointsPay" and id
      // 12, and any other page gives an empty type and id 0.
      if (list.isPointsPayPair()) {
         pointsPayId = list.getPointsPayPair().getPointsPayId();
         pointsPayType = "PointsPay";
      } else {
         pointsPayId = 0;
         pointsPayType = "";
      }
      // The shop id comes from app config, not from the sale page list.
      int shopId = app.shopconfig.AppConfig.getShopId();

      return com.torlanix.retrofit.TorlaNixApiClient.addSalePageToCart(shopId, list.getSalePageId(), list.getSaleProductSKUId(), list.getTalmeRiaSeq(), pointsPayType, pointsPayId);
   }
}
