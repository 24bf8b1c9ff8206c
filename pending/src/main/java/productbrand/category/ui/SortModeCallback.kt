package productbrand.category.ui

import androidx.activity.result.ActivityResultCallback
import app.wallet.WalletSdkHandler
import sale.SaleEvent
import telremex.SortModeListener

/**
 * target must be a (SaleEvent) -> Unit for sort selections and a WalletSdkHandler for activity
 * results.
 */
internal class SortModeCallback(private val target: Any) : SortModeListener,
    ActivityResultCallback<String?> {
    override fun onSortModeSelected(event: SaleEvent?) {
        @Suppress("UNCHECKED_CAST")
        val onSortModeClick = target as (SaleEvent) -> Unit
        // A null event throws here.
        onSortModeClick(event!!)
    }

    override fun onActivityResult(result: String?) {
        val handler = target as WalletSdkHandler
        // A null result is ignored and nothing is launched.
        if (result != null) {
            handler.permissionLauncher.launch(result)
        }
    }
}
