/*
 * Builds a welcome screen by inflating its layout, setting a black status bar style through the
 * activity-shared view model, and wiring a toolbar close icon. Texts, button colours and the
 * button's click listener are filled in when theme config data arrives, and again on each later
 * non-null update.
 */
package com.garravio.sdk.wallet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.clicklisteners.ActionDispatchClickListener
import app.wallet.ui.ColorIds
import app.wallet.ui.DrawableIds
import app.wallet.ui.LayoutIds
import app.wallet.ui.StatusBarStyle
import app.wallet.ui.StringIds
import app.wallet.ui.ViewIds
import com.garravio.sdk.wallet.view.SimpleToolBar

@StabilityInferred(parameters = 0)
class WelcomeFragment: Fragment() {

    /**
     * Scoped to the host activity, so the status bar style set here and the theme data observed
     * below belong to the activity's shared EnterUiState.
     */
    internal val viewModel by activityViewModels<EnterUiState>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(LayoutIds.fragment_welcome, container, false).apply {
            val title = findViewById<TextView>(ViewIds.wallet_title)
            val button = findViewById<TextView>(ViewIds.next_step)

            val black = ContextCompat.getColor(requireContext(), ColorIds.black_100)

            viewModel.statusBarStyle.value = StatusBarStyle(black, true)

            // action bar
            val toolBar = findViewById<SimpleToolBar>(ViewIds.toolbar)
            toolBar.setTitleColor(requireContext().getColor(ColorIds.black_900))
            // The close icon behaves like the back button by delegating to the activity's back
            // dispatcher.
            toolBar.setActionIcon(DrawableIds.icon_common_close, requireContext().getColor(ColorIds.black_900)) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            viewModel.themeConfigData.observe(viewLifecycleOwner) {
                // Null theme data leaves the title texts empty and the button untinted and without
                // a click listener.
                if (it != null) {
                    // action bar
                    toolBar.title = this@WelcomeFragment.getString(StringIds.activate_wallet).format(it.walletName)

                    // Color.parseColor throws IllegalArgumentException when a theme colour string
                    // is not a recognised format such as "#RRGGBB".
                    val primaryColor = Color.parseColor(it.colors.primary)
                    val secondaryColor = Color.parseColor(it.colors.secondary)

                    title.text = getString(StringIds.welcome_title).format(it.walletName)

                    DrawableCompat.setTint(button.background, primaryColor)
                    button.setTextColor(secondaryColor)
                    // Because the listener is attached inside the observer, the button does
                    // nothing until theme data has arrived.
                    button.setOnClickListener(ActionDispatchClickListener(this@WelcomeFragment, 5))
                }
            }

        }
}
