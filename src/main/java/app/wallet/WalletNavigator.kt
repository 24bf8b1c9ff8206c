package app.wallet

import android.app.Activity

/**
 * Opens the wallet's pages (issue #20 gap). The wallet SDK is not rebuilt: its URL page
 * ([WalletPage.OpenUrl]) is the app's web view; its other pages open nothing.
 */
class WalletNavigator(private val activity: Activity) {
    fun navigate(page: WalletPage) {
        if (page is WalletPage.OpenUrl) sp.ActivityUtils.openUrl(activity, page.url, true)
    }
}
