/*
 * Finishes the given activity via DialogHelper.finishWithResult, passing ErrorType.InitialFail as
 * the reported error.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.ErrorType

private object InitialFailNavigation : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        DialogHelper.finishWithResult(activity, ErrorType.InitialFail)
    }
}
