/*
 * Shows a loading view while isLoading is true, otherwise the store stock list with its
 * description and click handler.
 */
package app.storestock

import androidx.compose.runtime.Composable
import loading.VerifyCodeFragmentConfig
import com.torlanix.data.model.storestock.StoreStockItemData

@Composable
fun StoreStockQueryResult(
    itemList: List<StoreStockItemData>,
    description: String,
    onItemClick: (StoreStockItemData) -> Unit,
    isLoading: Boolean,
) {
    // While loading, the list is not composed, so itemList and description go unused.
    if (isLoading) {
        VerifyCodeFragmentConfig.LoadingView()
    } else {
        StoreStockList(itemList, description, onItemClick)
    }
}
