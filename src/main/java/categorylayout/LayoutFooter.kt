package categorylayout

/** The footer of a sale-page item list: nothing reads it yet. */
class LayoutFooter
