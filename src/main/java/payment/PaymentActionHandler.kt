/*
 * Consumes the final payment action. Resume shows loading and sends the stored cart to the
 * pay-process endpoint, with PayProcessSubscriber receiving the result. The two payment-app
 * actions show their matching view messages, and any other action, null included, does nothing.
 */
package payment

import api.ShoppingCartApiClient
import app.callbacks.composeWithScheduler
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef

class PaymentActionHandler(
    private val presenter: PaymentPresenter,
    private val shoppingCart: String,
    private val paymentInfo: PaymentPresenter.CheckoutRequest?,
    private val paymentType: StatisticsTypeDef
) : (PaymentPresenter.PaymentAction?) -> Unit {
    override fun invoke(action: PaymentPresenter.PaymentAction?) {
        when (action) {
            PaymentPresenter.PaymentAction.Resume -> {
                presenter.view.showLoading(true)
                val repository = presenter.repository
                val subscriber = ShoppingCartApiClient.getService()
                    .requestPayProcess(repository.shoppingCartManager.getShoppingCart()!!)
                    .compose(composeWithScheduler())
                    .subscribeWith(PayProcessSubscriber(presenter))
                // Adding the subscriber to the repository's disposables lets it be disposed
                // together with the repository's other subscriptions.
                repository.disposables.add(subscriber)
            }
            PaymentPresenter.PaymentAction.PaymentAppNotInvalid -> {
                presenter.view.showPaymentAppInvalid(paymentType.value)
            }
            PaymentPresenter.PaymentAction.PaymentAppNotInstalled -> {
                // A null checkout request gives an empty name.
                presenter.view.showPaymentAppNotInstalled(shoppingCart, paymentInfo?.name ?: "")
            }
            else -> {}
        }
    }
}
