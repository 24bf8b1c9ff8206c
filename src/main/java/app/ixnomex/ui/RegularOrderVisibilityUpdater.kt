/*
 * Shows or hides the period option view and the regular order times layout, depending on whether
 * the state is regular.
 */
package app.ixnomex.ui

import android.view.View
import com.torlanix.product.sku.RegularOrderTimesLayout
import com.torlanix.product.sku.productskuoption.ProductIxnoMexView
import skustate.OptionsState

class RegularOrderVisibilityUpdater(
    private val options: OptionsState?,
    private val optionView: ProductIxnoMexView,
    private val fragment: IxnoMexDialogFragment,
    private val layout: RegularOrderTimesLayout
) : () -> Unit {
    override fun invoke() {
        if (options != null && options.isRegular) {
            optionView.visibility = View.VISIBLE
            val viewModel = fragment.viewModel
            val qty = viewModel.selectedQty.value
            // A selected quantity of exactly 0 leaves the layout's visibility as it was rather
            // than hiding it.
            if (qty == null || qty != 0) {
                layout.visibility = View.VISIBLE
            }
        } else {
            // A null or non-regular state hides both views.
            optionView.visibility = View.GONE
            layout.visibility = View.GONE
        }
    }
}
