/*
 * Without a pending instalment id, requests pay-type selection; otherwise processes the current
 * selection.
 */
package com.garravio.sdk.wallet

class RefreshPayCodeAction(private val viewModel: PayOfflineViewModel) : () -> kotlin.Unit {

    override fun invoke() {
        if (viewModel.pendingInstalmentId == null) {
            viewModel.selectPayTypeEvent.value = true
        } else {
            viewModel.processSelection()
        }
    }
}
