package app.wallet

import android.app.Activity

/**
 * Opens the wallet's pages for the scanner: its URL page ([WalletPage.OpenUrl]),
 * the only one the scanner asks for, in the app's web view.
 */
class WalletNavigator(private val activity: Activity) {
    fun navigate(page: WalletPage) {
        if (page is WalletPage.OpenUrl) sp.ActivityUtils.openUrl(activity, page.url, true)
    }
}
