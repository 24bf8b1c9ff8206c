/*
 * Closes the given activity through DialogHelper.finishWithResult, always reporting
 * ErrorType.SystemError as the result.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.ErrorType

object AuthenticationErrorDialogLauncher : (FragmentActivity) -> Unit {
        override fun invoke(fragmentActivity: FragmentActivity) {
            DialogHelper.finishWithResult(fragmentActivity, ErrorType.SystemError)
        }
    }
