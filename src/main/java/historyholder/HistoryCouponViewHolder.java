/*
 * Holder for coupon rows, built around a CouponHistoryItemView.
 */
package historyholder;

import historyview.CouponHistoryItemView;

/** A coupon row's holder. */
public final class HistoryCouponViewHolder extends HistoryViewHolder {
    /**
     * The constructor does not set this field, so it stays null until it is assigned.
     */
    public CouponHistoryItemView couponView;

    public HistoryCouponViewHolder(CouponHistoryItemView itemView) {
        super(itemView);
    }
}
