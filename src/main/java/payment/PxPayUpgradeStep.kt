/*
 * Follows the PXPay retry. PaymentAppNotInstalled ends the chain as it is, while any other action
 * fetches the PXPay Plus upgrade status for the configured shop id and hands the answer to
 * MemberSessionProvider to produce the next actions.
 */
package payment

import app.callbacks.composeWithScheduler
import com.torlanix.base.api.TorlaNixApiClientV2
import app.shopconfig.AppConfig
import io.reactivex.Flowable

class PxPayUpgradeStep(private val presenter: PaymentPresenter) :
    (PaymentPresenter.PaymentAction) -> Flowable<PaymentPresenter.PaymentAction> {
    override fun invoke(action: PaymentPresenter.PaymentAction): Flowable<PaymentPresenter.PaymentAction> {
        return when (action) {
            PaymentPresenter.PaymentAction.PaymentAppNotInstalled -> Flowable.just(
                action
            )
            else -> {
                // The loading indicator is shown here; a failed request hides it here, and
                // MemberSessionProvider hides it when the answer comes.
                presenter.view.showLoading(true)
                TorlaNixApiClientV2.getService().getPxPayPlusUpgradeStatus(
                    AppConfig.getShopId()
                )
                    .compose(composeWithScheduler())
                    .doOnError { presenter.view.showLoading(false) }
                    .flatMap(MemberSessionProvider(presenter))
            }
        }
    }
}
