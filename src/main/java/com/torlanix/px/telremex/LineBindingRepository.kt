package com.torlanix.px.telremex

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.px.telremex.BrandTelreMexActivityConfig.ListDisplayMode

/**
 * The PX page list's spacing: [gap] between cards, [edge] at the list's sides, [bottom] under each
 * card; [offset] more above the first row. Grid mode halves the gap between the two columns.
 */
class LineBindingRepository(private val gap: Int, private val edge: Int, private val bottom: Int) : RecyclerView.ItemDecoration() {
    var displayMode: ListDisplayMode? = ListDisplayMode.Grid
    var isEnabled = true
    var offset = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isEnabled) return
        val position = parent.getChildAdapterPosition(view)
        val params = view.layoutParams as? GridLayoutManager.LayoutParams
        if (displayMode == ListDisplayMode.Grid && params != null && params.spanSize == 1) {
            outRect.left = if (params.spanIndex == 0) edge else gap / 2
            outRect.right = if (params.spanIndex == 0) gap / 2 else edge
        } else {
            outRect.left = edge
            outRect.right = edge
        }
        outRect.bottom = bottom
        if (position == 0 || (displayMode == ListDisplayMode.Grid && position == 1 && params?.spanIndex == 1)) outRect.top = offset
    }
}
