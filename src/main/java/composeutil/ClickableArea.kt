package composeutil

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes the element a tap target that runs [onClick] while [enabled]. */
fun Modifier.clickableArea(onClick: () -> Unit, enabled: Boolean): Modifier =
    clickable(enabled = enabled, onClick = onClick)
