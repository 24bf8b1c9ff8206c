/*
 * Sends a back press to the given activity through its OnBackPressedDispatcher.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

private object BackPressActionAlt : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
