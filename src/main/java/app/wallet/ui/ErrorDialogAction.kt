/*
 * Shows the system-error dialog on a given activity; usable wherever a plain activity callback is
 * expected.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.ErrorType

private object ErrorDialogAction : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        DialogHelper.showError(activity, ErrorType.SystemError)
    }
}
