package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the product cards that share a row of the CMS grid: each gap between two cards is
 * [gapDp] wide and every card of a row keeps the same width. The offsets are cached per position;
 * the page empties [startOffsets] and [endOffsets] when it shows another module list.
 */
class CmsItemDecoration(private val gapDp: Float = 8f) : RecyclerView.ItemDecoration() {

    /** Offsets per adapter position, in pixels. */
    class OffsetCache {
        val cache = HashMap<Int, Int>()
    }

    val startOffsets = OffsetCache()
    val endOffsets = OffsetCache()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
        // Rows that take the whole width get no side offsets.
        if (spanSize >= spanCount) return
        val columns = spanCount / spanSize
        val column = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount) / spanSize
        val gap = Math.round(gapDp * view.resources.displayMetrics.density)
        outRect.left = startOffsets.cache.getOrPut(position) { column * gap / columns }
        outRect.right = endOffsets.cache.getOrPut(position) { gap - (column + 1) * gap / columns }
    }
}
