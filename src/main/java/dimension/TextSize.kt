package dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size of [size] dp as sp. */
fun textSize(size: Dp): TextUnit = size.value.sp
