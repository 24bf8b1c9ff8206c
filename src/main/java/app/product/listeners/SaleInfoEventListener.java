/*
 * Reacts to taps on the SKU options bar. For an expanded bar it logs an analytics event and then
 * tells the page listener the cart changed. The event's category and action come from the current
 * shopping-cart mode, and its label is the sale page id.
 */
package app.product.listeners;

import analytics.AnalyticsTracker;

import app.ui.click.ItemClickListener;

import cartmode.CartShoppingCartMode;
import cartmode.SalePageShoppingCartMode;
import shoppingcart.ShoppingCartMode;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import itemmodel.SkuOptionsBarModel;

public final class SaleInfoEventListener implements ItemClickListener<SkuOptionsBarModel> {

    public final ProductFirstScreenFragment fragment;

    public SaleInfoEventListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos, SkuOptionsBarModel item) {
        // Only an expanded (open to choose) SKU bar counts; a closed one neither tracks nor notifies.
        if (item.expand) {
            ProductFirstScreenFragment fragment = this.fragment;
            ShoppingCartMode cartMode;
            // The fragment's flag picks the mode. Inside the shopping cart the cart mode supplies
            // the strings, otherwise the sale-page mode does, so the same tap is reported under
            // different categories.
            if (fragment.isShoppingCart) {
                cartMode = new CartShoppingCartMode();
            } else {
                cartMode = new SalePageShoppingCartMode();
            }
            AnalyticsTracker.Companion.getInstance();
            // requireContext throws if the fragment is detached, so this must run while it is
            // attached.
            String category = cartMode.getCategory(fragment.requireContext());
            String action = cartMode.getAction(fragment.requireContext());
            // Example: sale page id 1234 gives the label "1234".
            String label = String.valueOf(fragment.salePageId);
            AnalyticsTracker.trackEventWithLabel(category, action, label);
            // Tracking has already happened even when no page listener is set; only the
            // notification is skipped.
            if (fragment.pageListener != null) {
                fragment.pageListener.onCartChanged();
            }
        }
    }
}
