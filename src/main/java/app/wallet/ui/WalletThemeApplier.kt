/*
 * Applies a wallet theme to the screen. The primary colour sets the status bar style, the toolbar
 * background and the progress tint. The minor colour sets the toolbar's navigation icon, title and
 * action icons. A null theme changes nothing.
 */
package app.wallet.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ProgressBar
import com.garravio.sdk.wallet.EnterUiState as WalletActivityViewModel
import com.garravio.sdk.wallet.WalletFragment
import com.garravio.sdk.wallet.WalletTheme
import com.garravio.sdk.wallet.view.SimpleToolBar

internal class WalletThemeApplier(
    private val viewModel: WalletFragment,
    private val toolBar: SimpleToolBar,
    private val progressBar: ProgressBar
) : (WalletTheme?) -> Unit {
    override fun invoke(walletTheme: WalletTheme?) {
        walletTheme?.let { theme ->
            WalletFragment.getViewModel(viewModel).setColor(theme.walletColor)
            // A malformed primaryColor string throws here after setColor has run but before the
            // toolbar changes, and the cast of walletViewModel's value throws if it holds another
            // type.
            Color.parseColor(theme.walletColor.primaryColor).let { color ->
                (viewModel.walletViewModel.value as WalletActivityViewModel).pendingVerification.value =
                    StatusBarStyle(color, false)
                toolBar.setBackgroundColor(color)
                progressBar.indeterminateTintList = ColorStateList.valueOf(color)
            }
            Color.parseColor(theme.walletColor.minorColor).let { color ->
                with(toolBar) {
                    setNavigationIconColor(color)
                    setTitleColor(color)
                    setActionIconColor(color)
                }
            }
        }
    }
}
