/*
 * Passes an ApiError's code through mapError and stores the resulting ErrorEvent as the view
 * model's errorEvent value.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ErrorEvent

class LiveDataMapper(private val viewModel: WalletViewModel, private val mapError: (String) -> ErrorEvent) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        viewModel.errorEvent.value = mapError(it.error.code)
    }
}
