package app.coupon.detail2

import io.reactivex.observers.DisposableCompletableObserver
import pointexchange.PointExchangePresenter

/** A refund's end; [callback] (PointExchangePresenter.RefundCallback) takes no outcome. */
class RefundObserver(val callback: PointExchangePresenter.RefundCallback) : DisposableCompletableObserver() {
    override fun onComplete() {}
    override fun onError(e: Throwable) {}
}
