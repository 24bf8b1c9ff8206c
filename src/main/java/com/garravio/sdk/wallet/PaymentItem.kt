/*
 * Clears the welcome view model's status, then refreshes it; the activity argument is not used.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity

class PaymentItem(private val owner: WelcomeViewModelFactory): Function1<FragmentActivity, Unit> {
    override fun invoke(activity: FragmentActivity): Unit {
        owner.viewModel.status.value = null
        owner.viewModel.refresh()
        return Unit
    }
}
