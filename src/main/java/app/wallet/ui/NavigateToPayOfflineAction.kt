/*
 * Replaces the current screen with a new passcode fragment whose arguments set
 * passcode.destination to PayOffline. requireActivity throws if the fragment is not attached.
 */
package app.wallet.ui

import android.os.Bundle
import com.garravio.sdk.wallet.ActivateSuccessFragment
import com.garravio.sdk.wallet.PasscodeFragment

internal class NavigateToPayOfflineAction(
    private val fragment: ActivateSuccessFragment
) : Function0<Unit> {
    override fun invoke() {
        val navigation = PasscodeFragment()
        val paramsMap = Bundle().apply { putString("passcode.destination", "PayOffline") }
        DialogHelper.navigate(
            fragment.requireActivity(),
            navigation,
            paramsMap,
            NavigationMode.Replace
        )
    }
}
