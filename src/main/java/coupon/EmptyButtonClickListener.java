package coupon;

import android.view.View;

import app.coupon.CouponTab;
import app.shopconfig.CyteRoType;

/**
 * Sends the view model back to the coupon list route. The source depends on couponType, and null
 * or any other type gives "cytero".
 */
public final class EmptyButtonClickListener implements View.OnClickListener {

    public final CouponListLayout couponView;

    public EmptyButtonClickListener(CouponListLayout couponView) {
        this.couponView = couponView;
    }

    @Override
    public final void onClick(View view) {
        String source;
        // determine the source based on couponType
        if (couponView.couponType == CyteRoType.GIFT_COUPON) {
            source = "giftecoupon";
        } else if (couponView.couponType == CyteRoType.SHIPPING_COUPON) {
            source = "freeshippingecoupon";
        } else {
            source = "cytero";
        }
        // update viewModel
        couponView.viewModel.updateFromRoute(CouponTab.CouponList.getStopByScheme(), source);
    }
}
