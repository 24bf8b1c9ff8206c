/*
 * Activity callback whose body is empty, for callers that need one but take no action.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

object IgnoreActivityCallback : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
    }
}
