/*
 * Shows a bottom sheet dialog whose Compose screen lists cards and lets the user confirm one. The
 * host sets cards, selectedIndex, cardTitle and onSelectionChanged before the view is created.
 * onViewCreated puts the screen in the inflated ComposeView and watches the activity-scoped view
 * model's color scheme, writing it into Compose state so the screen redraws with the new colors.
 */
package com.garravio.sdk.wallet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import app.wallet.ui.CardSwitchBottomSheetScreen
import app.wallet.ui.LayoutIds
import app.wallet.ui.ReadyCheck
import app.wallet.ui.StyleIds
import app.wallet.ui.ViewIds
import app.wallet.ui.WalletThemeColors
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CardSwitchBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * These are read only inside the composition and are plain properties, not Compose state, so
     * changing them after the sheet is shown does not redraw it by itself.
     */
    var cards: List<ReadyCheck<*>>? = null
    var selectedIndex: Int? = null
    var cardTitle: String? = null
    var onSelectionChanged: ((Int?) -> Unit)? = null
    private val viewModel: WalletViewModel2 by activityViewModels()
    /**
     * Starts null, so the first composition has no colors until the observer fills this in.
     */
    private val colorsState: MutableState<WalletThemeColors?> = mutableStateOf(null)

    override fun getTheme(): Int = StyleIds.CustomBottomSheetDialogFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutIds.bottom_sheet_card_switch, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ComposeView>(ViewIds.bottom_sheet_compose).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, the same owner
            // the color observer uses.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // onDismiss closes without calling back, while onConfirm passes the chosen index
                // to onSelectionChanged, if set, and then dismisses.
                CardSwitchBottomSheetScreen(
                    fraction = 0.7f,
                    colors = colorsState.value,
                    title = cardTitle,
                    selectedIndex = selectedIndex,
                    items = cards,
                    onDismiss = ::dismiss,
                    onConfirm = { index ->
                        onSelectionChanged?.invoke(index)
                        dismiss()
                    }
                )
            }
        }

        viewModel.colorScheme.observe(viewLifecycleOwner) { config ->
            config?.let {
                // A null config is skipped and keeps the last colors; each string goes through
                // Color.parseColor, which throws on a string it cannot parse.
                colorsState.value = WalletThemeColors(
                    primary = Color.parseColor(config.colors.a),
                    secondary = Color.parseColor(config.colors.b),
                    surface = Color.parseColor(config.colors.c)
                )
            }
        }
    }

}
