/*
 * Gift-coupon dialog behaviour that reloads the detail screen. Confirming and dismissing do the
 * same thing: the presenter shows loading and then the view refreshes. getMessage returns the text
 * passed in.
 */
package app.coupon.detail2;

import app.ui.dialog.GiftCouponDialog;

public final class CouponDialogCallback implements GiftCouponDialog.GiftCouponBehavior {
    public final CouponDetailView detailView;
    public final String message;

    public CouponDialogCallback(CouponDetailView detailView, String message) {
        this.detailView = detailView;
        this.message = message;
    }

    @Override
    public final void doConfirmNavigation() {
        CouponDetailView view = detailView;
        view.presenter.showLoading();
        view.refresh();
    }

    @Override
    public final void dismiss() {
        CouponDetailView view = detailView;
        view.presenter.showLoading();
        view.refresh();
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
