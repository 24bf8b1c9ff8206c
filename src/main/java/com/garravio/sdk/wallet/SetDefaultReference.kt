/*
 * Callback that runs CreditCardManageJob for a chosen card item inside the view model's coroutine
 * scope.
 */
package com.garravio.sdk.wallet

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.wallet.ui.CreditCardManageItemData
import app.wallet.ui.CreditCardManageViewModel

class SetDefaultReference(
    private val viewModel: CreditCardManageViewModel
) : (CreditCardManageItemData) -> Unit {
    override fun invoke(item: CreditCardManageItemData) {
        // The started flag lets only the first call launch a job; this class never clears the
        // flag.
        if (!viewModel.started) {
            viewModel.started = true
            viewModel.viewModelScope.launch {
                CreditCardManageJob(viewModel, item).run()
            }
        }
    }
}
