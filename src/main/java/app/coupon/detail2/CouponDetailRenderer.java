package app.coupon.detail2;

import android.view.View;

/**
 * Each implementation lays out the detail view for one coupon state.
 */
public interface CouponDetailRenderer {
    void applyState(View rootView);
}
