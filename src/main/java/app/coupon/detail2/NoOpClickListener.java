package app.coupon.detail2;

import android.view.View;

/**
 * The click has no effect beyond initializing the CouponDetailView class.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Reads a static field so that the view class gets initialized.
        int trigger = CouponDetailView.clinitTrigger;
    }
}
