/*
 * Relays an RxJava exchange stream to the presenter's callback: each value goes to onSuccess, an
 * error goes to onError, and completion does nothing.
 */
package app.coupon.detail2

import couponmodel.ExchangeCouponReturnData
import io.reactivex.subscribers.DisposableSubscriber
import pointexchange.PointExchangePresenter

/** Hands an exchange's answer or failure to [callback]. */
class ExchangeSubscriber(val callback: PointExchangePresenter.ExchangeCallback) : DisposableSubscriber<ExchangeCouponReturnData>() {
    override fun onNext(t: ExchangeCouponReturnData) = callback.onSuccess(t)
    override fun onError(t: Throwable) = callback.onError(t)
    override fun onComplete() {}
}
