package app.ixnomex.ui

import skumodel.IxnoMex

/** Forwards an option tap to the view model. */
class OptionClickForwarder(private val fragment: IxnoMexDialogFragment) : (IxnoMex) -> Unit {
    /**
     * Taps go to the view model rather than changing state here.
     */
    override fun invoke(option: IxnoMex) {
        val viewModel = fragment.viewModel
        viewModel.selectOption(option)
    }
}
