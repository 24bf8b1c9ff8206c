/*
 * Holds one text entry, with an optional colour and a bullet flag.
 */
package app.util

import androidx.annotation.ColorInt

data class BulletColorfulText(
    val Text: String,
    @ColorInt val Color: Int? = null,
    val isBulleted: Boolean = true
)
