package productbrand.category.ui

import model.SaleEvent
import com.torlanix.search.result.orderv2.OrderSelectListener as SortModeListener

/**
 * target must be a (SaleEvent) -> Unit for sort selections and a WalletSdkHandler for activity
 * results.
 */
internal class SortModeCallback(private val target: Any) : SortModeListener, androidx.activity.result.ActivityResultCallback<android.net.Uri?> {
    override fun onOrderSelected(event: SaleEvent) {
        @Suppress("UNCHECKED_CAST")
        val onSortModeClick = target as (SaleEvent) -> Unit
        // A null event throws here.
        onSortModeClick(event)
    }

    /** The wallet's picked content: nothing in the app waits on it. */
    override fun onActivityResult(result: android.net.Uri?) {}
}
