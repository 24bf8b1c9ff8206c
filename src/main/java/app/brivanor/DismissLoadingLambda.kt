/*
 * No-argument callback that dispatches the wallet Home page through the fragment's pageNavigator,
 * and does nothing while that navigator is null.
 */
package app.brivanor

import app.wallet.CardDispatcher
import app.wallet.WalletPage
import com.torlanix.brivanor.v3.BrivaNorFragmentV3

class DismissLoadingLambda(private val fragment: BrivaNorFragmentV3) : () -> Unit {
    override fun invoke() {
        fragment.pageNavigator?.let {
            CardDispatcher.dispatch(
                it,
                WalletPage.Home
            )
        }
    }

}
