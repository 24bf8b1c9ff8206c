package com.quasatra.app.androiduicore.presentation.style

import android.content.res.Resources
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object DCStyleUtils {
    /** "#rrggbb" (or "#aarrggbb") with an opacity; no value or a bad one is transparent. */
    fun getColor(value: String?, opacity: Double?): Color {
        val argb = value?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() } ?: return Color.Transparent
        return if (opacity == null) Color(argb) else Color(argb).copy(alpha = opacity.toFloat())
    }

    /** "#rrggbb" or "#aarrggbb" as it is. */
    fun getColor(value: String?): Color =
        value?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() } ?: Color.Transparent

    /** A colour "#rrggbb" with an opacity as "#aarrggbb" (no opacity keeps it as given). */
    fun parseColorAlpha(opacity: Double?, value: String): String {
        if (opacity == null || !value.startsWith("#") || value.length != 7) return value
        return "#%02x".format((opacity.coerceIn(0.0, 1.0) * 255).toInt()) + value.substring(1)
    }
}

private val density: Float get() = Resources.getSystem().displayMetrics.density

/** Dp in pixels at the screen's density. */
fun Dp.dpToPx(): Float = value * density

@JvmName("dpToPxOf")
fun dpToPx(dp: Dp): Float = dp.value * density

fun dpToPx(dp: Double): Float = dp.toFloat() * density

fun dpToPx(dp: Int): Int = (dp * density).toInt()

/** Dp as a text size that ignores the user's font scale. */
fun dpToSp(dp: Dp): TextUnit = (dp.value / Resources.getSystem().configuration.fontScale).sp
