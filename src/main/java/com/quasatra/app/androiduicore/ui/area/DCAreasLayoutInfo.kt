/*
 * Holds a grid's column and row counts, its gaps, the area name of each cell and each named area's
 * composable content.
 */
package com.quasatra.app.androiduicore.ui.area

import androidx.compose.runtime.Composable

data class DCAreasLayoutInfo(
    val columns: Int,
    val rows: Int,
    val columnGap: Int?,
    val rowGap: Int?,
    val contentMap: Map<String, @Composable () -> Unit>,
    val areaTemplate: List<List<String>>,
)
