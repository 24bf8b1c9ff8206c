package login

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.shopconfig.AppConfig as ShopConfig
import config.AppConfig

/**
 * "Learn more" on the login-failed dialog: opens the shop's login help page in the browser. The
 * URL is built at click time from the backend host and the shop id.
 */
internal class LearnMoreClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val context = (dialog as? Dialog)?.context ?: return
        val url = AppConfig.getWebHost() + "Login/LoginInfo?&shopId=" + ShopConfig.getShopId()
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.w("LearnMoreClickListener", "no browser for $url", e)
        }
    }
}
