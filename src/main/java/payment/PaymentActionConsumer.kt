package payment

import io.reactivex.functions.Consumer

/** The pay chain's last step: hands the action the chain decided to [handler]. */
class PaymentActionConsumer(private val handler: (PaymentPresenter.PaymentAction?) -> Unit) : Consumer<Any> {
    override fun accept(action: Any) {
        handler(action as? PaymentPresenter.PaymentAction)
    }
}
