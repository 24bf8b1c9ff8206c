package app.wallet.ui

import com.garravio.sdk.wallet.EnterUiState
import com.garravio.sdk.wallet.WalletTheme
import com.garravio.sdk.wallet.requestWithAccessTokenBody

suspend fun getThemeCoroutine(viewModel: EnterUiState) {
    // Raised before the request starts, so the processing flag is already on while the theme fetch
    // runs.
    viewModel.processing.value = true
    viewModel.handleResult(requestWithAccessTokenBody(WalletThemeFetch(viewModel.repo, null)), ThemeErrorLambda, ThemeUpdateLambda(viewModel))
}

/**
 * Writes the received theme into viewModel.theme.
 */
class ThemeUpdateLambda(private val viewModel: EnterUiState) : (WalletTheme) -> Unit {
    override fun invoke(theme: WalletTheme) {
        viewModel.theme.value = theme
    }
}
