/*
 * Emits one PaymentAction to each subscriber. It emits Resume when there is no checkout request or
 * when the app checker finds the request's payment app by package and scheme. It emits
 * PaymentAppNotInstalled when the checker does not find the app.
 */
package androidx.camera.core.processing

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import payment.PaymentPresenter
import payment.PaymentPresenter.PaymentAction.PaymentAppNotInstalled
import payment.PaymentPresenter.PaymentAction.Resume

/**
 * subscribe casts request to CheckoutRequest and presenter to PaymentPresenter.
 */
class PaymentAppInstalledSource(
    val request: Any?,
    val presenter: Any
) : FlowableOnSubscribe<PaymentPresenter.PaymentAction> {
    override fun subscribe(emitter: FlowableEmitter<PaymentPresenter.PaymentAction>) {
        val checkoutRequest = request as PaymentPresenter.CheckoutRequest?
        val paymentPresenter = presenter as PaymentPresenter
        // A null request skips the install check and resumes.
        checkoutRequest?.also { webCheckoutRequest ->
            if (paymentPresenter.appChecker.isAppInstalled(webCheckoutRequest.appPackage, webCheckoutRequest.appScheme)) {
                emitter.onNext(Resume)
            } else {
                emitter.onNext(PaymentAppNotInstalled)
            }
        } ?: emitter.onNext(Resume)
    }
}
