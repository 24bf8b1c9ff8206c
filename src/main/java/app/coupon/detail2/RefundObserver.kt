package app.coupon.detail2

import io.reactivex.observers.DisposableCompletableObserver
import pointexchange.PointExchangePresenter

/** Hands a refund's end to [callback]. */
class RefundObserver(val callback: PointExchangePresenter.RefundCallback) : DisposableCompletableObserver() {
    override fun onComplete() = callback.onSuccess()
    override fun onError(e: Throwable) = callback.onError(e)
}
