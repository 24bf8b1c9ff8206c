package productbrand.category.ui

import model.SaleEvent
import com.torlanix.search.result.orderv2.OrderSelectListener as SortModeListener

/**
 * target must be a (SaleEvent) -> Unit for sort selections and a WalletSdkHandler for activity
 * results.
 */
internal class SortModeCallback(private val target: Any) : SortModeListener {
    override fun onOrderSelected(event: SaleEvent) {
        @Suppress("UNCHECKED_CAST")
        val onSortModeClick = target as (SaleEvent) -> Unit
        // A null event throws here.
        onSortModeClick(event)
    }
}
