/*
 * Models wallet state as either the singleton EmptyState or a Success value carrying balance,
 * amount, and an optional channel, type marker and finish time.
 */
package com.garravio.sdk.wallet

import com.garravio.sdk.wallet.WalletStateMarker
import com.garravio.sdk.wallet.data.paytype.PayChannel

sealed interface WalletState {
    object EmptyState : WalletState

    data class Success(
        val balance: String,
        val amount: String,
        val channel: PayChannel?,
        val typeData: WalletStateMarker?,
        val finishTime: String?,
    ) : WalletState
}
