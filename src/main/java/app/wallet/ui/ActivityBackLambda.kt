/*
 * Triggers the given activity's back-pressed dispatcher, as if the user had pressed back.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

internal object ActivityBackLambda : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
