/*
 * Given a stored-value method uuid, opens a PasscodeFragment in AddStack mode with arguments
 * naming the StoredValue destination and carrying the uuid in a nested bundle. It then clears the
 * offline view model's results. A null uuid does nothing.
 */
package app.wallet.ui

import android.os.Bundle
import com.garravio.sdk.wallet.PayOfflineFragment
import com.garravio.sdk.wallet.PayOfflineViewModel
import com.garravio.sdk.wallet.PasscodeFragment

internal class OpenStoredValuePasscode(private val fragment: PayOfflineFragment) : (String?) -> Unit {
    override fun invoke(sourceUuid: String?) {
        sourceUuid?.let { uuid ->
            val bundle = Bundle().apply {
                putString("stored.value.stored.value.method.uuid", uuid)
            }
            val passcodeFragment = PasscodeFragment()
            val args = Bundle().apply {
                putString("passcode.destination", "StoredValue")
                putBundle("passcode.destination.bundle", bundle)
            }
            DialogHelper.openFragment(fragment.requireActivity(), passcodeFragment, args, mode = NavigationMode.AddStack)

            (fragment.viewModel as PayOfflineViewModel).clearResults()
        }
    }
}
