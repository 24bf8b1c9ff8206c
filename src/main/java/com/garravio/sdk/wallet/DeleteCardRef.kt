package com.garravio.sdk.wallet

import app.wallet.ui.CreditCardManageItemData
import app.wallet.ui.DeleteCardConfirmListener
import app.wallet.ui.NoOpAction
import app.wallet.ui.StringIds

// Bound reference to deleteCard, taking the card item to delete.
internal fun ManageFragment.deleteCardAction(): (CreditCardManageItemData) -> Unit = ::deleteCard

// Asks for confirmation before deleting the card; the wording differs for the default card.
internal fun ManageFragment.deleteCard(item: CreditCardManageItemData) {
    // The default card gets its own warning text, chosen from item.d.
    val dialog = ConfirmDialog()
    dialog.setDesc(
        getString(if (item.isDefault) StringIds.delete_default_credit_card_confirm else StringIds.delete_credit_card_confirm)
    )
    // Cancel only closes the dialog; the deletion runs only from the positive button's listener.
    dialog.setNegativeButton(getString(StringIds.cancel), NoOpAction)
    dialog.setPositiveButton(getString(StringIds.delete_credit_card), DeleteCardConfirmListener(this, item))
    dialog.show(requireActivity())
}
