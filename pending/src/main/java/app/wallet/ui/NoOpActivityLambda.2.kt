package app.wallet.ui

import androidx.fragment.app.FragmentActivity

/**
 * Ignores the activity, for use as a do-nothing activity callback.
 */
internal object NoOpActivityLambda : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
    }
}
