/*
 * Reacts to a nullable loaded flag from the pay offline fragment: only true triggers navigation,
 * choosing between the payment page and the add-card dialog by the last card's token cards, then
 * clearing pay results.
 */
package app.wallet.ui

import android.os.Bundle
import com.garravio.sdk.wallet.AddCreditCardDialog
import com.garravio.sdk.wallet.PayOfflineFragment
import com.garravio.sdk.wallet.PaymentFragment
import dialog.showDialog

/**
 * Runs once loading has finished: shows the add-card dialog when cards exist,
 * otherwise opens the payment page.
 */
class OnCardLoadedLambda(private val fragment: PayOfflineFragment) : (Boolean?) -> Unit {
    override fun invoke(loaded: Boolean?) {
        if (loaded == true) {
            // A null last card, token or card list counts as empty, so the payment page opens.
            val cards = fragment.enterViewModel.value.lastCard.value?.has_cc_token?.cards.orEmpty()
            if (cards.isEmpty()) {
                val activity = fragment.requireActivity()
                val nextFragment = PaymentFragment()
                val bundle = Bundle().apply {
                    // The payment page receives the current passcode under the key param3.
                    putString("param3", fragment.enterViewModel.value.getPasscode())
                }
                navigateTo(activity, nextFragment, arguments = bundle, mode = NavigationMode.AddStack)
            } else {
                showDialog(
                    AddCreditCardDialog(),
                    fragment.requireActivity().supportFragmentManager,
                    "add.credit.card",
                )
            }
            fragment.payViewModel.value.clearResults()
        }
    }
}
