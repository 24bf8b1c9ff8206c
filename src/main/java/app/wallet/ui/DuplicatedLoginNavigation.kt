/*
 * Finishes the given activity through DialogHelper.finishWithResult, reporting
 * ErrorType.DuplicatedLogin as the result.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.ErrorType

private object DuplicatedLoginNavigation : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        DialogHelper.finishWithResult(activity, ErrorType.DuplicatedLogin)
    }
}
