/*
 * Carries a reference to the history adapter into each coupon row's click listener slot; no click
 * method is declared here.
 */
package app.coupon.history;

import historyview.CouponHistoryItemView;

public final class CouponHistoryClickListener implements CouponHistoryItemView.OnCouponHistoryItemClickListener {

    public final CouponHistoryAdapter adapter;

    public CouponHistoryClickListener(CouponHistoryAdapter couponHistoryAdapter) {
        adapter = couponHistoryAdapter;
    }
}
