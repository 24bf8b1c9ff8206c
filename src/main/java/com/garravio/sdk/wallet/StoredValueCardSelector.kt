/*
 * Marks a card index as selected by replacing the summary with a copy that keeps the same cards.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.StoredValueCardsData

class StoredValueCardSelector(private val receiver: ManageViewModel) :
    (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        val vm = receiver
        // A null summary stays null, so the index is dropped.
        vm.summary.value = vm.summary.value?.let {
            StoredValueCardsData(it.cards, selectedIndex)
        }
    }
}
