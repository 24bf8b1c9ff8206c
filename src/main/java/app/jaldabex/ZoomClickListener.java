/*
 * Reads zoomLinkUrl from the fragment on each click and hands it to JaldaBexFragment.openLink with
 * the page title, then sends a product-page zoom event with no label.
 */
package app.jaldabex;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsLogger;

import com.torlanix.product.secondscreen.JaldaBexFragment;

import productres.StringResources;

import analytics.AnalyticsTracker;

/**
 * Opens the fragment's zoom link and logs the click.
 */
public final class ZoomClickListener implements View.OnClickListener {
    public final JaldaBexFragment fragment;
    public final Activity activity;

    public ZoomClickListener(JaldaBexFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        // The activity is captured at construction and is not re-read from the fragment at click
        // time.
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String linkUrl = fragment.zoomLinkUrl;
        // Only a null link is rejected, so an empty link still goes to openLink. The event is
        // logged after openLink returns.
        if (linkUrl != null && activity != null) {
            JaldaBexFragment.openLink(fragment, linkUrl, fragment.pageTitle);

            AnalyticsLogger logger = AnalyticsTracker.logger;
            AnalyticsTracker.AnalyticsTrackerHolder.getInstance();
            String category = fragment.getContext().getString(StringResources.ga_category_product_page);
            String action = fragment.getContext().getString(StringResources.ga_action_product_page_click_zoom);
            AnalyticsTracker.trackEventWithLabel(category, action, null);
        }
    }
}
