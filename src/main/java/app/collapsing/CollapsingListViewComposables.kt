package app.collapsing

// Empty default slot contents of the collapsing list view and grid.
internal val defaultListViewStateSlot get() = EmptyListViewStateSlot.instance
/**
 * Getters return shared empty lambdas, so callers may omit these slots.
 */
internal val defaultListViewSlot get() = EmptyListViewSlot.instance
internal val defaultGridStateSlot get() = EmptyGridStateSlot.instance
internal val defaultGridSlot get() = EmptyGridSlot.instance
