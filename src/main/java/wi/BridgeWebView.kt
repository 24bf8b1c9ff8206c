package wi

import android.content.Context
import android.webkit.WebView

/** The web view whose page talks to the app through the JS bridge: a plain [WebView]. */
open class BridgeWebView(context: Context) : WebView(context)
