package app.wallet.ui

import com.garravio.sdk.wallet.CardSwitchBottomSheetFragment
import com.garravio.sdk.wallet.WalletFragment
import com.garravio.sdk.wallet.data.paytype.PayType
import com.torlanix.R
import dialog.ConfirmDialog

/**
 * Shows the card selection bottom sheet.
 *
 * Fills the sheet for the given pay type with the current selection
 * and list, then calls reset on the stored value view model.
 *
 * @param f Host fragment for navigation.
 */
class PaymentTypeSelector(
    private val f: WalletFragment
) : (CardSwitchDialogData?) -> Unit {
    /**
     * A null value does nothing. Pay types other than StoredValue and CreditCard still show the
     * sheet, but leave its fields unset.
     */
    override fun invoke(data: CardSwitchDialogData?) {
        if (data != null) {
            val sheet = CardSwitchBottomSheetFragment().apply {
                when (data.type) {
                    PayType.StoredValue -> {
                        cardTitle = f.getString(R.string.stored_value_select_card)
                        selectedIndex = data.currentIndex
                        cards = data.list
                        @Suppress("UNCHECKED_CAST")
                        onSelectionChanged = PageSelectionHandler(f) as (Int?) -> Unit
                    }
                    PayType.CreditCard -> {
                        cardTitle = f.getString(R.string.stored_value_select_credit_card)
                        selectedIndex = data.currentIndex
                        cards = data.list
                        @Suppress("UNCHECKED_CAST")
                        onSelectionChanged = SelectIndexLambda(f) as (Int?) -> Unit
                    }
                    else -> {
                    }
                }
            }
            // Reset runs as soon as the sheet is shown, not after the user picks a card.
            ConfirmDialog.show(sheet, f.requireActivity().supportFragmentManager, "card.switch")
            f.storedValueViewModel.value.reset()
        }
    }
}
