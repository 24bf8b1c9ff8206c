/*
 * Builds one option view per group the first time groups arrive for a product with regular orders
 * enabled. Each view gets its own mediator, which follows the view model's optionGroups and picks
 * its group by position. Later group changes therefore reach the views through those mediators
 * rather than through a rebuild.
 */
package app.ixnomex.ui

import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.torlanix.product.sku.productskuoption.ProductIxnoMexView
import skumodel.IxnoMex
import skustate.OptionGroup

class SkuOptionsBinder(
    private val fragment: IxnoMexDialogFragment,
    private val sources: ArrayList<LiveData<List<IxnoMex>>>,
    private val container: LinearLayout
) : (List<OptionGroup>?) -> Unit {
    override fun invoke(groups: List<OptionGroup>?) {
        val skuView = fragment
        val viewModel = skuView.viewModel
        if (viewModel.detailState.ixnoMex.isRegularOrderEnabled) {
            val periodOptionSource: ArrayList<LiveData<List<IxnoMex>>> = sources
            // The shared sources list doubles as the built flag, so once it is filled, later calls
            // add nothing.
            if (periodOptionSource.isEmpty()) {
                var i = 0
                // This throws if the first call that reaches it carries null groups.
                for (group in groups!!) {
                    // The position is captured before incrementing, so the second group gets index
                    // 1.
                    val index = i
                    i += 1
                    val context = skuView.context
                    val view = ProductIxnoMexView(context)
                    container.addView(view)
                    view.setTitle(group.title)
                    view.setOnOptionClick(OptionClickForwarder(skuView))
                    val data = MediatorLiveData<List<IxnoMex>>()
                    val currentViewModel = skuView.viewModel
                    val optionGroups: LiveData<List<OptionGroup>> = currentViewModel.optionGroups
                    val optionsSource = PeriodOptionsSource(data, index)
                    data.addSource(optionGroups, FunctionObserverAdapter(optionsSource))
                    periodOptionSource.add(data)
                    val owner = skuView.lifecycleOwner
                    // Binding to the fragment's lifecycle owner ties the view's observation of the
                    // mediator to that lifecycle.
                    view.bindOptions(owner, data)
                }
            }
        }
    }
}
