package app.wallet.ui

import androidx.fragment.app.FragmentActivity

/**
 * Ignores the activity, so invoking it has no effect.
 */
private object NoOpActivityAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) = Unit
}
