/*
 * On an API error, maps the error body's label to an error type stored as the result, clears
 * loading, then runs onComplete.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ErrorType2

class ResultToStateHandler(
    private val viewModel: WalletViewModel,
    private val mapper: (String) -> ErrorType2,
    private val onComplete: () -> Unit
) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        viewModel.result.value = mapper(it.body.label)
        viewModel.isLoading.value = false
        onComplete()
    }
}
