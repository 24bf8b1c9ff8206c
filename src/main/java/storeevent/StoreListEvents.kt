package storeevent

import storeitem.StoreItem

// The retail-store list pop-up's view-model events.

/** Loading starts or ends. */
class LoadingData(val isLoading: Boolean)

/** The stores to list. */
class StoreListData(val items: List<StoreItem>)

/** The stores to list, with the footer: the member's store is not among them. */
class StoreListWithEmptyData(val items: List<StoreItem>)

/** No store delivers to the member's address. */
class EmptyStateData

/** A store was picked: the pop-up closes. */
class DismissData
