/*
 * An activity-taking callback that ends the wallet activity with a SystemError result.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.ErrorType

internal object SystemErrorAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.finishWithResult(ErrorType.SystemError)
    }
}
