package coupon.ui.common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Compose sizes of the coupon screens. */
object ComposeDimensions {
    /** A text size of [size] dp as sp. */
    fun textSize(size: Dp): TextUnit = size.value.sp
}
