/*
 * Lays out a list of composable items as a grid inside a style container. DCGrid reads the column
 * count and gaps from the model. VerticalGrid cuts the items into chunks of that size, and
 * RowWithItems draws each chunk as a row of equal-width cells. renderGridElement wraps the grid in
 * DCHref, or returns an empty composable when the model is not visible.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quasatra.app.androiduicore.presentation.hoc.href.DCHref
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer

@Composable
fun DCGrid(
    info: DCGridInfo,
    contentList: List<@Composable () -> Unit>? = emptyList(),
) {
    val model = info.model
    val style = info.style

    val columns: Int? = model?.column
    // gap.vertical becomes the spacer height between rows, and gap.horizontal the spacer width
    // between cells; a missing model or gap gives 0 dp.
    val columnGap = model?.gap?.vertical ?: 0
    val rowGap = model?.gap?.horizontal ?: 0

    DCStyleContainer(style = style) {
        // A null column count falls back to one item per row.
        VerticalGrid(
            columnGap = columnGap,
            rowGap = rowGap,
            itemsPerRow = columns ?: 1,
            composableList = contentList
        )
    }
}

@Preview
@Composable
fun DCGridPreview() {

}

@Composable
private fun RowWithItems(
    rowGap: Int,
    items: List<@Composable () -> Unit>
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start
    ) {
        // Each cell gets weight 1, so cells share the row width equally; no gap spacer follows the
        // last cell.
        items.forEachIndexed { index, it ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
            ) {
                it()
            }

            if (index != items.size - 1)
                Spacer(modifier = Modifier.width(rowGap.dp))
        }
    }
}

@Composable
fun VerticalGrid(
    columnGap: Int,
    rowGap: Int,
    itemsPerRow: Int,
    composableList: List<@Composable () -> Unit>?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .scrollEnabled(true),
        verticalArrangement = Arrangement.Top,
    ) {
        composableList?.let { itemList ->
            val remaining = itemList.toMutableList()
            while (remaining.isNotEmpty()) {
                val nextChunk = remaining.take(itemsPerRow)
                // A short last chunk is padded with empty cells in front. For example, 5 items
                // with 3 per row draw [a,b,c] and then [empty,d,e], so d and e sit at the right.
                val toDraw = listOfSpacers(itemsPerRow - nextChunk.size) + nextChunk

                RowWithItems(rowGap, toDraw)
                // Only the leading entries drawn in this chunk are removed; the loop ends because
                // each pass removes the whole chunk.
                remaining.subList(0, nextChunk.size).clear()

                // No gap is added after the final row.
                if (remaining.size > 0) Spacer(modifier = Modifier.height(columnGap.dp))
            }
        }
    }
}

/**
 * Produces the given count of empty composables, used as padding cells.
 */
private fun listOfSpacers(number: Int): List<@Composable () -> Unit> {
    val spacers = mutableListOf<@Composable () -> Unit>()
    repeat(number) {
        spacers.add { }
    }

    return spacers.toList()
}

fun renderGridElement(
    info: DCGridInfo,
    contentList: List<@Composable () -> Unit>? = emptyList(),
): @Composable () -> Unit {

    val gridElement = @Composable {
        DCHref(info.model) {
            DCGrid(info, contentList)
        }
    }

    // Visibility is read when this function is called, not when the returned composable runs.
    info.model?.let{
        if(!it.visible){
            return (@Composable {})
        }
    }

    return gridElement
}

// The flag is not applied; the modifier is returned unchanged.
fun Modifier.scrollEnabled(enabled: Boolean): Modifier {
    return this
}
