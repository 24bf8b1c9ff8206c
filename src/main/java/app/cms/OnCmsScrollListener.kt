package app.cms

/**
 * Hears the CMS page's list scroll, e.g. to show a scroll-to-top button.
 */
fun interface OnCmsScrollListener {
    /** The list moved by [dy] pixels (positive: towards its end). */
    fun onCmsScrolled(dy: Int)
}
