package app.wallet.ui

import androidx.core.os.bundleOf
import com.garravio.sdk.wallet.PasscodeFragment
import com.garravio.sdk.wallet.WalletFragment

/**
 * When the observed flag is true, opens [PasscodeFragment] for a stored value refresh
 * and then resets the stored value view model.
 */
internal class BottomSheetOpenHandler(
    private val fragment: WalletFragment
) : (Boolean?) -> Unit {

    override fun invoke(isPasscodeFailed: Boolean?) {
        // Both null and false are ignored; only an explicit true opens the passcode screen.
        if (isPasscodeFailed != true) return

        val activity = fragment.requireActivity()
        val passcodeFragment = PasscodeFragment()
        DialogHelper.openFragment(
            activity= activity,
            fragment= passcodeFragment,
            bundle = bundleOf("passcode.destination" to "StoredValueRefresh"),
            mode = NavigationMode.AddStack,
        )
        // The stored value view model is reset only after the passcode screen has been opened.
        fragment.storedValueViewModel.value.reset()
    }
}
