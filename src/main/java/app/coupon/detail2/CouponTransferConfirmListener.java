/*
 * Dialog click listener that asks the presenter to use the view's current coupon, passing along
 * the relay listener it was created with. Which button was pressed is ignored.
 */
package app.coupon.detail2;

import android.content.DialogInterface;

import com.torlanix.module.coupon.service.CouponRelay;

public final class CouponTransferConfirmListener implements DialogInterface.OnClickListener {
    public final CouponDetailView detailView;
    public final CouponRelay.Listener listener;

    public CouponTransferConfirmListener(CouponDetailView detailView, CouponRelay.Listener listener) {
        this.detailView = detailView;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CouponDetailView view = detailView;
        // The coupon is read when the click happens, not when the listener is built.
        view.presenter.useCoupon(view.coupon, listener);
    }
}
