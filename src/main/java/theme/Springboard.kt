package theme

import androidx.compose.ui.graphics.Color

/** The colours of a screen's top bar: its content (icons, title) and its background. */
class Springboard(private val content: Color, private val background: Color) {
    fun contentColor(): Color = content
    fun backgroundColor(): Color = background
}
