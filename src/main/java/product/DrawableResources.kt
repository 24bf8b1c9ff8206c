package product

import telremex.PagingState

/** The list header's state: the order in force and whether the header shows. */
data class DrawableResources(val pagingState: PagingState?, val isHeaderVisible: Boolean)
