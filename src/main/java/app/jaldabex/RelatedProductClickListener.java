/*
 * Handles a click on a related product while the fragment is attached. It logs a product-page
 * analytics event, then logs a sale-page click whose category depends on the item type, and
 * finally navigates to the clicked item's sale page. With no activity, nothing is logged and no
 * navigation happens.
 */
package app.jaldabex;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsLogger;

import com.torlanix.product.secondscreen.JaldaBexFragment;

import productitem.RelatedItemType;
import productitem.RelatedProductItem;

import productres.StringResources;

import app.ui.click.ItemClickListener;

import app.routing.extras.SalePageRouter;

import salepage.RelatedSalePage;

import analytics.AnalyticsTracker;

public final class RelatedProductClickListener implements ItemClickListener<RelatedProductItem> {
    public final JaldaBexFragment fragment;

    public RelatedProductClickListener(JaldaBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos, RelatedProductItem item) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {

            AnalyticsLogger logger = AnalyticsTracker.logger;
            AnalyticsTracker.AnalyticsTrackerHolder.getInstance();
            String category = fragment.getContext().getString(StringResources.ga_category_product_page);
            String action = fragment.getContext().getString(StringResources.ga_action_product_page_click_related);
            AnalyticsTracker.trackEvent(category, action);

            RelatedItemType type = item.type;
            RelatedSalePage salePage = item.salePage;
            // Normal items log under the hot-sale-ranking category and SmartTag items under the
            // smart-tag action string. Any other type skips this second event but still navigates.
            if (type == RelatedItemType.Normal) {
                // The event pairs the clicked item's sale page id and title with
                // fragment.salePageId, the id of the page being viewed.
                AnalyticsTracker.AnalyticsTrackerHolder.getInstance().trackSalePageClick(
                        fragment.getString(StringResources.fa_category_hot_sale_ranking),
                        String.valueOf(salePage.salePageId),
                        salePage.title,
                        fragment.getString(StringResources.fa_sale_page),
                        String.valueOf(fragment.salePageId),
                        null);
            } else if (type == RelatedItemType.SmartTag) {
                AnalyticsTracker.AnalyticsTrackerHolder.getInstance().trackSalePageClick(
                        fragment.getContext().getString(StringResources.ga_action_product_page_click_smart_tag_product),
                        String.valueOf(salePage.salePageId),
                        salePage.title,
                        fragment.getContext().getString(StringResources.fa_sale_page),
                        String.valueOf(fragment.salePageId),
                        null);
            }

            // item.salePage must be non-null for every type, because its id is read here whichever
            // branch ran.
            SalePageRouter.create(salePage.salePageId).navigate(activity, null);
        }
    }
}
