package app.wallet.ui

import androidx.fragment.app.FragmentActivity

// Passes the activity on to the wrapped callback.
internal class ActivityCallbackWrapper(
    private val callback: (FragmentActivity) -> Unit,
) : (FragmentActivity) -> Unit {
    /**
     * Keeps no state beyond the callback and forwards every call.
     */
    override fun invoke(activity: FragmentActivity) = callback(activity)
}
