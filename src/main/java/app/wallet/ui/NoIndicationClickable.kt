/*
 * Makes a modifier clickable with no press indication, so taps run onClick without visual feedback
 * while enabled.
 */
package app.wallet.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class NoIndicationClickable(val enabled: Boolean, val onClick: () -> Unit) {
    /**
     * The interaction source is remembered so it persists across recompositions.
     */
    @Composable
    operator fun invoke(modifier: Modifier) = modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
}
