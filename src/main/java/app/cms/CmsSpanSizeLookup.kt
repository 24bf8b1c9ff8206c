package app.cms

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Span sizes of the CMS page's six-span grid: product cards of the two-column modules (view types
 * 6 and 13) take three spans, those of the three-column module (view type 22) take two, and every
 * other row takes the full width.
 */
class CmsSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    /** The adapter whose view types decide the spans; with none, every row is full width. */
    var adapter: RecyclerView.Adapter<*>? = null

    override fun getSpanSize(position: Int): Int {
        val adapter = adapter ?: return FULL
        if (position < 0 || position >= adapter.itemCount) return FULL
        return when (adapter.getItemViewType(position)) {
            6, 13 -> FULL / 2
            22 -> FULL / 3
            else -> FULL
        }
    }

    private companion object {
        const val FULL = 6
    }
}
