/*
 * Renders the detail for an offline coupon: ticket, action and price are shown, panels are reset,
 * and the detail, location, warning, extra and footer parts are displayed. detailView has no
 * constructor, so it must be assigned before applyState runs.
 */
package app.coupon.detail2;

import android.view.View;

public final class ApplyOfflineCouponState implements CouponDetailRenderer {
    public CouponDetailView detailView;

    @Override
    public final void applyState(View rootView) {
        CouponDetailView view = this.detailView;
        view.showTicket(view.getCouponTicketView());
        view.setActionVisible(true);
        view.setPriceVisible(true);
        view.resetPanels();
        view.ticketVisible = false;
        view.hideNotice();
        view.showTitle();
        view.setDetailVisible(true);
        view.showLocations();
        view.showWarnings();
        view.clearContent();
        view.showExtra();
        view.showFooter();
        view.bindActions(rootView);
    }
}
