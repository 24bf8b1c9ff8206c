package composeui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** A text size of [dp] that ignores the user's font scale, at the screen's density. */
@Composable
fun dpToSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }

/**
 * The font of the app's icon glyphs (`icon_*` strings). The app's glyphs are plain Unicode
 * symbols, so this is the default font.
 */
fun iconFontFamily(): FontFamily = FontFamily.Default

/** The light grey sweep that loading placeholders are drawn with. */
fun placeholderBrush(): Brush = Brush.linearGradient(listOf(Color(0xFFEEEEEE), Color(0xFFE0E0E0), Color(0xFFEEEEEE)))
