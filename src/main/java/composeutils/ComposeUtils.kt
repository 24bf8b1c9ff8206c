package composeutils

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily

/** The app's text font (the platform default here). */
@Composable
fun defaultFontFamily(): FontFamily = FontFamily.Default

/** Runs [onClick] on a tap while [enabled]. */
fun Modifier.withClick(onClick: () -> Unit, enabled: Boolean): Modifier = clickable(enabled = enabled, onClick = onClick)
