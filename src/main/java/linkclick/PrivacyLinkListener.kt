package linkclick

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.shopconfig.AppConfig as ShopConfig
import config.AppConfig
import login.LoginViewImpl

/**
 * The privacy-policy link under the login buttons: opens the shop's privacy page in the browser.
 * [kind] is the caller's listener kind.
 */
class PrivacyLinkListener(private val view: LoginViewImpl, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val url = AppConfig.getWebHost() + "V2/Privacy?shopId=" + ShopConfig.getShopId()
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.w("PrivacyLinkListener", "no browser for $url", e)
        }
    }
}
