/*
 * Triggers the activity's back-press handling, which runs enabled callbacks or else the default
 * back behavior.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

object BackPressFallbackAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
