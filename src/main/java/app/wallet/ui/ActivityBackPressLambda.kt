/*
 * Does the same as ActivityBackLambda: sends a back press through the activity's dispatcher.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

internal object ActivityBackPressLambda : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
