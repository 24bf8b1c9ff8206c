package topbar

/**
 * What the web cart's back (top bar or system) does: [JsiBack] steps the page history back and
 * closes the cart at its first page; [Close] closes the cart at once.
 */
enum class ActionType { JsiBack, Close }
