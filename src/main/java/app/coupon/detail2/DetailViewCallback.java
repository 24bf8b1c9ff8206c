/*
 * Binds the coupon detail view contract to CouponDetailPresenterContract.
 */
package app.coupon.detail2;

import app.coupon.PresenterView;

public interface DetailViewCallback extends PresenterView<CouponDetailPresenterContract> {
}
