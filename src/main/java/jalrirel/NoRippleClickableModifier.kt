/*
 * Adds a click handler that shows no ripple or other indication. The interaction source is
 * remembered, so it persists across recompositions. When enabled is false, clicks are ignored.
 */
package jalrirel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(enabled: Boolean, onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
    ) {
        onClick.invoke()
    }
}
