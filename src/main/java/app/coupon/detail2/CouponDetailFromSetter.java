/*
 * Writes the result of the gift-sale check into the held CouponDetailData's extraText and returns
 * that same instance, so the data is changed in place rather than copied.
 */
package app.coupon.detail2;

import io.reactivex.functions.Function;

public final class CouponDetailFromSetter implements Function<String, CouponDetailPresenter.CouponDetailData> {

    public final CouponDetailPresenter.CouponDetailData data;

    public CouponDetailFromSetter(CouponDetailPresenter.CouponDetailData data) {
        this.data = data;
    }

    @Override
    public final CouponDetailPresenter.CouponDetailData apply(String isGiftCoupon) {
        CouponDetailPresenter.CouponDetailData d = data;
        d.extraText = isGiftCoupon;
        return d;
    }
}
