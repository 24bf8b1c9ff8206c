/*
 * Forwards a back press for the given activity to its OnBackPressedDispatcher.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity

object BackPressHandler3 : Function1<FragmentActivity, Unit> {
    override fun invoke(activity: FragmentActivity): Unit {
        activity.onBackPressedDispatcher.onBackPressed()
        return Unit
    }

}
