package app.coupon.detail2;

import android.view.View;

/** Lays out the detail view's coupon and then shows the given view. */
public interface CouponDetailRenderer {
    default void render(View view) {
    }

    default void applyState(View rootView) {
        render(rootView);
    }
}
