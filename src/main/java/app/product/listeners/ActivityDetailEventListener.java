/*
 * Relays a tap on an applicable-activity list item to the product first-screen fragment. It hands
 * over the item's detail model for the fragment to handle.
 */
package app.product.listeners;

import app.ui.click.ItemClickListener;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import product2.ApplicableActivityItem;

public final class ActivityDetailEventListener implements ItemClickListener<ApplicableActivityItem> {
    public final ProductFirstScreenFragment fragment;

    public ActivityDetailEventListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos, ApplicableActivityItem item) {
        ProductFirstScreenFragment fragment = this.fragment;
        // Only the item's detail model reaches the fragment; the click position is ignored.
        fragment.onApplicableActivityClick(item.detailModel);
    }
}
