/*
 * Sends one transfer to target through the view model's use case. It raises isLoading first, then
 * passes the outcome to WalletViewModel.handleResult, which fills sendResult or resultState.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletViewModel

class SendVerificationsAction(
    private val viewModel: WalletSdkHelper<ApiResponse>,
    private val target: String
) {

    suspend fun send() {
        viewModel.isLoading.setValue(true)
        val result = viewModel.useCase.transfer(target)

        // Only onComplete lowers isLoading again. An error body's label is turned into a state by
        // useCase.prepare before it is stored.
        WalletViewModel.handleResult(viewModel, result, onError = { error ->
            val message = error.body.label
            viewModel.resultState.setValue(viewModel.useCase.prepare(message))

        }, onException = {
            viewModel.resultState.setValue(ErrorState.SystemError)

        }, onComplete = {
            viewModel.isLoading.setValue(false)

        }, onSuccess = { response ->
            viewModel.sendResult.setValue(response)
        })
    }
}
