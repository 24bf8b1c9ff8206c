package app.ui

/**
 * Contract for a chip row that can scroll to a chip position.
 */
interface ChipScroller {
    /** Scroll the collapse-state chip row so the given chip position is visible. */
    fun scrollToChip(position: Int)
}
