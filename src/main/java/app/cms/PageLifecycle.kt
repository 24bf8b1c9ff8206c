package app.cms

/**
 * Lifecycle hooks a page presenter exposes to its host.
 */
interface PageLifecycle {
    fun attach()

    fun detach()

    fun refresh()

    fun cleanUp()
}
