package app.urlhandler

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.router.routes.mainActivityRoute
import com.torlanix.base.router.args.MainActivityArgs
import webview.UrlHandler

/**
 * A page that sends the shopper back home (`ref=home`): the main screen opens and this page
 * closes.
 */
class HomeUrlHandler : UrlHandler {
    override fun handle(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        if (activity != null) {
            mainActivityRoute(MainActivityArgs()).start(activity, null)
            activity.finish()
        }
    }
}
