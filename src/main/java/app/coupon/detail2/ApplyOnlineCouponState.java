/*
 * Renders an online coupon the same way as the offline state, except that the expiry is also shown
 * and the loading indicator is hidden before actions are bound. detailView must be assigned before
 * applyState runs.
 */
package app.coupon.detail2;

import android.view.View;

public final class ApplyOnlineCouponState implements CouponDetailRenderer {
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
        view.showExpiry();
        view.setDetailVisible(true);
        view.showLocations();
        view.showWarnings();
        view.clearContent();
        view.showExtra();
        view.showFooter();
        view.hideLoading();
        view.bindActions(rootView);
    }
}
