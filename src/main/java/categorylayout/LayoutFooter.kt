package categorylayout

/** The footer of a sale-page item list (issue #17 gap): nothing reads it yet. */
class LayoutFooter
