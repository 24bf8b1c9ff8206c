/*
 * Applies a delivered WalletConfig's colours to the pay offline screen. It publishes a
 * PayOfflineTheme from the primary, minor and highlight colours. The container, toolbar background
 * and progress bar get the primary colour, and the toolbar's icons and title get the minor colour.
 * A null config changes nothing.
 */
package app.wallet.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import com.garravio.sdk.wallet.PayOfflineFragment
import com.garravio.sdk.wallet.WalletConfig
import com.garravio.sdk.wallet.view.SimpleToolBar

internal class WalletColorApplier(
    private val viewModel: PayOfflineFragment,
    private val container: View,
    private val toolbar: SimpleToolBar,
    private val progressBar: ProgressBar
) : (WalletConfig?) -> Unit {
    override fun invoke(config: WalletConfig?) {
        if (config == null) return
        val viewModel = viewModel.payOfflineViewModel
        val colors = config.walletColor
        // Color.parseColor throws IllegalArgumentException for an unparseable string. All three
        // are parsed before the assignment, so a bad colour stops the method before the theme or
        // any view changes.
        viewModel.theme.value = PayOfflineTheme(
            Color.parseColor(colors.primaryColor),
            Color.parseColor(colors.minorColor),
            Color.parseColor(colors.highlightColor)
        )
        val primaryColor = Color.parseColor(config.walletColor.primaryColor)
        container.setBackgroundColor(primaryColor)
        // this.viewModel is the fragment field, because the local viewModel shadows it.
        this.viewModel.walletSharedViewModel.toolbarStyle.value = ToolbarStyle(primaryColor, false)
        toolbar.setBackgroundColor(primaryColor)
        progressBar.indeterminateTintList = ColorStateList.valueOf(primaryColor)

        val minorColor = Color.parseColor(config.walletColor.minorColor)
        toolbar.setNavigationIconColor(minorColor)
        toolbar.setTitleColor(minorColor)
        toolbar.setMenuIconColor(minorColor)
    }
}
