package app.sidebar

import androidx.recyclerview.widget.RecyclerView

/**
 * The side menu's state kept between two openings of the navigation page: the expanded sections,
 * the selected row, and the scroll position of the list.
 */
object ExpandedPositions {
    @JvmStatic
    var expandedPositions: ArrayList<Int> = ArrayList()

    @JvmStatic
    var selectedPosition: Int = RecyclerView.NO_POSITION

    /** Adapter position of the first visible row. */
    @JvmStatic
    var scrollPosition: Int = 0

    /** Pixel offset of the first visible row from the top of the list. */
    @JvmStatic
    var scrollOffset: Int = 0
}
