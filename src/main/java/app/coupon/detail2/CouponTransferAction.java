/*
 * Opens the coupon transfer dialog from the detail view. The dialog opens only when the current
 * coupon is both transferable and active and the view still has an activity. The fragment is built
 * for the given transfer target and the coupon's shop and coupon ids, then shown under the tag
 * "CouponTransferFragment".
 */
package app.coupon.detail2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment;

import kotlin.Unit;
import couponmodel.Coupon;
import transfer.TransferTarget;

import kotlin.jvm.functions.Function0;

public final class CouponTransferAction implements Function0<Unit> {

    public final CouponDetailView detailView;
    public final TransferTarget transferTarget;

    public CouponTransferAction(CouponDetailView detailView, TransferTarget transferTarget) {
        this.detailView = detailView;
        this.transferTarget = transferTarget;
    }

    @Override
    public final Unit invoke() {
        CouponDetailView view = detailView;
        // Either flag being false makes the action do nothing.
        if (view.coupon.transferable && view.coupon.isActive) {
            FragmentActivity activity = view.activity;
            // A view that no longer has an activity skips the dialog, since there is no fragment
            // manager to show it in.
            if (activity != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                Coupon c = view.coupon;
                // Reads a static field so that the fragment class gets initialized.
                int trigger = CouponTransferFragment.clinitTrigger;
                CouponTransferFragment.Factory.newInstance(
                        transferTarget,
                        c.shopId,
                        c.couponId
                ).show(fm, "CouponTransferFragment");
            }
        }
        // Unit is returned on every path, whether or not the dialog was shown.
        return Unit.INSTANCE;
    }
}
