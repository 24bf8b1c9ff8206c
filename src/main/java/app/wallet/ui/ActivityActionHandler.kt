/*
 * Forwards an activity-ready callback to the wrapped wallet screen, ignoring which activity was
 * passed.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.WalletScreen

internal class ActivityActionHandler(
    private val fragment: WalletScreen
) : Function1<FragmentActivity, Unit> {
    override fun invoke(activity: FragmentActivity) {
        fragment.onActivityReady()
    }
}
