/*
 * Shows nearby stores' stock as a Compose list: a description row, then one row per store whose
 * content comes from StoreStockItemRenderer over itemList, with taps passed to onItemClick.
 * StoreStockItem lays out one clickable row, and VerificationListener binds one store to the click
 * callback.
 */
package app.storestock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torlanix.data.model.storestock.StoreStockItemData

/** The stores with their stock under the description. */
@Composable
fun StoreStockList(itemList: List<StoreStockItemData>, description: String, onItemClick: (StoreStockItemData) -> Unit) {
    LazyColumn {
        item { Text(description, Modifier.padding(16.dp)) }
        // Rows are indexed 0 until itemList.size, so an empty list shows only the description.
        items(itemList.size, itemContent = StoreStockItemRenderer(itemList, onItemClick))
    }
}

/** One store's row: its name and its stock. */
@Composable
fun StoreStockItem(storeName: String, stockState: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area also takes taps.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(storeName)
        // The weighted spacer takes the leftover width, pushing the stock text to the row's end.
        Spacer(Modifier.weight(1f))
        Text(stockState)
    }
}

/** A row's click: hands its store to [onItemClick]. */
class VerificationListener(
    private val onItemClick: (StoreStockItemData) -> Unit,
    private val item: StoreStockItemData,
) : () -> Unit {
    override fun invoke() = onItemClick(item)
}
