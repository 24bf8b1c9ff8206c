/*
 * Lays out area content in one of three shapes chosen from gridInfo: a single column aligned by
 * the style context's justify and items values, a single row of equal-width cells, or a grid where
 * each named area gets the position and span derived from the area template. genAreasInfo turns
 * the template into a start coordinate and spans for each alias, and getGridFormatMeta maps the
 * justify and items strings to Compose arrangements and alignments. Content lambdas come from
 * contentMap keyed by area alias.
 */
package com.quasatra.app.androiduicore.ui.area

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.quasatra.app.androiduicore.presentation.context.LocalDCStyleLayoutContext
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import kotlin.math.max

@Composable
fun DCAreasLayout(
    gridInfo: DCAreasLayoutInfo,
    modifier: Modifier
) {
    val areaTemplate = gridInfo.areaTemplate
    // Used only in the grid branch as the upper height bound, so the grid is never taller than the
    // screen.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    val layoutCtx = LocalDCStyleLayoutContext.current
    if (gridInfo.columns == 1) {
        // Keyed on justify and items, so the format is recomputed when either of them changes.
        val formatMeta = remember(layoutCtx.justify, layoutCtx.items) {
            // elementType is omitted, so it is null and the else branch applies: justify picks the
            // vertical arrangement and items the horizontal alignment, e.g. "between" and "center"
            // give SpaceBetween and CenterHorizontally.
            getGridFormatMeta(
                dcJustify = layoutCtx.justify,
                dcItems = layoutCtx.items
            )
        }

        Column(
            modifier = modifier,
            verticalArrangement = formatMeta.mainAxis,
            horizontalAlignment = formatMeta.crossAxis
        ) {
            gridInfo.contentMap.entries.forEach { content ->
                DCLogger.log(LogLevel.Debug) { "[UICORE] DCAreasLayoutInfo content = $content" }
                content.value()
            }
        }
    } else if (gridInfo.rows == 1) {
        // rowGap sets the horizontal spacing between cells here; a null gap falls back to 1 dp.
        val rowsHeight = gridInfo.rowGap ?: 1
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(rowsHeight.dp),
            verticalAlignment = Alignment.Top
        ) {
            gridInfo.contentMap.entries.forEach { content ->
                Box(modifier = Modifier.weight(1f)) { // Each cell will have an equal weight in a an 1fr ratio
                    content.value()
                }

            }
        }
    } else {
        // Keyed on the template, so the area map is rebuilt only when the template changes.
        val dcAreaInfoList: HashMap<String, AreaInfo> = remember(areaTemplate) {
            genAreasInfo(areaTemplate)
        }
        yq.GridLayout.Grid(
            yq.GridSpec(gridInfo.rows, gridInfo.columns),
            modifier
                .heightIn(min = 1.dp, max = screenHeight)  // ✅ Allow range
                .wrapContentSize()          // ✅ Avoid full height
        ) {
            // Each entry is matched against the template aliases; an entry whose key is not in the
            // template is not drawn.
            gridInfo.contentMap.entries.forEach { content ->
                for (areaAlias in dcAreaInfoList.keys.toList()) {
                    if (content.key == areaAlias) {
                        val areaInfo = dcAreaInfoList[areaAlias]!!
                        // Passes the area's start row, start column, row span and column span from
                        // genAreasInfo.
                        Item(
                            areaInfo.coordinate.first,
                            areaInfo.coordinate.second,
                            areaInfo.rowSpan,
                            areaInfo.columnSpan,
                        ) {
                            content.value()
                        }

                    }
                }
            }
        }


    }
}


/**
 * Scans row by row; the first cell holding an alias fixes its top-left coordinate, and later cells
 * grow the spans to reach them. Example: [["a","a"],["b","c"]] gives a at (0,0) spanning 1 row and
 * 2 columns, and b and c as single cells in row 1. Column count comes from row 0, so each row must
 * be at least that long; an empty template yields an empty map.
 */
fun genAreasInfo(areasTemplate: List<List<String>>): HashMap<String, AreaInfo> {
    val dcAreaInfoList: HashMap<String, AreaInfo> = hashMapOf()
    for (i in 0..<areasTemplate.size) {
        for (j in 0..<areasTemplate[0].size) {
            val areaAlias = areasTemplate[i][j]
            if (!dcAreaInfoList.containsKey(areaAlias)) {
                dcAreaInfoList[areaAlias] =
                    AreaInfo(Pair(i, j), 1, 1)
            } else {
                // Area already seen: extend its spans
                val areaInfo = dcAreaInfoList[areaAlias]!!
                val firstCoordinate = areaInfo.coordinate.first
                val secondCoordinate = areaInfo.coordinate.second
                // max stops a later, nearer cell from shrinking a span, so an area whose cells are
                // not a rectangle gets their bounding box.
                areaInfo.rowSpan = max(areaInfo.rowSpan, i - firstCoordinate + 1)
                areaInfo.columnSpan = max(areaInfo.columnSpan, j - secondCoordinate + 1)
            }
        }
    }
    return dcAreaInfoList
}


/**
 * For "Row" the roles swap: items picks the vertical arrangement and justify the horizontal
 * alignment; any unknown or null value falls back to Top and Start.
 */
fun getGridFormatMeta(elementType: String? = null, dcJustify: String?, dcItems: String?): DCGridLayout {

    return when (elementType) {
        "Row" -> {
            DCGridLayout(
                mainAxis = when (dcItems) {
                    "center" -> Arrangement.Center
                    "end" -> Arrangement.Bottom
                    else -> Arrangement.Top
                },
                crossAxis = when (dcJustify){
                    "center" -> Alignment.End
                    "end" -> Alignment.End
                    else -> Alignment.Start
                }
            )


        }

        else -> {
            DCGridLayout(
                mainAxis = when (dcJustify) {
                    "around" -> Arrangement.SpaceAround
                    "center" -> Arrangement.Center
                    "evenly" -> Arrangement.SpaceEvenly
                    "between" -> Arrangement.SpaceBetween
                    "end" -> Arrangement.Bottom
                    else -> Arrangement.Top
                },
                crossAxis = when (dcItems) {
                    "center" -> Alignment.CenterHorizontally
                    "end" -> Alignment.End
                    else -> Alignment.Start
                }
            )
        }
    }
}
