/*
 * Activity callback that makes the owning fragment's view model check the pending payment's
 * timeout.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity

class FragmentDismissAction(
    private val owner: ConfirmToPayFragment
) : Function1<FragmentActivity, kotlin.Unit> {

    override fun invoke(it: FragmentActivity) {
        owner.confirmViewModel.checkPendingTimeout()
    }
}
