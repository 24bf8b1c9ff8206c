package app.wallet.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * Renders a single keyboard key in the passcode grid.
 *
 * @param index Position of the key in the grid.
 * @param keyboardState Keyboard state passed to the key.
 */
class KeyboardGridItem(
    private val index: Int,
    private val keyboardState: PasscodeEntryState
) : @Composable (LazyGridItemScope) -> Unit {
    /**
     * The grid scope is unused. The key depends only on its index and the shared state.
     */
    @Composable
    override fun invoke(x: LazyGridItemScope) = KeyboardButton(index, keyboardState)
}
