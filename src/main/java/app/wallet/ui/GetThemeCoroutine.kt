/*
 * Sets the processing flag, then requests the theme with the access token. handleResult routes
 * failures to ThemeErrorLambda and success to ThemeUpdateLambda, which stores the theme in the
 * view model's LiveData.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.EnterUiState
import com.garravio.sdk.wallet.ThemeConfig as WalletTheme
import com.garravio.sdk.wallet.requestWithAccessTokenBody

internal suspend fun getThemeCoroutine(viewModel: EnterUiState) {
    viewModel.processing.value = true
    viewModel.handleResult(requestWithAccessTokenBody { viewModel.repo.client.api().getTheme() }, ThemeErrorLambda, ThemeUpdateLambda(viewModel))
}

internal class ThemeUpdateLambda(private val viewModel: EnterUiState) : (WalletTheme) -> Unit {
    override fun invoke(theme: WalletTheme) {
        viewModel.theme.value = theme
    }
}
