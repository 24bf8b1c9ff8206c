package app.storestock

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torlanix.data.model.storestock.StoreStockItemData

// Content of one row in the store stock list, looked up by index.
internal fun StoreStockItemRenderer(
    items: List<StoreStockItemData>,
    onItemClick: (StoreStockItemData) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    StoreStockItem(item.storeName, item.stockState, VerificationListener(onItemClick, item))
}
