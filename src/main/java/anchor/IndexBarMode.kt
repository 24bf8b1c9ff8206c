package anchor

/** Who moves the list: the index bar (a tap or drag scrolls to its entry) or the list (its scroll selects the entry). */
enum class IndexBarMode { IndexedBar, List }
