package coupons

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.wallet.ExitPage
import app.wallet.WalletPage
import app.wallet.WalletSdkHandler

/** Back from the coupon list opened by the wallet: reopens the wallet page it left. */
class CouponResultCallback(private val handler: WalletSdkHandler) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val page = handler.pendingExitPage ?: return
        handler.pendingExitPage = null
        when (page) {
            ExitPage.Manage -> handler.openPage(WalletPage.Home, false, false)
            ExitPage.PayOffline -> handler.openPage(WalletPage.Home, false, false)
        }
    }
}
