package app.wallet

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.wallet.ui.WalletResult

/** The wallet SDK handler as its hosts see it. */
interface CheckRadioListener {
    fun openPage(pageType: WalletPage, single: Boolean, single2: Boolean)
    fun setLoadingListener(listener: (Boolean) -> Unit)
    fun observeState(lifecycleOwner: LifecycleOwner)
    fun handleRedirect(context: Context, redirectUrl: String)
    fun setResultListener(listener: (WalletResult) -> Unit)
}

/** The wallet page to reopen after a coupon page opened from the wallet closes. */
enum class ExitPage { Manage, PayOffline }

/** A wallet deep link: its url and how the page opens. */
class DeepLinkData(val url: String?, val replace: Boolean, val clearTop: Boolean)
