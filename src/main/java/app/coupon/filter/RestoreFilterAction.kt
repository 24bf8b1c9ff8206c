/*
 * Passes the view model's saved restore setting and default flags to restore(); with no saved
 * setting nothing happens.
 */
package app.coupon.filter

import com.torlanix.module.coupon.uiv2.main.filter.FilterViewModel

class RestoreFilterAction(val viewModel: FilterViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.restoreSetting?.let {
            viewModel.restore(
                setting = it,
                defaultOptionFlags = viewModel.defaultFlags
            )
        }
    }

}
