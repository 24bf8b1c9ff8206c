/*
 * Finishes the activity with DialogHelper.finishWithResult, but only once no fragment remains on
 * the back stack. Otherwise it does nothing.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

private object ExitToStartIfEmptyAlt : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        if (activity.supportFragmentManager.backStackEntryCount <= 0) {
            DialogHelper.finishWithResult(activity)
        }
    }
}
