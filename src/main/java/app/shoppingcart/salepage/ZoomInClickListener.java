/*
 * Zooms the product web activity's web view in by one step on each click via WebView.zoomIn; the
 * boolean it returns, false when no further zoom is possible, is ignored.
 */
package app.shoppingcart.salepage;

import android.view.View;

public final class ZoomInClickListener implements View.OnClickListener {

   public final com.torlanix.module.shoppingcart.ui.ShoppingCartProductPlusWebActivity activity;

   public ZoomInClickListener(com.torlanix.module.shoppingcart.ui.ShoppingCartProductPlusWebActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(android.view.View view) {
      com.torlanix.module.shoppingcart.ui.ShoppingCartProductPlusWebActivity activity = this.activity;
      activity.webView.zoomIn();
   }
}
