package app.theme

import androidx.compose.ui.graphics.Color

/** The index bar's drag bubble. */
val BubbleColor = Color(0xFF555555)
