/*
 * On any loading state, reapplies the stored order state's panel state and refreshes the view
 * model. Nothing happens while the stored value is null.
 */
package app.telrinex.progress

import app.brivanor.barcode.LoadingState

internal class RefreshObserver(private val owner: ShopInfoHost) : (LoadingState) -> Unit {
    override fun invoke(it: LoadingState) {
        owner.viewModel.orderStateEvent.value.value?.let {
            owner.updatePanel(it.panelState)
            owner.viewModel.refresh()
        }
    }
}
