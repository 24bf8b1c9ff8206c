/*
 * An activity-taking callback that ignores the activity it receives.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

internal object NoOpActivityLambda : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) = Unit
}
