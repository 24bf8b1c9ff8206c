/*
 * Rebuilds the options state after a buy type is picked and posts it to the view model's mutable
 * live data. When there is no current state, it starts from OptionsState.EMPTY.
 */
package app.ixnomex.ui

import com.torlanix.data.model.shoppingcart.BuyTypeOption
import skumodel.IxnoMex
import skustate.OptionsState

/** Replaces the matching option's selection in [OptionsState]. */
class OptionSelectionUpdater(private val fragment: IxnoMexDialogFragment) : (IxnoMex) -> Unit {
    override fun invoke(selectedOption: IxnoMex) {
        val viewModel = fragment.viewModel
        val currentState = viewModel.optionsState.value ?: OptionsState.EMPTY
        // Only buy options whose id equals the picked one become selected.
        val newBuyOptions = currentState.buyOptions.map {
            if (it.id == selectedOption.id) {
                it.copy(isSelected = true)
            } else {
                it.copy(isSelected = false)
            }
        }
        // Choosing once-only clears every period. Any other choice resets the selection to the
        // first period, so three periods become true, false, false.
        val newPeriodOptions = currentState.periodOptions.mapIndexed { index, option ->
            if (selectedOption.id == BuyTypeOption.OnlyOnce.value.toString()) {
                option.copy(isSelected = false)
            } else {
                option.copy(isSelected = index == 0)
            }
        }
        val isRegular = selectedOption.id == BuyTypeOption.Regular.value.toString()
        val newState = OptionsState(newBuyOptions, newPeriodOptions, isRegular)
        // postValue delivers later on the main thread, so reading optionsState right after this
        // still returns the old state.
        viewModel.mutableOptionsState.postValue(newState)
    }
}
