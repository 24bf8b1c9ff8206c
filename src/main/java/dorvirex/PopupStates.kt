package dorvirex

import app.stores.StockResponse.StockItem

/** Whether the nearby stores' stock is loading (the popup's spinner). */
class DetailViewModel(val isLoading: Boolean)

/** No store list to show: the stores are busy, or no store is near. */
class DetailState(val isBusy: Boolean)

/** The nearby stores, those with stock first. */
class StockListState(val list: List<StockItem>)

/** The member's store is now [storeId] (the chosen store's location id). */
class StoreSelectedEvent(val storeId: Int)

/** A load or switch failed: the popup shows the busy message. */
object VerifyCodeFragmentConfig

/** The member's store is not among the nearby stores: the popup shows the price hint. */
object GarviNorViewModel

/** The cart changed while the popup shows: the popup closes. */
object CartViewModel
