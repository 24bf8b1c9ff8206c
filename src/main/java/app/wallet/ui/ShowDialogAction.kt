/*
 * Shows the verify-error dialog for the given ErrorState on the fragment's activity; throws if the
 * fragment is detached.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletDialogFragment

final class ShowDialogAction(
    private val fragment: WalletDialogFragment
) : (ErrorState) -> Unit {
    override fun invoke(dialogType: ErrorState) {
        val activity = fragment.requireActivity()
        DialogHelper.showVerifyError(activity, dialogType)
    }
}
