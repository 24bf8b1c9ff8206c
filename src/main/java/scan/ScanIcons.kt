package scan

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The scan result bar's back icon. */
@Composable
fun BackIcon(tint: Color) {
    Icon(Icons.Filled.ArrowBack, contentDescription = "back", tint = tint)
}

/** The scan result bar's confirm icon. */
@Composable
fun ConfirmIcon(tint: Color) {
    Icon(Icons.Filled.Check, contentDescription = "confirm", tint = tint)
}
