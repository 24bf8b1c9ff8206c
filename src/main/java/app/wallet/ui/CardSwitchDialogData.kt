/*
 * Immutable pairing of a pay type, a current index and the ReadyCheck items for a card-switch
 * dialog.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.data.paytype.PayType

data class CardSwitchDialogData(
    val type: PayType,
    val currentIndex: Int,
    val list: List<ReadyCheck<*>>,
)
