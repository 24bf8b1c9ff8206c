package com.quasatra.app.androiduicore.ui.area

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/** An area's top-left cell (row, column) and how many rows and columns it spans. */
data class AreaInfo(val coordinate: Pair<Int, Int>, var rowSpan: Int, var columnSpan: Int)

/** How a one-column area layout arranges its cells. */
data class DCGridLayout(val mainAxis: Arrangement.Vertical, val crossAxis: Alignment.Horizontal)
