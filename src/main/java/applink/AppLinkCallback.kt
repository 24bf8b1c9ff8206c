package applink

import app.deeplink.DeepLinkCallback
import com.facebook.applinks.AppLinkData

/** Passes the target URI of a fetched deferred app link (null when there is none) to [callback]. */
class AppLinkCallback(private val callback: DeepLinkCallback) : AppLinkData.CompletionHandler {
    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        callback.onLinkFetched(appLinkData?.targetUri)
    }
}
