/*
 * Chooses the next payment step for one action. For PXPayPlus in the Px region,
 * PaymentAppNotInstalled retries with a PXPay checkout request through PaymentAppInstalledSource
 * and then PxPayUpgradeStep. Otherwise that action passes through unchanged. Any other action
 * leads to CheckRadioListener for GooglePay, or straight to Resume for every other payment type.
 */
package payment

import androidx.camera.core.processing.PaymentAppInstalledSource
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import app.shopconfig.AppConfig
import appsettings.RegionCompanion
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class PaymentAppCheck(
    private val presenter: PaymentPresenter,
    private val paymentType: StatisticsTypeDef
) : (PaymentPresenter.PaymentAction) -> Flowable<PaymentPresenter.PaymentAction> {
    override fun invoke(action: PaymentPresenter.PaymentAction): Flowable<PaymentPresenter.PaymentAction> {
        return when (action) {
            PaymentPresenter.PaymentAction.PaymentAppNotInstalled -> when {
                // Plus payment is missing: retry with the basic payment type and check for an upgrade
                RegionCompanion.fromCode(AppConfig.getRegion()) == RegionCompanion.Px && paymentType == StatisticsTypeDef.PXPayPlus ->
                    Flowable.create(
                        PaymentAppInstalledSource(presenter.getCheckoutRequest(StatisticsTypeDef.PXPay), presenter),
                        BackpressureStrategy.BUFFER
                    ).flatMap(
                        PxPayUpgradeStep(presenter)
                    )
                else -> Flowable.just(action)
            }
            else -> {
                // The incoming action itself is dropped here, and only the payment type picks what
                // follows. For example, any type other than GooglePay yields a single Resume.
                when (paymentType) {
                    StatisticsTypeDef.GooglePay -> Flowable.create(
                        CheckRadioListener(presenter, paymentType),
                        BackpressureStrategy.BUFFER
                    )
                    else -> Flowable.just(PaymentPresenter.PaymentAction.Resume)
                }
            }
        }
    }
}
