/*
 * Finishes the host activity with a Redirect error type and passes the code the carrier option
 * gives for the PayOffline status.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ErrorType
import com.garravio.sdk.wallet.PayOfflineFragment
import com.garravio.sdk.wallet.ResultStatus

internal class RedirectLambda(
    val fragment: PayOfflineFragment,
    val item: CarrierCodeOption,
) : () -> Unit {
    override fun invoke() {
        DialogHelper.finishWithResult(
            fragment.requireActivity(),
            ErrorType.Redirect,
            item.codeFor(ResultStatus.PayOffline),
        )
    }
}
