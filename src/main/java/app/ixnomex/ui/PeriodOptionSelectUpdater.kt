/*
 * Marks the tapped period option as selected and every other one as not selected. It keeps the buy
 * options and the regular flag unchanged, then posts the new state.
 */
package app.ixnomex.ui

import skumodel.IxnoMex
import skustate.OptionsState

/** Replaces the matching period option's selection. */
class PeriodOptionSelectUpdater(private val fragment: IxnoMexDialogFragment) : (IxnoMex) -> Unit {
    override fun invoke(selectedOption: IxnoMex) {
        val viewModel = fragment.viewModel
        val currentState = viewModel.optionsState.value ?: OptionsState.EMPTY
        // If no id matches, every period ends up deselected.
        val newPeriodOptions = currentState.periodOptions.map {
            if (it.id == selectedOption.id) {
                it.copy(isSelected = true)
            } else {
                it.copy(isSelected = false)
            }
        }
        val newState = OptionsState(currentState.buyOptions, newPeriodOptions, currentState.isRegular)
        viewModel.mutableOptionsState.postValue(newState)
    }
}
