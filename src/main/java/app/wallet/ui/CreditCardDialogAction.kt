/*
 * Reacts to a result only when it is true: it opens the add-card flow, then resets the
 * stored-value view model; false or null change nothing.
 */
package app.wallet.ui

import android.os.Bundle
import com.garravio.sdk.wallet.BrandTelreMexActivityConfig as AddCreditCardDialog
import com.garravio.sdk.wallet.AddCreditCardFragment
import com.garravio.sdk.wallet.WalletFragment
import dialog.ConfirmDialog

final class CreditCardDialogAction(
    private val fragment: WalletFragment
) : (Boolean?) -> Unit {
    override fun invoke(success: Boolean?) {
        if (success == true) {
            val cards = WalletFragment.viewModelOf(fragment).walletState.value?.repo?.cards
            // With no saved cards, the full add-card screen opens on the back stack; otherwise a
            // confirm dialog asks first.
            if (cards == null || cards.isEmpty()) {
                val foundationFragment = AddCreditCardFragment()
                val arguments = Bundle()
                // Passes the credit-card URL from enterViewModel under the "param3" key.
                arguments.putString("param3", fragment.enterViewModel.getCreditCardUrl())
                DialogHelper.openFragment(fragment.requireActivity(), foundationFragment, arguments, NavigationMode.AddStack)
            } else {
                ConfirmDialog.show(AddCreditCardDialog(), fragment.requireActivity().supportFragmentManager, "add.credit.card")
            }
            fragment.storedValueViewModel.value.reset()
        }
    }
}
