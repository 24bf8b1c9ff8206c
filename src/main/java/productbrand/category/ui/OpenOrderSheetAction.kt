/*
 * Opens an order bottom sheet that lists every PagingState value and preselects sortProvider's
 * orderType. The chosen SaleEvent goes through SortModeCallback to onSortModeClick.
 */
package productbrand.category.ui

import androidx.appcompat.app.AppCompatActivity
import com.torlanix.search.result.orderv2.OrderBottomSheetDialogFragment
import model.SaleEvent
import telremex.PagingState

internal class OpenOrderSheetAction(
    private val isSortEnabled: () -> Boolean,
    private val activity: AppCompatActivity,
    private val sortProvider: PagingState,
    private val onSortModeClick: (SaleEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        OrderBottomSheetDialogFragment(
            3,
            PagingState.values().toList()
        ).apply {
            // SortModeCallback casts its target back to (SaleEvent) -> Unit, so only such a lambda
            // may be passed here.
            setListener(SortModeCallback(onSortModeClick))
            setOrderType(sortProvider.orderType)
        }.show(activity.supportFragmentManager, "order")
    }
}
