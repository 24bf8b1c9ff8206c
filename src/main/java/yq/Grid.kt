package yq

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/** A grid of [rows] by [columns] equal-width cells. */
class GridSpec(val rows: Int, val columns: Int)

/** Where a grid item sits: its top-left cell and spans. */
data class GridCell(val row: Int, val column: Int, val rowSpan: Int, val columnSpan: Int)

/** Places grid items. */
class GridScope {
    /** Puts [content] at row, column, spanning rowSpan rows and columnSpan columns. */
    @Composable
    fun Item(row: Int, column: Int, rowSpan: Int, columnSpan: Int, content: @Composable () -> Unit) {
        Box(Modifier.layoutId(GridCell(row, column, rowSpan, columnSpan))) { content() }
    }
}

/** The grid layout: columns share the width equally; a row is as tall as its tallest one-row item. */
object GridLayout {
    @Composable
    fun Grid(spec: GridSpec, modifier: Modifier, content: @Composable GridScope.() -> Unit) {
        val scope = GridScope()
        Layout(content = { scope.content() }, modifier = modifier) { measurables, constraints ->
            val columns = spec.columns.coerceAtLeast(1)
            val cellWidth = if (constraints.hasBoundedWidth) constraints.maxWidth / columns else 0
            val cells = measurables.map { it.layoutId as? GridCell ?: GridCell(0, 0, 1, 1) }
            val placeables = measurables.mapIndexed { i, m ->
                val w = cellWidth * cells[i].columnSpan
                m.measure(if (cellWidth > 0) Constraints(minWidth = w, maxWidth = w) else Constraints())
            }
            val rowHeights = IntArray(spec.rows.coerceAtLeast(cells.maxOfOrNull { it.row + it.rowSpan } ?: 1))
            cells.forEachIndexed { i, cell ->
                if (cell.rowSpan == 1) rowHeights[cell.row] = maxOf(rowHeights[cell.row], placeables[i].height)
            }
            val tops = rowHeights.runningFold(0) { acc, h -> acc + h }
            val width = if (cellWidth > 0) cellWidth * columns else placeables.maxOfOrNull { it.width } ?: 0
            layout(width, tops.last().coerceIn(constraints.minHeight, constraints.maxHeight)) {
                placeables.forEachIndexed { i, p -> p.place(cells[i].column * cellWidth, tops[cells[i].row]) }
            }
        }
    }
}
