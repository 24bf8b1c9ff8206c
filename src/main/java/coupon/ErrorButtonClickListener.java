/*
 * On tap it calls the presenter's onResume, so the presenter must be set on the layout before the
 * error button is tapped.
 */
package coupon;

import android.view.View;

public final class ErrorButtonClickListener implements View.OnClickListener {

    public final CouponListLayout couponView;

    public ErrorButtonClickListener(CouponListLayout couponView) {
        this.couponView = couponView;
    }

    @Override
    public final void onClick(View view) {
        couponView.presenter.onResume();
    }
}
