package app.stores

import com.torlanix.data.model.px.NearbyRetailStoreStocks

/** The nearby stores' stock of a sale page as the stock popup shows it. */
class StockResponse(
    val returnCode: NearbyRetailStoreStocks.ReturnCode?,
    val items: List<StockItem>,
) {
    /** One store: its ids, name, the quantity it holds and whether it is the member's store. */
    class StockItem(
        val id: Int,
        val locationId: Int,
        val name: String,
        val quantity: Int,
        val isSelected: Boolean,
    )
}
