/*
 * Reacts to a new options state in two steps. It first queues a visibility update through the
 * fragment's layout change listener, then posts the state's period options to the supplied
 * mediator.
 */
package app.ixnomex.ui

import androidx.lifecycle.MediatorLiveData
import com.torlanix.product.sku.RegularOrderTimesLayout
import com.torlanix.product.sku.productskuoption.ProductIxnoMexView
import skumodel.IxnoMex
import skustate.OptionsState
import app.ui.layout.findLayoutChangeListener
import app.ui.layout.runOnLayoutChange

class PeriodOptionsPoster(
    private val fragment: IxnoMexDialogFragment,
    private val optionView: ProductIxnoMexView,
    private val layout: RegularOrderTimesLayout,
    private val data: MediatorLiveData<List<IxnoMex>>
) : (OptionsState?) -> Unit {
    override fun invoke(option: OptionsState?) {
        val options = option
        val skuView = fragment
        // A null state is still passed on, and the updater then hides both views.
        runOnLayoutChange(
            skuView.findLayoutChangeListener(),
            RegularOrderVisibilityUpdater(options, optionView, skuView, layout)
        )
        // Only a non-null state changes the period list.
        if (options != null) {
            val list = options.periodOptions
            data.postValue(list)
        }
    }
}
