/*
 * Given an activity, pushes a passcode refresh fragment onto the back stack, then clears the
 * results held by the host's view model.
 */
package app.wallet.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.PasscodeRefreshFragment
import com.garravio.sdk.wallet.PayOfflineFragment

internal class OpenPayOfflineRefreshAction(
    private val host: PayOfflineFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val refreshFragment = PasscodeRefreshFragment()
        DialogHelper.showFragment(
            activity = activity,
            fragment = refreshFragment,
            extras = bundleOf("passcode.destination" to "PayOfflineRefresh"),
            mode = NavigationMode.AddStack,
            onDismiss = null
        )
        host.viewModelOf().clearResults()
    }
}
