/*
 * Flowable subscriber that forwards each collected CouponResult and any error to the presenter's
 * callback. The constructor takes a CouponDetailPresenter.CollectCallback and stores it as
 * PointExchangePresenter.Callback.
 */
package app.coupon.detail2;

import io.reactivex.annotations.NonNull;
import io.reactivex.subscribers.ResourceSubscriber;

import couponmodel.CouponResult;
import pointexchange.PointExchangePresenter;

public final class CouponSubscriber extends ResourceSubscriber<CouponResult> {

    public final PointExchangePresenter.Callback callback;

    public CouponSubscriber(CouponDetailPresenter.CollectCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNext(CouponResult result) {
        callback.onResult(result);
    }

    /**
     * Completion is not forwarded; the callback sees only results and errors.
     */
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NonNull Throwable e) {
        callback.onError(e);
    }
}
