package androidx.camera.core.processing

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import payment.PaymentPresenter
import payment.PaymentPresenter.PaymentAction.PaymentAppNotInstalled
import payment.PaymentPresenter.PaymentAction.Resume

/**
 * The roles of a and b depend on the interface: attachCompleter casts b to Request, while
 * subscribe casts a to CheckoutRequest.
 */
class i_2(
    val a: Any?,
    val b: Any
) : FlowableOnSubscribe<PaymentPresenter.PaymentAction> {
    override fun subscribe(emitter: FlowableEmitter<PaymentPresenter.PaymentAction>) {
        val checkoutRequest = a as PaymentPresenter.CheckoutRequest?
        val paymentPresenter = b as PaymentPresenter
        // Emits exactly one action and does not call onComplete here; a null request counts as
        // Resume.
        checkoutRequest?.also { webCheckoutRequest ->
            if (paymentPresenter.appChecker.isAppInstalled(webCheckoutRequest.appPackage, webCheckoutRequest.appScheme)) {
                emitter.onNext(Resume)
            } else {
                emitter.onNext(PaymentAppNotInstalled)
            }
        } ?: emitter.onNext(Resume)
    }
}
