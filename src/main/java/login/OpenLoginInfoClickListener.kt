/*
 * Dialog button handler that opens the login-info page in an in-app web view, building its URL
 * from the host and shop id held by GsonProvider.
 */
package login

import android.content.DialogInterface
import app.env.GsonProvider
import app.router.routes.openWebActivity
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.web.WebViewWithControlsFragment

class OpenLoginInfoClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val fragName = WebViewWithControlsFragment::class.java.name
        val url = "https://${GsonProvider.getInstance().host}/Login/LoginInfo?&shopId=${GsonProvider.getInstance().shopId}"
        openWebActivity(WebActivityArgs(fragName, url = url))
    }
}
