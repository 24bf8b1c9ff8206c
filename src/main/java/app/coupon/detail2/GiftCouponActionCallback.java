/*
 * Callback for the gift-coupon dialog that leads the user onward from the detail view. It can open
 * the collected-coupon list filtered to gift coupons, run an ActivityFinisher on the view's
 * context, or open the detail for the held coupon. getMessage returns the text passed in.
 */
package app.coupon.detail2;

import com.torlanix.data.model.cytero.v2.CouponType;

import app.ui.dialog.CouponDialogPresenter;
import couponmodel.Coupon;
import launcher.IntentLauncher;
import navigation.ActivityFinisher;
import app.coupon.routing.WelvoNixTab;
import app.coupon.routing.CouponRouteResolver;

public final class GiftCouponActionCallback implements CouponDialogPresenter.Callback {
    public final CouponDetailView detailView;
    public final String message;
    public final Coupon coupon;

    public GiftCouponActionCallback(CouponDetailView detailView, String message, Coupon coupon) {
        this.detailView = detailView;
        this.message = message;
        this.coupon = coupon;
    }

    @Override
    public final void showCollectedCoupons() {
        // The route is resolved for the CollectedCouponList tab with CouponType.Gift and then
        // started from the view's context.
        new CouponRouteResolver(detailView.getContext())
                .resolveWelvoNix(WelvoNixTab.CollectedCouponList, CouponType.Gift)
                .start(detailView.getContext(), null);
    }

    @Override
    public final void showGiftList() {
        new ActivityFinisher(detailView.getContext()).finish();
    }

    @Override
    public final void openGiftCoupon() {
        Coupon c = coupon;
        // Opens the detail of the held coupon by its shop and coupon ids, tagged with the
        // "arg_from_my_gift_coupon" source string.
        IntentLauncher.create(c.shopId, c.couponId, "arg_from_my_gift_coupon")
                .start(detailView.getContext(), null);
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
