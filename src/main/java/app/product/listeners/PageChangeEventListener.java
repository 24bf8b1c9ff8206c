/*
 * Handles a tap on the pull-up prompt. When the product fragment has a listener, it asks that
 * listener to change page and then logs an analytics event for the click through to the second
 * page.
 */
package app.product.listeners;

import analytics.AnalyticsTracker;

import app.ui.click.ItemClickListener;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import itemmodel.PleasePullUpModel;

import strings.StringResources;

public final class PageChangeEventListener implements ItemClickListener<PleasePullUpModel> {

    public final ProductFirstScreenFragment fragment;

    public PageChangeEventListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos, PleasePullUpModel item) {
        ProductFirstScreenFragment fragment = this.fragment;
        // Without a listener nothing happens, not even tracking, so the event is only logged when
        // a page change was actually requested.
        if (fragment.productListener != null) {
            fragment.productListener.onPageChange();

            // The returned instance is discarded; the event itself is recorded by the static call
            // below.
            AnalyticsTracker.Companion.getInstance();
            // Category, action and label are read from string resources through the fragment's
            // context, so the fragment must be attached when this runs.
            String category = fragment.getContext().getString(StringResources.ga_category_product_page);
            String action = fragment.getContext().getString(StringResources.ga_action_product_page_page_change);
            String label = fragment.getContext().getString(
                    StringResources.ga_label_product_page_page_change_click_to_second);
            AnalyticsTracker.trackEventWithLabel(category, action, label);
        }
    }
}
