package app.callbacks

import android.app.Activity
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** Set-up of the activity that hosts a web page. */
object WebViewUtils {
    /**
     * Shows ([showUp] true) or hides the up arrow of the host [activity]'s action bar; a host
     * without an action bar is left as it is.
     */
    @JvmStatic
    fun configureActivity(activity: Activity?, showUp: Boolean) {
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(showUp)
    }

    /** Sets up [activity] as a page's host: the up arrow shown (LoginSimpleFragment). */
    @JvmStatic
    fun setup(activity: Activity?) = configureActivity(activity, true)

    /** The settings every in-page web view of the app uses: DOM storage on, no file access, text at 100%. */
    @JvmStatic
    fun applyDefaults(webView: WebView) {
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = false
        webView.settings.textZoom = 100
    }
}
