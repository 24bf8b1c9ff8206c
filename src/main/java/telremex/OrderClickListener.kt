/*
 * Handles a click in one of two ways, chosen by type. Type 0 opens the order-choice bottom sheet
 * for a TelreMexFragment. Any other type marks a RetailStoreAddressSelectFragment for refresh and
 * recomputes its selection. The sheet gets the fragment's order options and selection listener, is
 * shown under "TagOrder", and is then told the current order type.
 */
package telremex

import android.view.View
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.category.TelreMexFragment
import com.torlanix.px.selectstore.delivery.RetailStoreAddressSelectFragment
import com.torlanix.search.result.orderv2.OrderBottomSheetDialogFragment

class OrderClickListener(
    private val fragment: ActionBarFragment?,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Type 0 needs a TelreMexFragment and any other type a
                // RetailStoreAddressSelectFragment, or the cast throws.
                val telreMexFragment = fragment as TelreMexFragment
                val orderDialog = OrderBottomSheetDialogFragment(0, telreMexFragment.orderOptions)
                orderDialog.setListener(telreMexFragment.orderSelectListener)
                orderDialog.show(telreMexFragment.childFragmentManager, "TagOrder")
                // This runs after show. With no current order the sheet receives an empty string.
                orderDialog.setOrderType(telreMexFragment.presenter.currentOrder?.orderType ?: "")
            }
            else -> {
                val addressFragment = fragment as RetailStoreAddressSelectFragment
                // Both the view model flag and the fragment flag are raised before updateSelection
                // runs, so that call sees them set.
                addressFragment.viewModel.needsUpdate = true
                addressFragment.needsUpdate = true
                addressFragment.updateSelection()
            }
        }
    }
}
