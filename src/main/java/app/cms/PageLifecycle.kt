package app.cms

/**
 * Lifecycle hooks a page presenter exposes to its host.
 */
interface PageLifecycle {
    fun attach()

    fun detach()

    fun refresh()

    fun cleanUp()

    /** Shows the page's next modules, when it has more. */
    fun loadMore()

    /** The page has modules not shown yet. */
    fun hasMore(): Boolean
}
