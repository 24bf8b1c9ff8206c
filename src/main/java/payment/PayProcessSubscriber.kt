/*
 * Handles the pay-process reply: loading is hidden first, then a reply with return code API0001
 * and data opens the process, while any other reply or error shows the failure.
 */
package payment

import api.coroutines.ReturnCodeResponse
import io.reactivex.subscribers.DisposableSubscriber

/** The pay-process answer: opens what the server answers, or says the payment could not start. */
class PayProcessSubscriber(private val presenter: PaymentPresenter) : DisposableSubscriber<ReturnCodeResponse<PayProcess>>() {
    override fun onNext(response: ReturnCodeResponse<PayProcess>) {
        presenter.view.showLoading(false)
        val process = response.data
        if (response.returnCode == "API0001" && process != null) {
            presenter.view.openPayProcess(process)
        } else {
            presenter.view.showPayProcessFailed(response.message)
        }
    }

    override fun onError(e: Throwable) {
        presenter.view.showLoading(false)
        // An error carries no server message, so null is passed.
        presenter.view.showPayProcessFailed(null)
    }

    override fun onComplete() {}
}
