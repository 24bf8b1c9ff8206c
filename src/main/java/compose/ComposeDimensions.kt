package compose

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Sizes, the icon font and clicks of views drawn in Compose. */
object ComposeDimensions {
    /** A font size of as many sp as [size] has dp. */
    fun fontSize(size: Dp): TextUnit = size.value.sp

    fun clickable(modifier: Modifier, onClick: () -> Unit, enabled: Boolean): Modifier =
        modifier.clickable(enabled = enabled, onClick = onClick)

    fun iconFont(): FontFamily = composeui.iconFontFamily()

    /** As [fontSize] (the OK button's label, app.categorytree). */
    fun dpToSp(size: Dp): TextUnit = fontSize(size)
}
