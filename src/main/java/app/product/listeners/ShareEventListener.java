/*
 * Handles a tap on a related staff-board work shown on the product page. It first records an
 * analytics event naming the work and the current sale page. It then opens the work through a
 * route built from the work's id and type.
 */
package app.product.listeners;

import analytics.AnalyticsTracker;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import navigation.ActivityUtils;

import staffboard.RelatedWork;

import jalrirel.RelatedWorkListener;

import strings.StringResources;

public final class ShareEventListener implements RelatedWorkListener {

    public final ProductFirstScreenFragment fragment;

    public ShareEventListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWorkClick(RelatedWork data) {
        AnalyticsTracker analytics = AnalyticsTracker.Companion.getInstance();
        int staffBoardRelated = StringResources.fa_staff_board_related;
        ProductFirstScreenFragment fragment = this.fragment;
        // All the text arguments come from the fragment's string resources, so it must be
        // attached. The sale page id is sent as its decimal string.
        analytics.trackStaffBoardEvent(
                fragment.getString(staffBoardRelated),
                data.getId(),
                fragment.getString(StringResources.fa_board_salepage_related_work),
                fragment.getString(StringResources.fa_sale_page),
                String.valueOf(fragment.salePageId),
                null);

        // Tracking runs before navigation, so the event is already recorded if starting the route
        // throws; the route starts from the fragment's context.
        ActivityUtils.INSTANCE.buildRoute(data.getId(), data.getType()).start(fragment.getContext(), null);
    }

}
