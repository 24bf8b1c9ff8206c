/*
 * Reacts to a pay-type choice on the pay-offline screen, using the current or initial view-model
 * state.
 */
package app.wallet.ui

import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.GetPaymentMethodsCoroutine
import com.garravio.sdk.wallet.PayOfflineFragment
import com.garravio.sdk.wallet.data.paytype.PayType
import kotlinx.coroutines.launch

class PayTypeSelectAction(
    private val walletFragment: PayOfflineFragment,
) : () -> Unit {
    override fun invoke() {
        val vm = walletFragment.viewModel
        // Falls back to initialState when no state has been posted yet; the !! throws if both are
        // null.
        val stateData = (vm.stateData.value ?: vm.initialState)!!
        when (stateData.type) {
            PayType.StoredValue -> {
                val currentCardIndex = stateData.storedValue?.currentCardIndex
                // Loading is set before GetPaymentMethodsCoroutine is launched in viewModelScope
                // with the current card index, which may be null.
                vm.isLoading.value = true
                vm.viewModelScope.launch(
                    block = { GetPaymentMethodsCoroutine(
                        vm,
                        PayType.StoredValue,
                        currentCardIndex,
                    )() },
                )
            }

            PayType.CreditCard -> vm.processSelection()
            else -> null
        }
    }
}
