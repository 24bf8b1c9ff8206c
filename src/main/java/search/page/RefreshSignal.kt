package search.page

/**
 * Signal that asks the search list to refresh.
 */
object RefreshSignal
