package wallet

import android.app.Activity
import com.torlanix.nineyirouter.Router

/**
 * Opens the wallet page (where points are exchanged) from [activity].
 */
class PointExchangeNavigator(private val activity: Activity) {

    /** The callback that opens the wallet page through the router. */
    fun getPointExchangeCallback(): () -> Unit = {
        Router.build(WALLET_ROUTE).routeWithCallback(activity)
    }

    private companion object {
        const val WALLET_ROUTE = "com.torlanix.base.router.args.WalletWelcomeActivity"
    }
}
