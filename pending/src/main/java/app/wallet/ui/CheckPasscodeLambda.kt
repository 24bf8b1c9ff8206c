/*
 * Loads cards with the given passcode and passes the response to WalletViewModel.handleResult with
 * five callback slots, one null; each given callback updates state on viewModel.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletViewModel

class CheckPasscodeLambda(private val viewModel: PasscodeSettingViewModel, private val passcode: String) {
    suspend operator fun invoke() {
        val resp = viewModel.cardApi.loadCards(passcode)
        WalletViewModel.handleResult(viewModel, resp, { errorData ->
            viewModel.cardLiveData.value = viewModel.cardApi.getCard(errorData.error.code)
            viewModel.updateState()
        }, {
            viewModel.updateState()
        }, {
            viewModel.updateState()
        }, null, {
            viewModel.passcodeState.value = PasscodeSettingViewModel.Status.ReadyToSet
        })
    }
}
