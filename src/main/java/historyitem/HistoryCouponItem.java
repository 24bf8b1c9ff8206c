package historyitem;

import couponmodel.CouponHistoryData;

/** A coupon row of the history list. */
public final class HistoryCouponItem extends HistoryItem {
    public final CouponHistoryData coupon;

    public HistoryCouponItem(CouponHistoryData coupon) {
        super(0);
        this.coupon = coupon;
    }
}
