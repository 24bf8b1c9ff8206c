/*
 * Click handler for the use-coupon button. For a coupon whose source type is App, it first shows
 * an alert dialog with the offline confirmation message and the relay's offline text, and that
 * dialog's confirm listener handles the result. Any other source type goes directly to confirmUse
 * on the view.
 */
package app.coupon.detail2;

import android.view.View;

import com.torlanix.module.coupon.service.CouponRelay;

import dialog.DialogHelper;
import couponres.CouponStrings;
import couponsource.SourceType;

public final class CouponUseClickListener implements View.OnClickListener {
    public final CouponDetailView detailView;

    public CouponUseClickListener(CouponDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        CouponDetailView view = detailView;

        // sourceType must not be null, because equals is called on it.
        if (view.coupon.sourceType.equals(SourceType.App)) {
            DialogHelper.showAlertDialog(view.getContext(),
                    view.getContext().getString(CouponStrings.coupon_offline_dialog_confirm_use_msg),
                    CouponRelay.buildOfflineMessage(view.getContext(), view.coupon),
                    new com.facebook.login.CouponUseConfirmListener(view, 1));
        } else {
            view.confirmUse();
        }
    }
}
