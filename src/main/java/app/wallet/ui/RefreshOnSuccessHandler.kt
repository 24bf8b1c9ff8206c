/*
 * Only when the result is true, pushes a passcode fragment onto the back stack with
 * passcode.destination set to PayOfflineRefresh, then clears the view model's pay-type selection
 * event. False and null do nothing.
 */
package app.wallet.ui

import android.os.Bundle
import com.garravio.sdk.wallet.PasscodeFragment
import com.garravio.sdk.wallet.PayOfflineFragment

internal class RefreshOnSuccessHandler(
    private val fragment: PayOfflineFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(success: Boolean?) {
        if (success == true) {
            DialogHelper.navigate(
                fragment.requireActivity(),
                PasscodeFragment(),
                Bundle().apply { putString("passcode.destination", "PayOfflineRefresh") },
                NavigationMode.AddStack
            )
            val viewModel = fragment.viewModel
            viewModel.selectPayTypeEvent.value = false
        }
    }
}
