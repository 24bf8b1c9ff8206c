package payment

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/**
 * The cart-weight step of the chain: an overweight cart asks the member (the delivery's limit in
 * kg and the free gifts that add weight) and stops here; any other goes on (Resume).
 */
class CartViewModel(
    private val overweight: Boolean?,
    private val presenter: PaymentPresenter,
    private val weightLimit: String,
    private val giftTitles: List<String>,
) : FlowableOnSubscribe<PaymentPresenter.PaymentAction> {
    override fun subscribe(emitter: FlowableEmitter<PaymentPresenter.PaymentAction>) {
        if (overweight == true) {
            presenter.view.showOverweight(weightLimit, giftTitles, PaymentDialogClickListener(presenter, presenter.getShoppingCart()))
        } else {
            emitter.onNext(PaymentPresenter.PaymentAction.Resume)
        }
    }
}
