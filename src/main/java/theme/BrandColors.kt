package theme

import androidx.compose.ui.graphics.Color

/** The brand page header's picture background and the gradient's end over it. */
object BrandColors {
    val imageBackground = Color(0xFFF5F5F5)
    val gradientEnd = Color(0x66000000)
    /** An index bar entry that is not selected. */
    val defaultTextColor = Color(0xFF333333)
}
