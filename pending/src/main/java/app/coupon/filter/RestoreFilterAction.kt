package app.coupon.filter

import filterviewmodel.FilterViewModel

class RestoreFilterAction(val viewModel: FilterViewModel) : () -> Unit {
    override fun invoke() {
        // Does nothing when no restore setting is stored.
        viewModel.restoreSetting?.let {
            viewModel.restore(
                setting = it,
                defaultOptionFlags = viewModel.defaultFlags
            )
        }
    }

}
