/*
 * Gates the pay chain on Google Pay: asks a payments client, built from the checker's context,
 * whether it can pay, then emits Resume or PaymentAppNotInvalid.
 */
package payment

import com.google.android.gms.wallet.Wallet
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/** Google Pay's step of the chain: Resume when Google Pay can pay, otherwise PaymentAppNotInvalid. */
class CheckRadioListener(
    private val presenter: PaymentPresenter,
    private val paymentType: StatisticsTypeDef,
) : FlowableOnSubscribe<PaymentPresenter.PaymentAction> {
    override fun subscribe(emitter: FlowableEmitter<PaymentPresenter.PaymentAction>) {
        // The answer arrives in a callback after subscribe returns; nothing here completes the
        // emitter.
        Wallet.getPaymentsClient(presenter.appChecker.context).isReadyToPay { ready ->
            emitter.onNext(if (ready) PaymentPresenter.PaymentAction.Resume else PaymentPresenter.PaymentAction.PaymentAppNotInvalid)
        }
    }
}
