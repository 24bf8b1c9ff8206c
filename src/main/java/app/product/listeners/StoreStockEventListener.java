/*
 * Navigates to the store-stock query screen when its row is tapped. The fragment's sale page
 * wrapper is packed into that screen's argument bundle.
 */
package app.product.listeners;

import app.routing.extras.Router;
import app.ui.click.ItemClickListener;

import com.torlanix.base.router.args.StoreStockQueryFragmentArg;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import itemmodel.StoreStockQueryModel;

public final class StoreStockEventListener implements ItemClickListener<StoreStockQueryModel> {

    public final ProductFirstScreenFragment fragment;

    public StoreStockEventListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos, StoreStockQueryModel item) {
        ProductFirstScreenFragment fragment = this.fragment;
        // The target screen is named by a string key, so the compiler cannot check it. The click
        // position and item are not used.
        Router.route("com.torlanix.base.router.args.StoreStockQueryFragment",
                new StoreStockQueryFragmentArg(fragment.salePageWrapper).toBundle()).navigate(fragment.getContext(), null);
    }
}
