package filterstate

/** Whether a list is shown filtered (the filter button's state). */
data class FilterViewState(val isFiltered: Boolean = false)
