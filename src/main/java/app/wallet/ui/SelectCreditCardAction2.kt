package app.wallet.ui

import com.garravio.sdk.wallet.PayOfflineFragment
import com.garravio.sdk.wallet.PayOfflineViewModel
import com.garravio.sdk.wallet.data.paytype.PayType

/**
 * Selects credit card payment in the offline payment flow.
 *
 * @param f Host fragment for ViewModel access.
 */
class SelectCreditCardAction2(
    private val f: PayOfflineFragment
) : () -> Unit {
    /**
     * The view model is looked up on each call rather than captured. The pay type is always
     * CreditCard.
     */
    override fun invoke() = f.viewModel.launchPayment(
        PayType.CreditCard)
}
