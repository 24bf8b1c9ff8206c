/*
 * Asks the fragment's view model to load payment methods for the credit-card pay type.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletFragment
import com.garravio.sdk.wallet.data.paytype.PayType

class SelectCreditCardAction(private val viewModel: WalletFragment) : () -> Unit {
    override fun invoke() {
        viewModel.viewModel.loadPaymentMethods(PayType.CreditCard)
    }

}
