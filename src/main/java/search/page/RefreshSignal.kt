package search.page

/**
 * Signal that asks the search list to refresh.
 */
internal object RefreshSignal
